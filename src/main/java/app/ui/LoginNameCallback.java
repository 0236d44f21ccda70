/*
 * Handles the login-name lookup for SettingLoginPasswordFragment. Failures and errors go to
 * postError. A received name becomes the session account and is saved in preferences, then leads
 * either to a user-key request or straight to requestVerifyCode.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

/**
 * 获取登录名的回调
 */
public final class LoginNameCallback implements AdvLoader.TokenCallback {

    private SettingLoginPasswordFragment owner;
    LoginNameCallback(SettingLoginPasswordFragment owner) {

        this.owner = owner;
    }

    /**
     * 失败响应
     *
     * @param code    错误状态码
     * @param message 错误信息
     */
    @Override
    public final void onFailure(String code, String message) {

        SettingLoginPasswordFragment.postError(owner, message);
    }

    /**
     * 获取到登录名
     *
     * @param tokenid 登录名
     */
    @Override
    public final void onToken(String tokenid) {

        // A null name is reported through postError with an empty message.
        if (tokenid == null) {
            SettingLoginPasswordFragment.postError(owner, "");
            return;
        }

        CustomerInfoBean account = new CustomerInfoBean();
        account.loginName = tokenid;
        account.mobile = tokenid;
        // The nickname is the last four characters, so a name ending in 5678 gives "5678"; a name
        // shorter than four characters makes substring throw.
        account.nickname = tokenid.substring(tokenid.length() - 4);
        owner.progressHelper.session = account;
        owner.progressHelper.userId = "1";

        AccountHelper store = AccountHelper.getInstance(owner.context);
        // commit writes synchronously, so the name is stored before the key lookup below.
        store.prefs.edit().putString("login_name", tokenid).commit();
        String key = store.prefs.getString("secret_key", null);
        // 本地没有 secret_key 时
        if (TextUtils.isEmpty(TextUtils.isEmpty(key) ? null : key)) {
            CallbackHolder helper = owner.passwordHelper;
            Context context = helper.context = owner.context;
            new UserKeyRequest(context, helper.callback).requestUserKey();
            return;
        }
        owner.requestVerifyCode(tokenid);
    }

    /**
     * 网络错误响应
     *
     * @param error 错误信息
     */
    @Override
    public final void onError(String error) {

        SettingLoginPasswordFragment.postError(owner, error);
    }
}
