/*
 * Turns the outcome of the asset-summary request into AssetsFragment handler messages. Every path
 * calls clearCategoryRequested first, so the fragment's flag is reset whatever the result.
 */
package app.ui;

/**
 * Receives the asset summary: it goes to AccountManager.profile and the assets tab redraws (3000);
 * 401 clears the figures (1004), another failure ends the pull-down refresh (3004).
 */
final class CategoryCallback implements AdvLoader.RecyclerCallback {
    private AssetsFragment fragment;

    CategoryCallback(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRecycler(AssetSummary summary) {
        AssetsFragment.clearCategoryRequested(fragment);
        // The summary can be null when the server returned no items. It is stored before the
        // message is sent, so the handler reads the new value.
        fragment.accountManager.profile = summary;
        fragment.messageHandler.sendEmptyMessage(3000);
    }

    @Override
    public final void onFailure(String code, String message) {
        AssetsFragment.clearCategoryRequested(fragment);
        // Only the exact code "401" maps to 1004; null and other codes go to 3004.
        fragment.messageHandler.sendEmptyMessage("401".equals(code) ? 1004 : 3004);
    }

    @Override
    public final void onError(String message) {
        AssetsFragment.clearCategoryRequested(fragment);
        fragment.messageHandler.sendEmptyMessage(3004);
    }
}
