/*
 * Applies HomeFragment view updates, chosen by message code, on the thread whose looper the
 * handler is bound to. Each code reads the fragment's list fields (advItems, productList,
 * financeList, fundList, recommendList) as they stand at that moment. It then writes into the
 * fragment's banner, refresh view and adapter. Codes 1002 and 1008 share one merge step that puts
 * the first productList entry into financeList. Codes 1002, 1005 and 1006 clear a pull-to-refresh
 * footer left pending by PagerTabListener. The fragment must fill its lists before it posts a
 * code, because no case copies them.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

/**
 * Handles view updates for HomeFragment by message code. The no-arg Handler constructor binds it
 * to the looper of the thread that creates it.
 */
final class BannerHandler extends Handler {
    /**
     * Fragment whose lists, banner, refresh view and adapter the cases read and change in place.
     */
    final HomeFragment owner;

    BannerHandler(HomeFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                // The banner is visible whenever there is at least one item. For example, 3 items
                // become visible, pageable and auto-turning every 5000 ms, 1 item is visible but
                // fixed, and 0 items or null hide it.
                if (owner.advItems != null && owner.advItems.size() > 0) {
                    owner.banner.setVisibility(View.VISIBLE);
                    // 当多个page时,可以翻页,开始轮播
                    if (owner.advItems.size() > 1) {
                        owner.banner.setManualPageable(true);
                        owner.banner.startTurning(5000L);
                    } else {
                        owner.banner.setManualPageable(false);
                        owner.banner.setCanTurn(false);
                        // 只有一页时停止轮播
                        ConvenientBanner banner = owner.banner;
                        // Clears the banner's turning flag and removes its pending switch task, so
                        // a carousel started by an earlier multi-item update stops.
                        banner.turning = false;
                        banner.removeCallbacks(banner.adSwitchTask);
                    }
                } else {
                    owner.banner.setVisibility(View.GONE);
                }
                // Runs even when the banner is hidden, so an empty or null list still replaces the
                // previous pages.
                owner.banner.setPages(new BannerPageListener(this), owner.advItems);
                break;
            case 1002:
                // Resets the footer once per refresh started by PagerTabListener.onRefresh, which
                // set refreshPending.
                if (owner.refreshPending) {
                    owner.refreshView.resetFooter();
                    owner.refreshPending = false;
                }
                if (owner.financeList == null || owner.financeList.size() <= 0) {
                    // With no finance entries this returns early, so the adapter's cash products
                    // keep their previous contents.
                    return;
                }
                if (owner.productList != null && owner.productList.size() > 0) {
                    ProductInfo fundProduct = owner.productList.get(0);
                    // Drops finance entries that share the first product's fundCode, so that
                    // product is not listed twice after the insert below.
                    for (int i = 0; i < owner.financeList.size(); i++) {
                        ProductInfo tempFinance = owner.financeList.get(i);
                        if (fundProduct.fundCode.equals(tempFinance.fundCode)) {
                            owner.financeList.remove(tempFinance);
                        }
                    }
                    CustomerInfoBean session = owner.userSession.session;
                    // The first product goes to index 0 only when its flag is "0" and the user
                    // either has isNewInvestor "1" or has no session. For example, flag "0" with a
                    // null session inserts it, while flag "1" never does.
                    if ("0".equals(fundProduct.isAlwaysShowFirstPagePush)
                            && ("1".equals(owner.isNewInvestor) || session == null)) {
                        owner.financeList.add(0, fundProduct);
                    }
                }
                // Rebuilds the adapter's cash products from financeList and redraws the list.
                owner.adapter.cashProducts.clear();
                if (owner.financeList != null) {
                    owner.adapter.cashProducts.addAll(owner.financeList);
                }
                owner.adapter.notifyDataSetChanged();
                break;
            case 1003:
                // fundList is shown when there are no products, or when the first product's flag
                // is "0". Any other flag keeps the adapter's current products.
                if (owner.productList != null && owner.productList.size() > 0) {
                    String alwaysOnTop = owner.productList.get(0).isAlwaysShowFirstPagePush;
                    if ("0".equals(alwaysOnTop)) {
                        owner.adapter.setProducts(owner.fundList);
                    }
                } else {
                    owner.adapter.setProducts(owner.fundList);
                }
                break;
            case 1004:
                // Acts only when productList is null or empty: it hides new products, clears held
                // products and shows recommendList as the special products.
                if (owner.productList == null || owner.productList.size() <= 0) {
                    owner.adapter.showNewProducts = false;
                    owner.adapter.specialProducts.clear();
                    owner.adapter.holdProducts.clear();
                    if (owner.recommendList != null) {
                        owner.adapter.specialProducts.addAll(owner.recommendList);
                    }
                    owner.adapter.notifyDataSetChanged();
                }
                break;
            case 1005:
                if (owner.refreshPending) {
                    owner.refreshView.resetFooter();
                    owner.refreshPending = false;
                }
                break;
            case 1006:
                if (owner.refreshPending) {
                    owner.refreshView.resetFooter();
                    owner.refreshPending = false;
                }
                // Runs checkLogin on the fragment after any pending footer has been reset.
                owner.checkLogin();
                break;
            case 1007:
                owner.updateSystemNoticeView();
                break;
            case 1008:
                if (owner.productList == null || owner.productList.size() <= 0) {
                    // With no products there is nothing to merge, so the case returns early.
                    return;
                }
                CustomerInfoBean session = owner.userSession.session;
                ProductInfo fundProduct = owner.productList.get(0);
                // Same merge as code 1002, but an empty financeList only skips this block rather
                // than returning, so the held-product step below still runs.
                if (owner.financeList != null && owner.financeList.size() > 0) {
                    for (int i = 0; i < owner.financeList.size(); i++) {
                        ProductInfo tempFinance = owner.financeList.get(i);
                        if (fundProduct.fundCode.equals(tempFinance.fundCode)) {
                            owner.financeList.remove(tempFinance);
                        }
                    }
                    if ("0".equals(fundProduct.isAlwaysShowFirstPagePush)
                            && ("1".equals(owner.isNewInvestor) || session == null)) {
                        owner.financeList.add(0, fundProduct);
                    }
                    owner.adapter.cashProducts.clear();
                    if (owner.financeList != null) {
                        owner.adapter.cashProducts.addAll(owner.financeList);
                    }
                    owner.adapter.notifyDataSetChanged();
                }
                // Held products mirror productList for a user with isNewInvestor "0" and a
                // session, or when the first product's flag is "1". For example, a null session
                // with flag "0" leaves holdProducts unchanged.
                if (("0".equals(owner.isNewInvestor) && session != null)
                        || "1".equals(fundProduct.isAlwaysShowFirstPagePush)) {
                    owner.adapter.holdProducts.clear();
                    if (owner.productList != null) {
                        owner.adapter.holdProducts.addAll(owner.productList);
                    }
                    owner.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
