/*
 * Called when a refresh finishes: it reports the page view, sets needsRefresh and requests the
 * page at the fragment's current pageNumber through loadAdvertisements.
 */
package app.ui;

final class RefreshCallback {
    private HomeProductFragment fragment;

    RefreshCallback(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFinished() {
        fragment.reportPageView();
        fragment.needsRefresh = true;
        fragment.loadAdvertisements();
    }
}
