package app.ui;

public final class DataCallback implements AdvLoader.FinishCallback {
    private HostActivity4 host;

    DataCallback(HostActivity4 hostActivity) {
        host = hostActivity;
    }

    @Override
    public final void onFailure(String code, String message) {
        if ("401".equals(code)) {
            host.messageHandler.sendEmptyMessage(1004);
        } else {
            HostActivity4.sendMessage(host, message);
        }
    }

    @Override
    public final void onFinish() {
        host.messageHandler.sendEmptyMessage(5002);
    }

    @Override
    public final void onError(String message) {
        HostActivity4.sendMessage(host, message);
    }
}
