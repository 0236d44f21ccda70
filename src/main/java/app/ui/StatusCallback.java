/*
 * Reports the outcome of a request for SettingLoginPasswordFragment. An empty success sends
 * message 2003 to its handler, while both failure and error pass their message text to postError.
 */
package app.ui;

/**
 * SettingLoginPasswordFragment 的请求回调
 */
public final class StatusCallback implements AdvLoader.EmptyCallback {

    private SettingLoginPasswordFragment host;
    StatusCallback(SettingLoginPasswordFragment host) {

        this.host = host;
    }

    /**
     * 失败响应
     *
     * @param code    失败状态码
     * @param message 失败错误信息
     */
    @Override
    public final void onFailure(String code, String message) {

        SettingLoginPasswordFragment.postError(host, message);
    }

    @Override
    public final void onEmpty() {

        // Message 2003 carries no data, so the handler acts on the code alone.
        host.handler.sendEmptyMessage(2003);
    }

    /**
     * 请求错误响应
     *
     * @param message 错误信息
     */
    @Override
    public final void onError(String message) {

        SettingLoginPasswordFragment.postError(host, message);
    }
}
