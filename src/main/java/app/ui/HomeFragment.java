/*
 * Home tab fragment. Its header holds a self-turning banner, a notice bar and shortcut buttons,
 * and it sits above an expandable product list with pull-to-refresh. Content comes from several
 * asynchronous requests. Each request is answered by one of the callback fields, which store the
 * results in package-visible fields (advItems, the product lists, isNewInvestor, systemNotice) for
 * rendering; banner results go through pageHandler. onCreateView and onResume choose between the
 * public request set and the logged-in set; the logged-in set first fetches isNewInvestor and then
 * picks the product request from it. The id of a closed system notice is kept in SharedPreferences
 * per login name.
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
import java.util.TreeMap;

public final class HomeFragment extends BaseFragment {
    ConvenientBanner banner;
    private MarqueeTextView noticeBar;
    View noticeFrame;

    /**
     * Set by HomeBannerCallback just before it posts 1000 to pageHandler. It is null until the
     * first banner response arrives.
     */
    ArrayList<AdvItemBean> advItems;
    /**
     * Null means unknown, and loadHomeContent then sends only the flag check. It is cleared on
     * logout and in reloadAfterLogin, so every login asks for it again.
     */
    String isNewInvestor = null;
    boolean refreshPending = false;

    AccountManager userSession;
    AccountHelper prefs;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    HomeProductAdapter adapter;
    private ExpandableListView listView;
    PullRefreshListView refreshView;
    private View contentView;
    private TextView unreadMark;
    private CircleImageView userIcon;
    /**
     * updateSystemNoticeView returns at once while this is null, which leaves the notice bar as it
     * was.
     */
    AnnouncementInfo systemNotice;

    ArrayList<ProductInfo> productList;
    ArrayList<ProductInfo> financeList;
    ArrayList<ProductInfo> recommendList;
    ArrayList<ProductInfo> fundList;

    /**
     * Each callback holds this fragment and receives the answers of one request type. They are
     * created once, so repeated requests share the same callback object.
     */
    private final AccountInfoCallback accountCallback = new AccountInfoCallback(this);
    private final HomeBannerCallback bannerHandler = new HomeBannerCallback(this);
    private final LoadCompleteListener noticeHandler = new LoadCompleteListener(this);
    private final PrizeCallback investorHandler = new PrizeCallback(this);
    private final PrimaryListCallback productHandler = new PrimaryListCallback(this);
    private final MessageCallback lampContentHandler = new MessageCallback(this);
    private final NewInvestorCallback investorCheckHandler = new NewInvestorCallback(this);
    private final SecondaryListCallback newInvestorHandler = new SecondaryListCallback(this);

    /**
     * Receives message 1000 from HomeBannerCallback once advItems is set.
     */
    final BannerHandler pageHandler = new BannerHandler(this);

    /**
     * Static helpers like this one take the fragment as an argument and are called by the separate
     * click listener classes; for example, HomeFinancialClickListener calls this one.
     */
    static void openFinancial(HomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, FinancialManagerActivity.class));
    }

    static void openMessages(HomeFragment fragment) {
        fragment.startActivity(new Intent(fragment.context, MessageCenterActivity.class));
    }

    static void openConfigurePage(HomeFragment fragment) {
        // The page URL is WebPageActivity.baseUrl plus a fixed path, and the title is empty.
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/u_configure.html");
        fragment.startActivity(intent);
    }

    // Remembers the closed system notice, per user when logged in
    static void saveClosedNotice(HomeFragment fragment) {
        if (fragment.userSession.session != null) {
            // With no stored login_name, string concatenation gives the key "nullSystemNotice".
            // The key must match the one read in updateSystemNoticeView.
            String key = fragment.prefs.prefs.getString("login_name", null) + "SystemNotice";
            // systemNotice must be non-null here, because its noticeId is read directly.
            String noticeId = fragment.systemNotice.noticeId;
            // commit() writes before returning, unlike apply().
            fragment.prefs.prefs.edit().putString(key, noticeId).commit();
            return;
        }
        String noticeId = fragment.systemNotice.noticeId;
        // When logged out, one shared key holds the id. A notice closed before login can therefore
        // show again after login, under the per-user key.
        fragment.prefs.prefs.edit().putString("system_notice", noticeId).commit();
    }

    static void openNewsPage(HomeFragment fragment) {
        Intent intent = new Intent(fragment.context, WebPageActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", WebPageActivity.baseUrl + "/pages/h_news.html");
        fragment.startActivity(intent);
    }

    static void onBannerClick(HomeFragment fragment, AdvItemBean advItem) {
        // A banner with an empty link does nothing when tapped.
        if (!TextUtils.isEmpty(advItem.link)) {
            // Title and URL come straight from the ad item. The activity is started from context,
            // not from the fragment.
            Intent intent = new Intent(fragment.context, WebPageActivity.class);
            intent.putExtra("title", advItem.title);
            intent.putExtra("url", advItem.link);
            fragment.context.startActivity(intent);
        }
    }

    static void reportEvent(HomeFragment fragment, String key, String value) {
        // An empty value sends no event; every event goes under the "home" id, with key as the
        // attribute name.
        if (!TextUtils.isEmpty(value)) {
            // Example: reportEvent(f, "action", "bannerclick") sends event "home" with the map
            // {action=bannerclick}.
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            MobclickAgent.onEvent(fragment.context, "home", map);
        }
    }

    static void openUserCenter(HomeFragment fragment) {
        if (fragment.userSession.session != null) {
            fragment.startActivity(new Intent(fragment.context, HomeActivity.class));
            return;
        }
        // Request code 1000 marks the login result in onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.context, LoginActivity2.class), 1000);
    }

    @Override
    public final String getPageName() {
        // This is a fixed string, so the reported page name does not follow renames or moves of
        // this class.
        return "com.selrania.zhaozhaolicai.fragment.HomeFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is not attached here; the fragment hands back the
        // returned view instead.
        this.contentView = inflater.inflate(R.layout.fragment_home, container, false);
        this.imageLoader = ImageLoader.getInstance();
        // userSession and prefs are shared singletons. Their session, notified and login_name
        // state is read again on each onResume.
        this.userSession = AccountManager.getInstance();
        this.prefs = AccountHelper.getInstance(this.context);
        View view = this.contentView;
        this.unreadMark = (TextView) view.findViewById(R.id.unread_mark);
        this.listView = (ExpandableListView) view.findViewById(R.id.list_view);
        // Removes the default expand arrow from the groups.
        this.listView.setGroupIndicator(null);
        this.adapter = new HomeProductAdapter(this.context);
        this.listView.setOnGroupClickListener(new GroupClickBlocker(this));
        this.refreshView = (PullRefreshListView) view.findViewById(R.id.refresh_view);
        this.refreshView.setLastUpdateTimeRelateObject(this);
        this.refreshView.pullDownEnabled = true;
        // Only pull-down refresh is enabled, and PagerTabListener receives its refresh callbacks.
        this.refreshView.setPtrHandler(new PagerTabListener(this));
        this.refreshView.setPullDownEnable(true);
        this.refreshView.setPullUpEnable(false);
        View headerView = inflater.inflate(R.layout.header_home_frament, null);
        this.noticeFrame = view.findViewById(R.id.notice_frame);
        this.noticeBar = (MarqueeTextView) view.findViewById(R.id.notice);
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new CloseNoticeListener(this));
        this.noticeFrame.setOnClickListener(new NoticeClickListener(this));
        // The header is added before setAdapter, the order that older ListView versions require.
        this.listView.addHeaderView(headerView);
        this.listView.setAdapter(this.adapter);
        headerView.findViewById(R.id.financial_bnt).setOnClickListener(new HomeFinancialClickListener(this));
        headerView.findViewById(R.id.config_bnt).setOnClickListener(new HomeConfigClickListener(this));
        ((ImageButton) view.findViewById(R.id.message)).setOnClickListener(new SettingsClickListener(this));
        this.banner = (ConvenientBanner) headerView.findViewById(R.id.banner);
        int screenWidth = CardNumberMasker.getScreenWidth(this.context);
        // The banner height is 5/11 of the screen width; multiplying before dividing keeps
        // precision, e.g. 1080 * 5 / 11 = 490 after truncation.
        int finalHeight = screenWidth * 5 / 11;
        // The header layout supplies these layout params, and the height is set in pixels.
        this.banner.getLayoutParams().height = finalHeight;
        // The two drawables are the unselected and selected indicator dots, centred horizontally.
        this.banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Manual paging and turning start here, before any ad has loaded.
        this.banner.setManualPageable(true);
        // Pages turn every 5000 ms.
        this.banner.startTurning(5000L);
        this.userIcon = (CircleImageView) view.findViewById(R.id.ic_user);
        this.userIcon.setOnClickListener(new HomeUserIconClickListener(this));
        // Only the groups the adapter has when it is created are expanded here.
        for (int i = 0; i < this.adapter.getGroupCount(); i++) {
            this.listView.expandGroup(i);
        }
        // BannerHolder.bind uses these options. The default banner drawable is shown while
        // loading, on failure and for an empty URL, and images are cached both in memory and on
        // disk.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.home_banner_default);
        builder.showImageOnFail(R.drawable.home_banner_default);
        builder.showImageForEmptyUri(R.drawable.home_banner_default);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // RGB_565 takes 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.bitmapConfig(bitmapConfig);
        this.imageOptions = builder.build();
        // This initial load is the same set that reloadHomeData sends: the banner, the
        // recommendations, the two product requests and the ItemResponseHandler request. It does
        // not depend on login state.
        new AdvRequest(this.context, "161", "1", "10", this.bannerHandler).request();
        loadRecommendations();
        new FundBaseInfoRequest(this.context, "6", null, null, "1", null, "990", this.productHandler).request();
        new FundBaseInfoRequest(this.context, "1", "A", null, null, null, "990", this.lampContentHandler).request();
        new ItemResponseHandler(this.context, this.accountCallback).request("kingdom.ifrs.get_lamp_content", "V1.0", new TreeMap());
        return this.contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.noticeBar.requestFocus();
        CustomerInfoBean userInfo = this.userSession.session;
        if (userInfo != null) {
            String imageUrl = userInfo.headImgUrl;
            if (TextUtils.isEmpty(imageUrl)) {
                this.userIcon.setImageResource(R.drawable.user_icon_default);
            } else {
                // displayImage is called without options here, so ImageLoader defaults apply
                // rather than imageOptions.
                ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(this.userIcon), null, null);
            }
        } else {
            this.userIcon.setImageResource(R.drawable.ic_user);
        }
        // Three cases: logged out with a cached investor flag reloads the public content; logged
        // in without the flag goes to loadHomeContent; any other state reloads only when the
        // session's notified flag is set, then clears that flag.
        if (this.userSession.session == null || this.isNewInvestor != null) {
            if (this.userSession.session != null || this.isNewInvestor == null) {
                // notified is cleared after the reload, so the next onResume does not reload
                // again.
                if (this.userSession.notified) {
                    this.isNewInvestor = null;
                    reloadAfterLogin();
                    this.userSession.notified = false;
                }
            } else {
                // Logged out while isNewInvestor still holds the previous user's value, so it is
                // cleared and a later login asks for it again.
                this.isNewInvestor = null;
                new AdvRequest(this.context, "161", "1", "10", this.bannerHandler).request();
                loadRecommendations();
                new FundBaseInfoRequest(this.context, "6", null, null, "1", null, "990", this.productHandler).request();
                new FundBaseInfoRequest(this.context, "1", "A", null, null, null, "990", this.lampContentHandler).request();
                new ItemResponseHandler(this.context, this.accountCallback).request("kingdom.ifrs.get_lamp_content", "V1.0", new TreeMap());
            }
        } else {
            loadHomeContent();
        }
        // This runs on every resume, so a login or logout switches between the per-user key and
        // the shared closed-notice key.
        updateSystemNoticeView();
        this.noticeBar.requestFocus();
    }

    /**
     * This is the same request set as onCreateView and the logged-out branch of onResume.
     * reloadAfterLogin uses it when no session exists.
     */
    private void reloadHomeData() {
        new AdvRequest(this.context, "161", "1", "10", this.bannerHandler).request();
        loadRecommendations();
        new FundBaseInfoRequest(this.context, "6", null, null, "1", null, "990", this.productHandler).request();
        new FundBaseInfoRequest(this.context, "1", "A", null, null, null, "990", this.lampContentHandler).request();
        new ItemResponseHandler(this.context, this.accountCallback).request("kingdom.ifrs.get_lamp_content", "V1.0", new TreeMap());
    }

    public final void updateUnreadVisibility() {
        // Either flag alone shows the unread mark.
        if (this.userSession.pendingSync || this.userSession.checked) {
            this.unreadMark.setVisibility(View.VISIBLE);
            return;
        }
        this.unreadMark.setVisibility(View.GONE);
    }

    final void reloadAfterLogin() {
        // Clearing the flag first means the logged-in path through loadHomeContent sends only the
        // flag check.
        this.isNewInvestor = null;
        if (this.userSession.session != null) {
            // With a session, the banner is requested here because loadHomeContent never requests
            // it.
            new AdvRequest(this.context, "161", "1", "10", this.bannerHandler).request();
            loadHomeContent();
            return;
        }
        // Without a session, reloadHomeData sends the full public set, including the banner.
        reloadHomeData();
    }

    final void loadHomeContent() {
        // With no investor flag, only the flag check is sent on this call and no product list is
        // requested.
        if (this.isNewInvestor == null) {
            new NewInvestorRequest(this.context, this.investorCheckHandler).request("kingdom.kfat.get_isnew_investor", "V2.0", new TreeMap());
            return;
        }
        loadRecommendations();
        // Only "1" takes the same product request as the logged-out page; any other non-null value
        // asks for type "2" through newInvestorHandler.
        if (this.isNewInvestor.equals("1")) {
            new FundBaseInfoRequest(this.context, "6", null, null, "1", null, "990", this.productHandler).request();
        } else {
            // Example: isNewInvestor "0" requests type "2", answered by newInvestorHandler; "1"
            // requests type "6", answered by productHandler.
            new FundBaseInfoRequest(this.context, "2", null, null, "1", null, null, this.newInvestorHandler).request();
        }
        new FundBaseInfoRequest(this.context, "1", "A", null, null, null, "990", this.lampContentHandler).request();
        new ItemResponseHandler(this.context, this.accountCallback).request("kingdom.ifrs.get_lamp_content", "V1.0", new TreeMap());
    }

    private void loadRecommendations() {
        // productList is reset to null on every call, before the recommendation request is sent.
        this.productList = null;
        // The recommendation answer goes to investorHandler.
        new FundBaseInfoRequest(this.context, "1", null, "4", "1", null, "990", this.investorHandler).request();
    }

    final void updateSystemNoticeView() {
        // The frame keeps its earlier visibility until a notice is set.
        if (this.systemNotice == null) {
            return;
        }
        String savedNoticeId;
        if (this.userSession.session != null) {
            // Must build the same key as saveClosedNotice, or a closed notice would show again.
            savedNoticeId = this.prefs.prefs.getString(this.prefs.prefs.getString("login_name", null) + "SystemNotice", "");
        } else {
            savedNoticeId = this.prefs.prefs.getString("system_notice", "");
        }
        // The bar stays hidden only when the stored closed id equals this notice's id; an empty
        // stored id or an empty notice id never counts as closed.
        if (TextUtils.isEmpty(savedNoticeId) || TextUtils.isEmpty(this.systemNotice.noticeId) || !this.systemNotice.noticeId.equals(savedNoticeId)) {
            // Example: with activeTime 1000 and invalidTime 5000, at 3000 with content the bar
            // shows; at exactly 1000 or 5000 it is hidden.
            long currentTime = System.currentTimeMillis();
            long activeTime = this.systemNotice.activeTime;
            // Both time bounds are exclusive, and empty content hides the bar even inside the
            // window.
            if (currentTime > activeTime && currentTime < this.systemNotice.invalidTime && !TextUtils.isEmpty(this.systemNotice.content)) {
                this.noticeBar.setContentText(this.systemNotice.content);
                this.noticeFrame.setVisibility(View.VISIBLE);
                return;
            }
            this.noticeFrame.setVisibility(View.GONE);
            return;
        }
        this.noticeFrame.setVisibility(View.GONE);
    }

    /**
     * Inner class, so every holder reaches the fragment's imageOptions. presenter exposes the
     * fragment to HomeBannerClickListener.
     */
    final class BannerHolder implements ConvenientBanner.Holder {
        final HomeFragment presenter = HomeFragment.this;
        private ImageView bannerImage;

        private BannerHolder() {
        }

        /**
         * The byte argument is unused. It only gives package code a non-private constructor that
         * runs the private one.
         */
        BannerHolder(byte b) {
            this();
        }

        @Override
        public final void bind(Object item) {
            // The cast requires the banner's pages to be AdvItemBean, as advItems holds.
            AdvItemBean advItem = (AdvItemBean) item;
            // bannerImage is set in createImageView, so that must run on this holder before
            // bindItem.
            ImageLoader.getInstance().displayImage(advItem.imgUrl, new ImageViewAware(this.bannerImage), HomeFragment.this.imageOptions, null);
            // A new listener is set on each bind, so a reused image view opens the item it shows
            // now.
            this.bannerImage.setOnClickListener(new HomeBannerClickListener(this, advItem));
        }

        @Override
        public final ImageView createImageView(Context context) {
            this.bannerImage = new ImageView(context);
            // FIT_XY stretches the image to the banner's 5:11 size, ignoring the image's own
            // aspect ratio.
            this.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            return this.bannerImage;
        }
    }
}
