/*
 * Drives the home and products tabs of the main screen under Robolectric against the HTTP server
 * that ServerRule starts, and checks what the screens show from its replies. Each test builds
 * MainActivity through show, which returns the attached fragment of the wanted type. It then polls
 * with ServerRule.await until the asynchronous replies have filled that fragment's fields, and
 * only then asserts or taps. The before-method resets the shared AccountManager singleton so every
 * test starts as a visitor, and HomeApi holds the served ads and the request counters the
 * assertions compare with.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.HomeApi;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The rule wraps each test; server.server.baseUrl() is the address that expected links are
     * built from, so they match whatever port the rule chose.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity activity;

    /** A visitor as a launch leaves one: no session, and no clear pending a second load. */
    @Before
    public void visitor() {
        AccountManager.getInstance().clear();
        // Reset after clear() so that whatever clear() leaves in the flag is overwritten; swapping
        // the two lines would undo that.
        AccountManager.getInstance().cleared = false;
    }

    /** Starts the main screen and gives its fragment of the type (home, products). */
    private <T extends Fragment> T show(Class<T> type) {
        // setup() runs create, start, resume and visible, so the fragments are already attached
        // when the fragment manager is read below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment of the requested type wins; if none is attached the test fails with
        // the AssertionError rather than a null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not in MainActivity");
    }

    @Test
    public void bannerHoldsTheServersAdsTurnsAndOpensTheLink() throws Exception {
        final HomeFragment home = show(HomeFragment.class);
        // The banner is built only from advItems, so nothing about the pager can be checked before
        // the ad reply has arrived.
        ServerRule.await(() -> home.advItems != null);
        // The banner's child 0 is the pager and child 1 is the row of indicator dots read further
        // down.
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        LoopPagerAdapter pages = (LoopPagerAdapter) pager.getAdapter();
        // The expected count comes from the same map the server replies from, under the key this
        // banner's list is served with, so test and server cannot drift apart.
        int ads = HomeApi.ads.get("161").size();
        assertEquals(ads, pages.items.size());
        // The loop adapter uses raw positions that do not start at zero, so the start is kept and
        // getRealPosition maps raw positions back to ad indexes.
        int start = pager.getCurrentItem();
        // Advancing the main looper clock by five seconds fires one automatic turn, from ad 0 to
        // ad 1, which moves the focused dot to the second place.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(1, pages.getRealPosition(pager.getCurrentItem()));
        ImageView dot = (ImageView) ((ViewGroup) home.banner.getChildAt(1)).getChildAt(1);
        assertEquals(com.selrania.zhaozhaolicai.R.drawable.ic_page_indicator_focused, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // after the last ad the banner turns on forward to the first one
        shadowOf(Looper.getMainLooper()).idleFor(5 * (ads - 1), TimeUnit.SECONDS);
        // Worked case with 3 ads: ten more seconds give two more turns, so the raw position is
        // start + 3 and the real position is 0 again; the pager keeps moving forward and does not
        // jump back.
        assertEquals(start + ads, pager.getCurrentItem());
        assertEquals(0, pages.getRealPosition(pager.getCurrentItem()));
        // a tap on the page shown (once the pager has scrolled to it) opens its ad's link
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The neighbouring pages are children of the pager too; only the one whose left edge
            // equals scrollX is on screen, so only that one is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), opened.getComponent().getClassName());
        // The ad's link reaches WebPageActivity as an absolute URL on the server's base address.
        assertEquals(server.server.baseUrl() + "/pages/h_news.html", opened.getStringExtra("url"));
    }

    @Test
    public void homeListsShowTheServersProductsAndRates() throws Exception {
        final HomeFragment home = show(HomeFragment.class);
        // the cash list is merged once both the recommendation and the cash replies are in, in either order
        ServerRule.await(() -> home.productList != null && home.adapter.cashProducts.size() > 0 && home.adapter.getChildrenCount(0) > 0);
        // the recommended product goes first in the cash list for a visitor
        assertEquals("F001", home.adapter.cashProducts.get(0).fundCode);
        // The cash product follows the recommended one, so the list holds both replies merged.
        assertEquals("C001", home.adapter.cashProducts.get(1).fundCode);
        // Passing a null convertView and a null parent makes the adapter inflate a fresh row.
        View row = home.adapter.getChildView(0, 0, false, null, null);
        // The yield rate is shown with two decimals.
        assertEquals("9.50", ((TextView) row.findViewById(com.selrania.zhaozhaolicai.R.id.yield_rate)).getText().toString());
        assertEquals("立即购买", ((TextView) row.findViewById(R.id.buy)).getText().toString());
        // with no new products or recommendations shown (as handler 1004 leaves it) the group lists the cash products;
        // a tap on a row opens its detail page on the web base address
        home.adapter.showNewProducts = false;
        // With showNewProducts off, child 0 of group 0 is the first cash product, F001, whose
        // detail link is checked next.
        home.adapter.getChildView(0, 0, false, null, null).performClick();
        assertEquals(WebPageActivity.baseUrl + "/pages/p_current_product_detail.html?from=asset&_id=F001", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // the notice bar shows the server's notice, which comes in its own reply
        ServerRule.await(() -> home.noticeFrame.getVisibility() == View.VISIBLE);
        // header buttons: messages, and the user icon, which opens login for a visitor
        home.getView().findViewById(com.selrania.zhaozhaolicai.R.id.message).performClick();
        // The messages button starts its activity with a plain start, while the user icon uses
        // startActivityForResult, so each is read from a different Robolectric queue.
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.getView().findViewById(com.selrania.zhaozhaolicai.R.id.ic_user).performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void productsTabListsPagesAndRefreshes() throws Exception {
        final HomeProductFragment products = show(HomeProductFragment.class);
        // The first page holds ten fixed products; the await also needs the new-product list,
        // which arrives in a separate reply.
        ServerRule.await(() -> products.adapter.fixedProducts.size() == 10 && products.adapter.newProducts.size() > 0);
        // A visible list means the error view was not chosen.
        assertEquals(View.VISIBLE, products.refreshView.getVisibility());
        // The rate is kept as the string the server sent.
        assertEquals("5.25", products.adapter.fixedProducts.get(0).annualRate);
        // the bottom of the list loads the second page
        PullRefreshListView.startLoadingMore(products.refreshView);
        // The second page appends two products to the ten, so the server holds twelve fixed
        // products in all.
        ServerRule.await(() -> products.adapter.fixedProducts.size() == 12);
        // pulling down asks the server again
        int before = HomeApi.productRequests;
        products.refreshView.loadMoreHandler.onRefresh();
        // A refresh makes at least three requests and brings the list back to ten, so it replaces
        // the loaded pages instead of appending to them.
        ServerRule.await(() -> HomeApi.productRequests >= before + 3 && products.adapter.fixedProducts.size() == 10);
    }

    @Test
    public void serverErrorShowsRetryAndATapReloads() throws Exception {
        // While productError is set, the product requests fail and the fragment switches to its
        // error view.
        HomeApi.productError = "0";
        final HomeProductFragment products = show(HomeProductFragment.class);
        ServerRule.await(() -> products.netErrorView.getVisibility() == View.VISIBLE);
        // The error view and the list are never shown together.
        assertEquals(View.GONE, products.refreshView.getVisibility());
        // Cleared before the tap so that the reload the tap triggers succeeds.
        HomeApi.productError = null;
        products.netErrorView.performClick();
        ServerRule.await(() -> products.refreshView.getVisibility() == View.VISIBLE);
        assertEquals(10, products.adapter.fixedProducts.size());
    }

    @Test
    public void splashAdIsStoredForTheNextLaunch() throws Exception {
        // the manager and the prefs helper are process singletons: start this launch afresh
        SplashAdManager.getInstance(RuntimeEnvironment.getApplication()).imageChecked = false;
        final AccountHelper prefs = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        // Removing the stored ad ensures the await below sees one saved by this launch and not one
        // left from another test.
        prefs.prefs.edit().remove("splash_adv").commit();
        show(HomeFragment.class);
        // Opening the home screen fetches the splash ads and stores the first ad of the list
        // served under that key.
        ServerRule.await(() -> prefs.getSplashAdv() != null);
        assertEquals(HomeApi.ads.get("155").get(0).getString("link"), prefs.getSplashAdv().link);
        // The stored image address is absolute on the server's base address.
        assertTrue(prefs.getSplashAdv().imgUrl.startsWith(server.server.baseUrl()));
        // The splash screen needs the image on disk, so the test waits until ImageLoader's disk
        // cache holds the file.
        ServerRule.await(() -> ImageLoader.getInstance().getDiskCache().get(prefs.getSplashAdv().imgUrl).exists());
        // the next launch shows it, with the jump button
        prefs.prefs.edit().putBoolean("first_launch", false).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.jump).getVisibility());
        // a reply with no ad list drops the stored ad
        new SplashDownloadCallback(SplashAdManager.getInstance(RuntimeEnvironment.getApplication())).onAdsLoaded(null);
        assertEquals(null, prefs.getSplashAdv());
    }
}
