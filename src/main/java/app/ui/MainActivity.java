/*
 * Hosts three tab pages, home, product and assets, that are added once to one container and
 * switched by showing one and hiding the others. onCreate builds the bottom bar inline, shows
 * home, then starts a user-key request, a one-time splash ad prefetch and an upgrade-notice
 * request, and handles any push payload in the launch intent. Tab changes pass through
 * shouldSelectTab, which keeps users without a session off the assets tab, and then onTabSelected,
 * which records selectedTab, swaps pages and logs analytics. onNewIntent re-routes by a "flag"
 * extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.lesscode.UpdateService;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements BottomNavigationBar.TabSelectionListener, ValueProvider.ErrorListener, ValueProvider.ActionListener {

    /**
     * Created on the first back press and reused afterwards; onBackPressed never calls super, so
     * back only shows this dialog.
     */
    CustomTitleDialog exitDialog;

    private AccountHelper loginState;
    private AccountManager appSession;
    /**
     * Index of the shown tab: 0 home, 1 product, 2 assets, matching the order tabs are added to
     * the bar; showSelectedFragment treats any other value as home.
     */
    private int selectedTab = 0;
    private FragmentManager fragmentManager;
    private BottomNavigationBar bottomBar;
    /**
     * The page currently shown; null until the first showSelectedFragment call, which is why that
     * call hides both other pages explicitly rather than just the current one.
     */
    private BaseFragment currentFragment;
    private HomeFragment homeFragment;
    private AssetsFragment assetsFragment;
    private HomeProductFragment productFragment;
    private UnreadChecker pageTracker;
    private CallbackHolder updateChecker;

    /**
     * Receives message 3000 from onCreate when the login flag is set.
     */
    final MainHandler mainHandler = new MainHandler(this);
    private final MessageSender pushCallback = new MessageSender(this);

    /**
     * Builds and shows a non-cancelable upgrade prompt from info's title and content; the confirm
     * listener gets the activity, info and the dialog itself.
     */
    static void showUpgradeDialog(MainActivity activity, Payload info) {
        UpgradeDialog dialog = new UpgradeDialog(activity, info.title);
        dialog.content = info.content;
        dialog.confirmText = "立即升级";
        dialog.confirmListener = new UpgradeConfirmClickListener(activity, info, dialog);
        dialog.setCancelable(false);
        // "1" 表示强制升级，隐藏取消按钮
        if ("1".equals(info.flag)) {
            // The flag is recorded on the dialog and, only if closeButton already exists, the
            // button is also hidden at once.
            dialog.closeHidden = true;
            if (dialog.closeButton != null) {
                dialog.closeButton.setVisibility(View.GONE);
            }
        }
        dialog.show();
    }

    /**
     * Hands the download URL to UpdateService under the "download_url" extra; the activity does no
     * downloading itself.
     */
    static void startDownload(MainActivity activity, String url) {
        Intent intent = new Intent(activity, UpdateService.class);
        intent.putExtra("download_url", url);
        activity.startService(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three tabs' fragments are added anew below, so none is restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        loginState = AccountHelper.getInstance(this);
        appSession = AccountManager.getInstance();
        pageTracker = new UnreadChecker(this, this);

        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        assetsFragment = new AssetsFragment();
        productFragment = new HomeProductFragment();

        // All three pages are added in one transaction and none is hidden here, so they stay
        // stacked until showSelectedFragment runs.
        fragmentManager.beginTransaction().add(R.id.fragment_container, homeFragment)
                .add(R.id.fragment_container, assetsFragment)
                .add(R.id.fragment_container, productFragment).commit();
        bottomBar = (BottomNavigationBar) findViewById(R.id.bottom_bar);
        // Setting labelMode to 1 before setup skips the automatic choice below and gives the
        // classic layout, in which every tab gets the same width.
        bottomBar.labelMode = 1;
        BottomNavigationBar bar = bottomBar;
        TabItem homeItem = new TabItem(R.drawable.ic_home,
                getString(R.string.tab_home_name));
        homeItem.activeColor = R.color.blue;
        bar.tabs.add(homeItem);
        TabItem productItem = new TabItem(R.drawable.ic_product,
                getString(R.string.tab_product_name));
        productItem.activeColor = R.color.blue;
        bar.tabs.add(productItem);
        TabItem assetsItem = new TabItem(R.drawable.ic_money,
                getString(R.string.tab_assets_name));
        assetsItem.activeColor = R.color.blue;
        bar.tabs.add(assetsItem);
        bar.selectedTab = 0;
        if (bar.tabs.size() > 0) {
            bar.itemContainer.removeAllViews();
            if (bar.labelMode == 0) {
                if (bar.tabs.size() <= 3) {
                    bar.labelMode = 1;
                } else {
                    bar.labelMode = 2;
                }
            }
            // A mode of 0 is derived from labelMode: 1 gives mode 1, anything else gives 2; here
            // labelMode is 1.
            if (bar.mode == 0) {
                if (bar.labelMode == 1) {
                    bar.mode = 1;
                } else {
                    bar.mode = 2;
                }
            }
            if (bar.mode == 1) {
                bar.overlay.setBackgroundColor(bar.selectedItemBackgroundColor);
                bar.container.setBackgroundColor(bar.selectedItemBackgroundColor);
            }
            int screenWidth = CardNumberMasker.getScreenWidth(bar.getContext());
            if (bar.labelMode == 1) {
                Context context = bar.getContext();
                int size = bar.tabs.size();
                int[] widths = new int[2];
                context.getResources().getDimension(R.dimen.classic_min_width_small_views);
                int minWidth = (int) context.getResources().getDimension(R.dimen.classic_min_width);
                // Each tab gets screenWidth divided by the tab count, capped at classic_min_width,
                // e.g. 1080 px over 3 tabs is 360, cut down to the dimension if that is smaller.
                int itemWidth = screenWidth / size;
                widths[0] = itemWidth > minWidth ? minWidth : itemWidth;
                int tabWidth = widths[0];
                for (TabItem item : bar.tabs) {
                    bar.setUpTab(new BottomNavigationItem(bar.getContext()), item, tabWidth, tabWidth);
                }
            } else if (bar.labelMode == 2) {
                Context context = bar.getContext();
                int size = bar.tabs.size();
                int[] widths = new int[2];
                int minWidth = (int) context.getResources()
                        .getDimension(R.dimen.shifting_min_width_inactive);
                int maxWidth = (int) context.getResources()
                        .getDimension(R.dimen.shifting_max_width_inactive);
                double maxTotal = maxWidth * (size + 0.75);
                int inactiveWidth;
                int activeWidth;
                if (screenWidth < minWidth * (size + 0.5)) {
                    inactiveWidth = (int) (screenWidth / (size + 0.5));
                    activeWidth = (int) (inactiveWidth * 1.5);
                } else if (screenWidth > maxTotal) {
                    inactiveWidth = maxWidth;
                    activeWidth = (int) (inactiveWidth * 1.75);
                } else {
                    double minTotal = minWidth * (size + 0.75);
                    inactiveWidth = (int) (screenWidth / (size + 0.5));
                    activeWidth = (int) (inactiveWidth * 1.5);
                    if (screenWidth > minWidth * (size + 0.625)) {
                        inactiveWidth = (int) (screenWidth / (size + 0.625));
                        activeWidth = (int) (inactiveWidth * 1.625);
                        if (screenWidth > minTotal) {
                            inactiveWidth = (int) (screenWidth / (size + 0.75));
                            activeWidth = (int) (inactiveWidth * 1.75);
                        }
                    }
                }
                widths[0] = inactiveWidth;
                widths[1] = activeWidth;
                int inactive = widths[0];
                int active = widths[1];
                for (TabItem item : bar.tabs) {
                    bar.setUpTab(new ShiftingNavItem(bar.getContext()), item, inactive, active);
                }
            }
            if (bar.tabViews.size() > 0) {
                bar.selectTab(0, true);
            } else if (bar.tabViews.size() > 0) {
                bar.selectTab(0, true);
            }
        }
        // Tab callbacks reach this activity only from here on; the initial selection above happens
        // before the listener is set.
        bottomBar.selectionListener = this;

        // selectedTab is still 0, so this shows the home page and, with currentFragment null,
        // hides the product and assets pages.
        showSelectedFragment();
        updateChecker = new CallbackHolder(this);
        CallbackHolder holder = updateChecker;
        holder.listener = this;
        new UserKeyRequest(this, holder.callback).requestUserKey();

        SplashAdManager adManager = SplashAdManager.getInstance(appContext);
        // imageChecked is set before the request, so the ad prefetch starts at most once per
        // SplashAdManager instance.
        if (!adManager.imageChecked) {
            adManager.imageChecked = true;
            new AdvRequest(adManager.context, "155", "1", "999", adManager.cacheListener).request();
        }
        new UpgradeNoticeRequest(appContext, pushCallback).requestUpgradeNotice();
        // 3000 is the message code and 0 the delay, so the message is queued at once.
        if (loginState.isLoginFlag()) {
            mainHandler.sendEmptyMessageDelayed(3000, 0);
        }
        // The launch intent may carry a push payload too, just as later intents do in onNewIntent.
        handlePushMessage(getIntent());
    }

    @Override
    protected final Fragment getVisibleFragment() {
        return currentFragment;
    }

    /**
     * Each resume sends a user without a session back from the assets tab to home and refreshes
     * the three pages' unread marks; checkRedDots runs once each time appSession.refreshing is
     * raised, and the flag is then cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (appSession.session == null && selectedTab == 2) {
            bottomBar.selectTab(0, false);
        }
        assetsFragment.updateUnreadMark();
        productFragment.updateUnreadMark();
        homeFragment.updateUnreadVisibility();
        if (appSession.refreshing) {
            pageTracker.checkRedDots();
            appSession.refreshing = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (exitDialog == null) {
            exitDialog = new CustomTitleDialog(this, "退出提示");
            exitDialog.contentText = "您确定要退出示例应用？";
            exitDialog.leftText = "退出";
            exitDialog.rightText = "取消";
            exitDialog.listener = new DialogListener(this);
        }
        exitDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null flag always returns to home, while an unrecognized flag leaves the tab unchanged;
        // "relogin" opens the login screen with request code 1000, the same code the assets-tab
        // gate uses.
        String flag = intent.getStringExtra("flag");
        if (flag != null) {
            if (flag.equals("relogin")) {
                bottomBar.selectTab(0, false);
                startActivityForResult(new Intent(MainActivity.this, LoginActivity2.class), 1000);
            } else if (flag.equals("bind_bankcard")) {
                bottomBar.selectTab(0, false);
                startActivity(new Intent(this, AddBankCardActivity.class));
            } else if (flag.equals("product")) {
                bottomBar.selectTab(1, false);
            } else if (flag.equals("set_guesture")) {
                bottomBar.selectTab(0, false);
                showGestureLock();
            }
        } else {
            bottomBar.selectTab(0, false);
        }

        handlePushMessage(intent);
    }

    /**
     * Parses the "pushmessage" extra as JSON; only action "url" with a non-empty url opens
     * WebPageActivity, but feedback code 90002 is sent for taskid and messageid whatever the
     * action. A missing or empty extra returns early; malformed JSON or any other exception is
     * printed and skips the feedback.
     */
    private void handlePushMessage(Intent intent) {
        // 由个推传过来的透传消息
        String packs = intent.getStringExtra("pushmessage");
        if (null == packs || packs.length() == 0)
            return;
        try {
            JSONObject pack = new JSONObject(packs);
            String taskid = pack.optString("taskid");
            String messageid = pack.optString("messageid");

            String action = pack.optString("action", "");
            if ("url".equals(action)) {
                String url = pack.optString("url", "");
                if (null != url && url.length() > 0) {
                    Intent it = new Intent(MainActivity.this, WebPageActivity.class);
                    it.putExtra("url", url);
                    startActivity(it);
                }
            }

            PushManager.getInstance().sendFeedbackMessage(this, taskid, messageid, 90002);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for every request code: resultCode 100 leads to the gesture lock when the login flag is
     * clear, a check showGestureLock repeats.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (!loginState.isLoginFlag())
                showGestureLock();
        }
    }

    /**
     * Switches pages only when the target differs from currentFragment, so reselecting a tab does
     * nothing here, and later switches hide just the previous page. The assets page is refreshed,
     * or cleared when there is no profile, and asked for categories each time it becomes visible,
     * before the transaction.
     */
    private void showSelectedFragment() {
        switch (selectedTab) {
            case 1:
                if (currentFragment != productFragment && productFragment != null) {
                    if (currentFragment != null) {
                        fragmentManager.beginTransaction().show(productFragment).hide(currentFragment).commit();
                    } else {
                        fragmentManager.beginTransaction().show(productFragment).hide(homeFragment).hide(assetsFragment).commit();
                    }
                    currentFragment = productFragment;
                }
                break;
            case 2:
                if (currentFragment != assetsFragment && assetsFragment != null) {
                    AssetsFragment assets = assetsFragment;
                    if (assets.accountManager.profile == null) {
                        assets.clearAssets();
                    } else {
                        assets.refreshAssets();
                    }
                    assets.requestCategories();
                    if (currentFragment != null) {
                        fragmentManager.beginTransaction().show(assetsFragment).hide(currentFragment).commit();
                    } else {
                        fragmentManager.beginTransaction().show(assetsFragment).hide(productFragment).hide(homeFragment).commit();
                    }
                    currentFragment = assetsFragment;
                }
                break;
            case 0:
            default:
                if (currentFragment != homeFragment && homeFragment != null) {
                    if (currentFragment != null) {
                        fragmentManager.beginTransaction().show(homeFragment).hide(currentFragment).commit();
                    } else {
                        fragmentManager.beginTransaction().show(homeFragment).hide(productFragment).hide(assetsFragment).commit();
                    }
                    currentFragment = homeFragment;
                }
                break;
        }
    }

    /**
     * Opens the gesture password screen without a cancel option, only while the login flag is
     * clear.
     */
    private void showGestureLock() {
        if (!loginState.isLoginFlag()) {
            Intent intent = new Intent(MainActivity.this, GesturePasswordActivity.class);
            intent.putExtra("showcancel", false);
            startActivity(intent);
        }
    }

    /**
     * selectedTab must be set before showSelectedFragment, which reads it. Every selection counts
     * a "total_pv" event and rechecks red dots, then reports a "pageshow" event named by the shown
     * page's getPageName.
     */
    @Override
    public final void onTabSelected(int position) {
        selectedTab = position;
        showSelectedFragment();
        MobclickAgent.onEvent(this, "total_pv");
        pageTracker.checkRedDots();
        if (currentFragment != null) {
            String pageID = currentFragment.getClass().toString();
            String pageName;
            if (currentFragment instanceof BaseFragment) {
                pageName = ((BaseFragment) currentFragment).getPageName();
            } else {
                pageName = pageID;
            }
            CardNumberMasker.trackPageEvent(appContext, pageName, "pageshow", null);
        }
    }

    /**
     * Only the assets tab (2) is gated. Without a session the user goes to AccountActivity if the
     * login flag is set, otherwise to LoginActivity2 for result 1000, both with "back_main";
     * returning false keeps the current tab.
     */
    @Override
    public final boolean shouldSelectTab(int tabPosition) {
        if (2 == tabPosition) {
            if (AccountManager.getInstance().session == null) {
                if (loginState.isLoginFlag()) {
                    Intent intent = new Intent(this, AccountActivity.class);
                    intent.putExtra("back_main", true);
                    startActivity(intent);
                } else {
                    Intent i = new Intent(this, LoginActivity2.class);
                    i.putExtra("back_main", true);
                    startActivityForResult(i, 1000);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String error) {
    }

    /**
     * Refreshes the same unread marks that onResume does.
     */
    @Override
    public final void onStart2() {
        assetsFragment.updateUnreadMark();
        productFragment.updateUnreadMark();
        homeFragment.updateUnreadVisibility();
    }

    @Override
    public final void onStop2() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
