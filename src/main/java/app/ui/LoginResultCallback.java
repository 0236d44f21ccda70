/*
 * Receives the result of a login attempt for the login activity, and every failure is reported. A
 * failure whose message mentions decryption failure starts a fresh user-key request while
 * errorCount is below 3. Any other failure, and any error, goes to dismissAndShowError, and a
 * retry reloads the user info.
 */
package app.ui;

import android.text.TextUtils;

final class LoginResultCallback implements AdvLoader.FailCallback {

    private LoginActivity2 activity;

    LoginResultCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        LoginActivity2.reportEvent(activity, "attemptLogin", message);

        // TextUtils.isEmpty guards the contains call against a null message. With errorCount at 0,
        // 1 or 2 the key is fetched again; once it reaches 3 the error is shown instead.
        if (!TextUtils.isEmpty(message) && message.contains("解密失败") && activity.errorCount < 3) {
            activity.errorCount++;
            // 解密失败时重新获取密钥
            CallbackHolder helper = activity.loginHelper;
            // The helper's context is pointed at this activity before its callback is handed to
            // the new key request.
            helper.context = activity;
            new UserKeyRequest(activity, helper.callback).requestUserKey();
        } else {
            LoginActivity2.dismissAndShowError(activity, message);
        }
    }

    @Override
    public void onRetry() {
        LoginActivity2.loadUserInfo(activity);
    }

    @Override
    public void onError(String detail) {
        LoginActivity2.dismissAndShowError(activity, detail);
        LoginActivity2.reportEvent(activity, "attemptLogin", detail);
    }
}
