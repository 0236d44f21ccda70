/*
 * Forwards a SimpleCallback result to the messageHandler of SettingPayPasswordFragment. Success
 * posts 2000, code "401" posts 1004, and other failures and errors pass their message to
 * sendHandlerMessage.
 */
package app.ui;

/**
 * 开户绑卡请求的回调：成功后进入下一步，失败时提示
 */
final class WebCallback implements AdvLoader.SimpleCallback {
    private SettingPayPasswordFragment fragment;

    WebCallback(SettingPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        fragment.messageHandler.sendEmptyMessage(2000);
    }

    @Override
    public final void onFailure(String code, String message) {
        // Only the exact code "401" asks for login. The return keeps this case from also showing
        // the message.
        if ("401".equals(code)) {
            fragment.messageHandler.sendEmptyMessage(1004);
            return;
        }
        SettingPayPasswordFragment.sendHandlerMessage(fragment, message);
    }

    @Override
    public final void onError(String message) {
        SettingPayPasswordFragment.sendHandlerMessage(fragment, message);
    }
}
