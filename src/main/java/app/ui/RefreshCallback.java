package app.ui;

final class RefreshCallback implements LoadCallbacks.OnLoadListener {
    private HomeProductFragment fragment;

    RefreshCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        // needsRefresh is set before the advertisement reload, so its callback sees the flag.
        fragment.reportPageView();
        fragment.needsRefresh = true;
        fragment.loadAdvertisements();
    }
}
