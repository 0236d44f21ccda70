package app.ui;

/**
 * 解绑银行卡的回调：成功后关闭详情页，失败时提示
 */
final class UnbindResultCallback implements AdvLoader.SimpleCallback {
    private BankcardInfoActivity activity;

    UnbindResultCallback(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.handler.sendEmptyMessage(6001);
    }

    @Override
    public final void onFailure(String code, String message) {
        BankcardInfoActivity.sendErrorMessage(activity, message);
    }

    @Override
    public final void onError(String message) {
        BankcardInfoActivity.sendErrorMessage(activity, message);
    }
}
