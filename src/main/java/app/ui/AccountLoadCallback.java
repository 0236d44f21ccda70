/*
 * Routes AdvLoader refresh results into an AccountActivity. A refresh reloads user info and errors
 * are posted to the activity. A failure is either retried by requesting a new user key, sent to
 * the activity's handler for three status codes, or posted as an error.
 */
package app.ui;

import android.os.Message;
import android.text.TextUtils;

public final class AccountLoadCallback implements AdvLoader.RefreshCallback {

    private AccountActivity owner;

    AccountLoadCallback(AccountActivity activity) {
        owner = activity;
    }

    @Override
    public final void onRefresh() {
        AccountActivity.reloadUserInfo(owner);
    }

    @Override
    public final void onFailure(String statusToken, String messages) {
        // The activity's failedAttempts counter caps the retries: once it reaches 3, this branch
        // is skipped and the status checks below decide.
        if (!TextUtils.isEmpty(messages) && (messages.contains("")) && owner.failedAttempts < 3) {
            ++(owner.failedAttempts);
            final CallbackHolder helper = owner.gestureHelper;
            helper.context = owner;
            new UserKeyRequest(owner, helper.callback).requestUserKey();
        } else if (("9078".equals(statusToken) || "9071".equals(statusToken)) || "9079".equals(statusToken)) {
            // These three codes go to uiHandler as message 7002, carrying the message text in obj.
            final Message msg = Message.obtain();
            msg.what = 7002;
            msg.obj = messages;
            owner.uiHandler.sendMessage(msg);
        } else {
            AccountActivity.postError(owner, messages);
        }
    }

    @Override
    public final void onError(String dataJson) {
        AccountActivity.postError(owner, dataJson);
    }

}
