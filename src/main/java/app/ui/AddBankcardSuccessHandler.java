/*
 * Runs screen updates for AddBankcardSuccessFragment on the handler's thread. Message 3000 toasts
 * the String in obj. Message 3001 reports the bind with the channel and then shows the bank card.
 * Both first close the loading dialog when it exists and is showing, and other codes are ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class AddBankcardSuccessHandler extends Handler {

    private AddBankcardSuccessFragment owner;

    AddBankcardSuccessHandler(final AddBankcardSuccessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch(msg.what) {
            case 3000:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                AddBankcardSuccessFragment.showToast(this.owner, (String)msg.obj);
                break;
            case 3001:
                if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                // channel is the static that AppInfo.init fills from the manifest. When it is null
                // or empty, the report is skipped but the card is still shown.
                if (!TextUtils.isEmpty(AppConstants.channel)) {
                    AddBankcardSuccessFragment.reportBindEvent(this.owner, "channel", AppConstants.channel);
                }
                AddBankcardSuccessFragment.showBankcard(this.owner);
                break;
            default:
                break;
        }
    }
}
