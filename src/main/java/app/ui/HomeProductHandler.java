/*
 * Handler that copies lists fetched by HomeProductFragment into its ProductExpandableAdapter and
 * refreshes the list. Message 1000 rebuilds the banner and returns early. Messages 1001 to 1004
 * end with notifyDataSetChanged and expanding all groups. Any other what value is ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner;

/**
 * UI messages of the products tab: 1000 banner, 1001 new-investor, 1002 current and 1003
 * fixed-term products loaded, 1004 the fixed-term list failed.
 */
final class HomeProductHandler extends Handler {
    private final HomeProductFragment fragment;

    HomeProductHandler(HomeProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        ProductExpandableAdapter adapter = fragment.adapter;
        switch (message.what) {
            case 1000:
                // More than one page turns every 5 s; one page or none stands still.
                boolean several = fragment.advItems != null && fragment.advItems.size() > 1;
                // Example: a single item shows the banner without paging or turning; an empty or
                // null list hides it.
                fragment.banner.setVisibility(fragment.advItems != null && fragment.advItems.size() > 0 ? View.VISIBLE : View.GONE);
                fragment.banner.setManualPageable(several);
                fragment.banner.setPages(new ConvenientBanner.HolderCreator() {
                    public ConvenientBanner.Holder createHolder() {
                        return fragment.new BannerHolder((byte) 0);
                    }
                }, fragment.advItems);
                if (several) {
                    fragment.banner.startTurning(5000L);
                }
                return;
            case 1001:
                // Each section is cleared before copying, so a null source leaves that section
                // empty rather than stale.
                adapter.newProducts.clear();
                if (fragment.hotProducts != null) {
                    adapter.newProducts.addAll(fragment.hotProducts);
                }
                break;
            case 1002:
                adapter.demandProducts.clear();
                if (fragment.allProducts != null) {
                    adapter.demandProducts.addAll(fragment.allProducts);
                }
                break;
            case 1003:
                adapter.fixedProducts.clear();
                // products holds every page that HotProductsCallback has appended so far, so the
                // whole accumulated list is copied each time.
                adapter.fixedProducts.addAll(fragment.products);
                // fall through: the list state and the pull end as after a failure
            case 1004:
                // isLoadingMore is cleared on success and on failure alike, so another page can be
                // requested after an error.
                fragment.isLoadingMore = false;
                fragment.refreshView.resetFooter();
                HomeProductFragment.showListOrError(fragment);
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
        HomeProductFragment.expandAllGroups(fragment);
    }
}
