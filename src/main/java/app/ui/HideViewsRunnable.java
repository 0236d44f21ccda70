package app.ui;

import android.view.View;

/**
 * Misc runnable that will hide the views in the footer and
 * progress bar.
 */
final class HideViewsRunnable implements Runnable {

    private PullRefreshListView host;

    HideViewsRunnable(PullRefreshListView host) {

        this.host = host;
    }

    @Override
    public void run() {
        // The container and its progress bar and status text are hidden separately. They stay
        // hidden if the container is shown again.
        LoadMoreFooterView loadMoreFooterView = host.footerView;
        loadMoreFooterView.footerView.setVisibility(View.GONE);
        loadMoreFooterView.progressBar.setVisibility(View.GONE);
        loadMoreFooterView.statusText.setVisibility(View.GONE);
    }
}
