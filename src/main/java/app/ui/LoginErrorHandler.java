/*
 * Delivers login errors to LoginActivity2 on this handler's thread. A 1001 message carries the
 * error text in obj, and the activity's static dismissAndShowError receives that text.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class LoginErrorHandler extends Handler {

    private LoginActivity2 owner;

    LoginErrorHandler(LoginActivity2 owner) {

        this.owner = owner;
    }


    @Override
    public void handleMessage(Message msg) {

        // Only 1001 is handled, and its msg.obj must be a String. Other codes are ignored.
        switch (msg.what) {

            case 1001:

                LoginActivity2.dismissAndShowError(owner, (String) msg.obj);
                break;
        }
    }

}
