/*
 * Shows the product home page: a banner header on an expandable product list inside a
 * pull-to-refresh view, plus the user icon and unread mark. onCreateView binds the views and calls
 * loadData, which switches to the loading state and starts the product, advert and paged requests,
 * each replying to a callback object held in a final field. onResume repeats the request set when
 * userInfo.cleared is set or 600000 ms have passed since lastUpdateTime. The static helpers take
 * the fragment as an argument, so listener and callback classes can drive navigation, state
 * switching and paging through the shared fields.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.widget.banner.ConvenientBanner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeProductFragment extends BaseFragment {
    ArrayList<AdvItemBean> advItems;
    private DisplayImageOptions bannerOptions;
    View bannerContainer;
    private View rootView;
    private CircleImageView userIcon;
    private TextView unreadMark;

    ConvenientBanner banner;
    PullRefreshListView refreshView;
    ExpandableListView listView;
    ProductExpandableAdapter adapter;

    // 以下组件需要在状态切换时使用
    View otherStateFrame;
    View netErrorView;
    View loadingView;

    // 分页数据
    int pageNumber;
    /**
     * Page length sent as the count by loadAdvertisements and loadRecommendations.
     */
    int pageSize = 10;
    /**
     * showListOrError chooses the error view when this list is empty; loadData clears it before
     * each full load.
     */
    ArrayList<ProductInfo> products;
    ArrayList<ProductInfo> hotProducts;
    ArrayList<ProductInfo> allProducts;

    /**
     * Set to true by RefreshCallback.onFinished.
     */
    boolean needsRefresh = false;
    boolean isLoadingMore = false;
    /**
     * Set to the AccountManager singleton in onCreateView; its session decides login routing and
     * which user icon is shown.
     */
    AccountManager userInfo;
    /**
     * Time of the last request set, compared in onResume to decide whether to reload.
     */
    long lastUpdateTime;

    /**
     * Each callback is created once with this fragment and reused by every request of its kind.
     */
    final ProductsCallback productsCallback = new ProductsCallback(this);
    final RecentProductsCallback recentCallback = new RecentProductsCallback(this);
    final HotProductsCallback hotCallback = new HotProductsCallback(this);

    private final AdvListCallback advCallback = new AdvListCallback(this);
    private final RecommendPageCallback recommendPageCallback = new RecommendPageCallback(this);
    final RefreshCallback refreshCallback = new RefreshCallback(this);
    final HomeProductHandler recommendCallback = new HomeProductHandler(this);

    public HomeProductFragment() {
    }

    static void openCurrentProductDetail(HomeProductFragment fragment) {
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        // The page path is appended to WebPageActivity.baseUrl, so the final URL follows that
        // base.
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_current_product_detail.html");
        fragment.startActivity(intent);
    }

    static void openUserCenter(HomeProductFragment fragment) {
        // A logged-in user goes straight to HomeActivity; otherwise the login screen opens for a
        // result with request code 1000.
        if (fragment.userInfo.session != null) {
            fragment.startActivity(new Intent(fragment.context, HomeActivity.class));
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.context, LoginActivity2.class), 1000);
    }

    /**
     * Returns the new value so a caller can use it inline; after this call, loadAdvertisements
     * sends "2" as its offset.
     */
    static int setSecondPage(HomeProductFragment fragment) {
        fragment.pageNumber = 2;
        return 2;
    }

    static void showListOrError(HomeProductFragment fragment) {
        // size() is never negative, so this is the empty case: the error view is shown in the
        // state frame, with loading and the list hidden.
        if (fragment.products.size() <= 0) {
            fragment.otherStateFrame.setVisibility(View.VISIBLE);
            fragment.netErrorView.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.GONE);
            fragment.refreshView.setVisibility(View.GONE);
            return;
        }
        fragment.otherStateFrame.setVisibility(View.GONE);
        fragment.refreshView.setVisibility(View.VISIBLE);
    }

    static void openMessageCenter(HomeProductFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, MessageCenterActivity.class));
    }

    static void openBanner(HomeProductFragment fragment, AdvItemBean item) {
        // TextUtils.isEmpty is true for both null and "", so a banner without a link does nothing
        // on click.
        if (!TextUtils.isEmpty(item.link)) {
            Intent intent = new Intent(fragment.context, WebPageActivity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("url", item.link);
            fragment.context.startActivity(intent);
        }
    }

    static void reportEvent(HomeProductFragment fragment, String key, String value) {
        // An empty or null value sends no event; otherwise one "financial" event is sent with a
        // single key and value.
        if (!TextUtils.isEmpty(value)) {
            HashMap map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(fragment.context, "financial", map);
        }
    }

    static void refreshProducts(HomeProductFragment fragment) {
        // Sends the same requests as loadData, but without showing the loading state or clearing
        // products, and it calls loadRecommendations instead of loadAdvertisements.
        fragment.lastUpdateTime = System.currentTimeMillis();
        new FundBaseInfoRequest(fragment.context, "6", null, null, "1", null,
                "990", fragment.productsCallback).request();
        new FundBaseInfoRequest(fragment.context, "2", null, null, "1", null, null,
                fragment.recentCallback).request();
        new AdvRequest(fragment.context, "154", "1", "10", fragment.advCallback).request();
        fragment.loadRecommendations();
    }

    static void expandAllGroups(HomeProductFragment fragment) {
        // getGroupCount is read on each pass, so the loop follows the adapter as it stands during
        // the call.
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            fragment.listView.expandGroup(i);
        }
    }

    @Override
    public final String getPageName() {
        // The reported name is a fixed string and differs from this class's name.
        return "com.selrania.zhaozhaolicai.fragment.ProductFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment manager, which
        // attaches it.
        View contentView = inflater.inflate(R.layout.fragment_product, container, false);
        this.rootView = contentView;
        // The page number and lists are reset each time the view is created, so data from an
        // earlier view is dropped.
        this.pageNumber = 1;
        this.userInfo = AccountManager.getInstance();
        this.products = new ArrayList<>();
        this.hotProducts = new ArrayList<>();
        this.allProducts = new ArrayList<>();

        View view = this.rootView;
        unreadMark = (TextView) view.findViewById(R.id.unread_mark);
        otherStateFrame = view.findViewById(R.id.other_state_frame);
        netErrorView = view.findViewById(R.id.net_error);
        loadingView = view.findViewById(R.id.loading_view);
        netErrorView.setOnClickListener(new NetErrorClickListener(this));

        refreshView = (PullRefreshListView) view.findViewById(R.id.refresh_view);
        refreshView.setLastUpdateTimeRelateObject(this);
        refreshView.setPinContent(true);
        refreshView.setPtrHandler(new ProductPtrHandler(this));
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);

        listView = (ExpandableListView) view.findViewById(R.id.list_view);
        // A null indicator removes the default expand arrow from group rows.
        listView.setGroupIndicator(null);

        bannerContainer = inflater.inflate(R.layout.banner_layout, null);
        banner = (ConvenientBanner) bannerContainer.findViewById(R.id.banner);
        int width = CardNumberMasker.getScreenWidth(context);
        // The banner height is a quarter of the returned width; for example, 1080 gives 270.
        banner.getLayoutParams().height = width / 4;

        inflater.inflate(R.layout.blank_layout, null);
        // The banner is added as a header before setAdapter below, an order that older ListView
        // versions require.
        listView.addHeaderView(bannerContainer);
        // The two drawables are the plain and the focused page dot, centred horizontally.
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        adapter = new ProductExpandableAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new GroupClickListener(this));

        userIcon = (CircleImageView) view.findViewById(R.id.ic_user);
        userIcon.setOnClickListener(new UserIconClickListener(this));
        ((ImageButton) view.findViewById(R.id.message)).setOnClickListener(new MessageButtonClickListener(this));

        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        // The same placeholder shows while loading, for an empty URI and on failure.
        b.showImageOnLoading(R.drawable.banner_default);
        b.showImageForEmptyUri(R.drawable.banner_default);
        b.showImageOnFail(R.drawable.banner_default);
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        } else {
            b.bitmapConfig(config);
            bannerOptions = b.build();
            // loadData touches the state views, so it runs only after they are found above.
            loadData();
            return rootView;
        }
    }

    final void loadData() {
        lastUpdateTime = System.currentTimeMillis();
        // The state frame shows only the loading view until showListOrError switches it to the
        // list or the error view.
        otherStateFrame.setVisibility(View.VISIBLE);
        netErrorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
        // Cleared first, so showListOrError shows the error view unless new products are added.
        products.clear();

        new FundBaseInfoRequest(context, "6", null, null, "1", null,
                "990", productsCallback).request();
        new FundBaseInfoRequest(context, "2", null, null, "1", null, null,
                recentCallback).request();
        new AdvRequest(context, "154", "1", "10", advCallback).request();
        // loadAdvertisements uses pageNumber, so after setSecondPage this requests page 2 rather
        // than page 1.
        loadAdvertisements();
    }

    @Override
    public final void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        CustomerInfoBean session = this.userInfo.session;
        if (session != null) {
            String photoUrl = session.headImgUrl;
            // A session with no photo URL shows the default user icon, while no session at all
            // shows ic_user.
            if (TextUtils.isEmpty(photoUrl)) {
                userIcon.setImageResource(R.drawable.user_icon_default);
            } else {
                ImageLoader imageLoader = ImageLoader.getInstance();
                String uri = photoUrl;
                CircleImageView view = userIcon;
                ImageViewAware target = new ImageViewAware(view);
                // Null options use the image loader's configured defaults, unlike the banner,
                // which uses bannerOptions.
                imageLoader.displayImage(uri, target, null, null);
            }
        } else {
            userIcon.setImageResource(R.drawable.ic_user);
        }
        // reload when the session was cleared or the data is ten minutes old
        long updateInterval = System.currentTimeMillis() - lastUpdateTime;
        // For example, with the last load 540000 ms ago and cleared false, nothing reloads; at
        // 600000 ms or more it does.
        if (userInfo.cleared || updateInterval >= 600000L) {
            lastUpdateTime = System.currentTimeMillis();
            new FundBaseInfoRequest(context, "6", null, null, "1",
                    null, "990", productsCallback).request();
            new FundBaseInfoRequest(context, "2", null, null, "1",
                    null, null, recentCallback).request();
            new AdvRequest(context, "154", "1", "10", advCallback).request();
            loadRecommendations();
            // Reset after reloading, so the next resume reloads only once the data is stale again
            // or cleared is set again.
            userInfo.cleared = false;
        }
    }

    /**
     * Supplies the banner's page views. createImageView must run before bind, because bind loads
     * into the view stored by the latest createImageView call, so each holder backs one page.
     */
    final class BannerHolder implements ConvenientBanner.Holder {
        final HomeProductFragment fragment = HomeProductFragment.this;
        private ImageView imageView;

        @Override
        public final void bind(Object object) {
            AdvItemBean item = (AdvItemBean) object;
            ImageLoader imageLoader = ImageLoader.getInstance();
            String uri = item.imgUrl;
            ImageView view = this.imageView;
            ImageViewAware target = new ImageViewAware(view);
            // bannerOptions applies the placeholder and caching set up in onCreateView.
            imageLoader.displayImage(uri, target, bannerOptions, null);
            // A new listener replaces the previous one, so a rebound view opens the latest item.
            imageView.setOnClickListener(new BannerClickListener(this, item));
        }

        @Override
        public final ImageView createImageView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        private BannerHolder() {
        }

        BannerHolder(byte b) {
            this();
        }
    }

    final void loadAdvertisements() {
        // With pageSize 10 and pageNumber 1, this sends count "10" and offset "1" to hotCallback.
        String count = "" + pageSize;
        String offset = "" + pageNumber;
        new FundBaseInfoRequest(context, "1", null, null,
                count, offset, null, hotCallback).request();
    }

    final void loadRecommendations() {
        String count = "" + pageSize;
        // Always requests page "1", whatever pageNumber holds, and replies to
        // recommendPageCallback.
        new FundBaseInfoRequest(context, "1", null, null,
                count, "1", null, recommendPageCallback).request();
    }
    public final void updateUnreadMark() {
        // The mark shows when either flag is set and hides only when both are false.
        if (userInfo.pendingSync || userInfo.checked)
            unreadMark.setVisibility(View.VISIBLE);
        else
            unreadMark.setVisibility(View.GONE);
    }
}
