/*
 * Click listener that keeps a HomeProductAdapter and a URL and, on click, passes both to
 * HomeProductAdapter.openProductDetail.
 */
package app.ui;

import android.view.View;

final class NewDetailListener implements View.OnClickListener {
    private HomeProductAdapter owner;
    private String url;

    NewDetailListener(HomeProductAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        HomeProductAdapter.openProductDetail(owner, url);
    }
}
