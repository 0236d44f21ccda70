/*
 * Starts a login attempt when the keyboard sends the login action or a null IME action, and logs
 * an analytics event first.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private LoginActivity2 activity;

    LoginEditorActionListener(LoginActivity2 loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Returning false for any other action lets the text view apply its default handling.
        if (actionId != com.selrania.zhaozhaolicai.R.id.login && actionId != EditorInfo.IME_NULL) {
            return false;
        }
        MobclickAgent.onEvent(activity, "total_pv");
        activity.attemptLogin();
        // Returning true marks the action as consumed.
        return true;
    }
}
