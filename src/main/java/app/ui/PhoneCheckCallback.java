/*
 * Routes the phone-registration check result for FindPasswordFragment. Code 0 sends message 1001
 * to its handler, and every other outcome is shown as text through sendTextMessage.
 */
package app.ui;

/**
 * 检查手机号是否注册的回调
 */
final class PhoneCheckCallback implements AdvLoader.ErrorCallback {

    private FindPasswordFragment host;
    PhoneCheckCallback(FindPasswordFragment host) {

        this.host = host;
    }

    /**
     * 失败响应
     *
     * @param code    失败code码
     * @param message 失败消息
     */
    @Override
    public final void onFailure(String code, String message) {

        FindPasswordFragment.sendTextMessage(host, message);
    }

    /**
     * 请求结果处理
     *
     * @param isReg 状态码
     * @param msg   响应消息
     */
    @Override
    public final void onError(int isReg, String msg) {

        // When isReg is 0, the LOGIN code is sent with no text. Any other value shows msg, or a
        // fixed not-registered text when msg is empty.
        if (isReg == 0) {
            host.messageHandler.sendEmptyMessage(LOGIN);
        } else if (msg.equals("")) {
            FindPasswordFragment.sendTextMessage(host, "该手机号未注册");
        } else {
            FindPasswordFragment.sendTextMessage(host, msg);
        }
    }

    /**
     * 请求错误响应
     *
     * @param error 错误信息
     */
    @Override
    public final void onError(String error) {

        FindPasswordFragment.sendTextMessage(host, error);
    }

    private static final int LOGIN = 1001;
}
