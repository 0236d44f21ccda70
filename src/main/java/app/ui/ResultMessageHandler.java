/*
 * Turns login result messages into UI actions on AccountActivity. Codes 7000 and 7002 both dismiss
 * the loading indicator and then show an error or a retry dialog, and all other codes are ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class ResultMessageHandler extends Handler {
    private AccountActivity host;

    ResultMessageHandler(AccountActivity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 7000:
                AccountActivity.dismissLoading(this.host);
                // msg.obj must be a String for both codes, since it is cast before use.
                AccountActivity.showWrongPattern(this.host, (String) msg.obj);
                return;
            case 7002:
                AccountActivity.dismissLoading(this.host);
                AccountActivity.showRetryLoginDialog(this.host, (String) msg.obj);
            default:
        }
    }
}
