/*
 * Row click in ProductListAdapter. The fundCode of the item captured at construction goes to
 * openProductDetail.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.configview.utils.FileUtils;

/**
 * A row of the fixed-term manager: opens the product's detail page.
 */
final class FileItemClickListener implements View.OnClickListener {
    private ProductListAdapter owner;
    private FileUtils item;

    FileItemClickListener(ProductListAdapter owner, FileUtils item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The owning adapter opens the detail screen; this listener only supplies the code.
        ProductListAdapter.openProductDetail(owner, item.fundCode);
    }
}
