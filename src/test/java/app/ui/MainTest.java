/*
 * Exercises the main screen against ServerRule's server: tab switching and recreation, intent
 * flags delivered to a running activity, the upgrade dialog and its download service, the
 * back-to-exit dialog, push broadcasts and the install report. Tests start MainActivity through
 * start, find the visible fragment with shown and tap bottom tabs through tab. What the app sent
 * is read back from MainApi.current, whose event and install lists the server fills from its own
 * threads. Before each test the session is cleared, and after each test the stored preferences and
 * the splash-ad flag are wiped, because AccountHelper and SplashAdManager are process singletons
 * that the next test would otherwise inherit.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;
import com.selrania.zhaozhaolicai.lesscode.UpdateService;
import com.selrania.zhaozhaolicai.notification.PushGetuiReceiver;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.MainApi;

/**
 * Main screen: tabs, upgrade notice and download, exit, push messages, install report.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The application context, shared by the preference helper, the services and the notification
     * manager lookups below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        AccountManager.getInstance().clear();
    }

    /** The app's singletons outlive the test: leave no stored splash ad or fetched flag behind. */
    @After
    public void forgetSingletonState() {
        AccountHelper.getInstance(context).prefs.edit().clear().commit();
        SplashAdManager.getInstance(context).imageChecked = false;
    }

    private MainActivity start(Intent intent) {
        // setup() drives the activity to resumed, so its tabs and fragments exist when the test
        // reads them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        // Tabs stay added and are switched by hide and show, so the single fragment that is not
        // hidden is the one on screen; null if all are hidden.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) return fragment;
        }
        return null;
    }

    private static View tab(MainActivity main, int position) {
        // Tab positions used below: 0 is home, 1 is products, 2 is assets.
        return ((BottomNavigationBar) main.findViewById(R.id.bottom_bar)).tabViews.get(position);
    }

    @Test
    public void tabsSwitchFragmentsAndReportPageShow() throws Exception {
        MainActivity main = start(null);
        assertTrue(shown(main) instanceof HomeFragment);
        tab(main, 1).performClick();
        // The fragment switch is applied only once pending main-looper work runs, so the looper is
        // idled before shown is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeProductFragment);
        // The products page reports a pageshow event whose pid names the fragment; it reaches the
        // server asynchronously, so it is polled for.
        ServerRule.await(() -> hasEvent("pageshow", "ProductFragment"));
        tab(main, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void recreatedMainScreenHoldsEachTabOnce() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        int fragments = controller.get().getSupportFragmentManager().getFragments().size();
        // recreate() destroys the activity and builds a new one from saved state; an equal
        // fragment count shows that restored tabs are not added a second time.
        MainActivity main = controller.recreate().get();
        assertEquals(fragments, main.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    private static boolean hasEvent(String event, String page) {
        // The server appends events from its own threads, so the list is read under the same lock
        // the server-side object is expected to hold.
        synchronized (MainApi.current) {
            for (JSONObject e : MainApi.current.events) {
                if (event.equals(e.optString("event")) && e.optString("pid").contains(page)) return true;
            }
        }
        return false;
    }

    @Test
    public void assetsTabWithoutLoginOpensLoginAndStays() {
        MainActivity main = start(null);
        // Drops activities started during launch, so the next one read is the one the tab tap
        // started.
        shadowOf(main).clearNextStartedActivities();
        tab(main, 2).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        // The login screen is told to return to the main screen afterwards.
        assertTrue(login.getBooleanExtra("back_main", false));
        // The tab switch is refused for a visitor, so home stays shown.
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void tabSwitchFetchesRedDotsAndShowsThem() throws Exception {
        stub.State.User user = server.state.addUser("13800138004", "abc123");
        stub.AssetsApi.redStatus(user).put("_msgcenter", "1");
        // Binds the server session under this device's key to the user, so the app's requests are
        // answered as that user.
        server.server.session(AccountHelper.getInstance(context).getKey()).user = user;
        AccountManager.getInstance().session = new CustomerInfoBean(new JSONObject().put("mobile", user.mobile));
        MainActivity main = start(null);
        tab(main, 1).performClick();
        ServerRule.await(() -> AccountManager.getInstance().pendingSync);
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.unread_mark).getVisibility());
    }

    @Test
    public void newIntentFlagsSwitchTabAndOpenScreens() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A new intent with the product flag switches a running main screen to the products tab.
        controller.newIntent(new Intent().putExtra("flag", "product"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeProductFragment);
        shadowOf(main).clearNextStartedActivities();
        // The relogin flag goes back to home and opens login for a result.
        controller.newIntent(new Intent().putExtra("flag", "relogin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(LoginActivity2.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private UpgradeDialog awaitUpgradeDialog() throws Exception {
        ServerRule.await(() -> {
            // Each poll advances the main looper clock by one second, so delayed posts that show
            // the dialog can run while the server's upgrade reply is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof UpgradeDialog;
        });
        return (UpgradeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void upgradeNoticeShowsDialogAndConfirmStartsDownload() throws Exception {
        // publish returns the download URL; 999 as the published version and false for forced make
        // this an optional upgrade.
        String url = MainApi.current.publish(999, "zz.apk", new byte[] {1}, "发现新版本", "修复了一些问题", false);
        MainActivity main = start(null);
        UpgradeDialog dialog = awaitUpgradeDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(android.support.design.R.id.title)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // An optional upgrade keeps the close button.
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility());
        // The right button confirms and starts UpdateService with the published URL.
        dialog.findViewById(android.support.design.R.id.right).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(url, service.getStringExtra("download_url"));
        // After an optional upgrade is confirmed the main screen stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void forcedUpgradeHidesCloseAndLeavesOnConfirm() throws Exception {
        MainApi.current.publish(999, "zz.apk", new byte[] {1}, "必须升级", "旧版本已停用", true);
        MainActivity main = start(null);
        UpgradeDialog dialog = awaitUpgradeDialog();
        assertEquals(View.GONE, dialog.closeButton.getVisibility());
        dialog.findViewById(android.support.design.R.id.right).performClick();
        // Confirming a forced upgrade finishes the main screen, so the old version cannot be used.
        assertTrue(main.isFinishing());
    }

    @Test
    public void downloadWritesServedBytesAndOpensInstaller() throws Exception {
        // the build's own resource package is a real, if code-less, package
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        // The published file name is what the download file is named after.
        String url = MainApi.current.publish(2, "selrania-2.apk", apk, "新版本", "", false);
        Intent intent = new Intent(context, UpdateService.class).putExtra("download_url", url);
        // Flags 0 and start id 1, as a normal first start would pass them.
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        File file = UpdateService.getDownloadFile(service);
        assertEquals("selrania-2.apk", file.getName());
        // The success toast comes after the download thread has written the file, so waiting for
        // it makes the byte comparison safe.
        ServerRule.await(() -> "新版本下载成功，开始安装。".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer is opened with ACTION_VIEW on the downloaded file's path.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void failedOrRestartedDownloadTellsTheUser() throws Exception {
        // A URL the server has not published, so the download fails.
        Intent intent = new Intent(context, UpdateService.class).putExtra("download_url", server.server.baseUrl() + "/download/none.apk");
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        ServerRule.await(() -> "新版本下载失败，请稍后再试。".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failed download leaves no notification behind.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        service.onStartCommand(null, 0, 2);   // the system restarts the sticky service without an intent
        shadowOf(Looper.getMainLooper()).idle();
        // Without an intent there is no download URL, so the service only toasts an address error.
        assertEquals("下载地址错误，无法下载。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksThenExits() {
        MainActivity main = start(null);
        // Back does not leave at once; it shows a confirmation dialog first.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomTitleDialog && dialog.isShowing());
        // The left button is the exit choice; the activity stays unfinished until it is tapped.
        TextView exit = dialog.findViewById(android.support.design.R.id.left);
        assertEquals("退出", exit.getText().toString());
        assertFalse(main.isFinishing());
        exit.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensItsPage() throws Exception {
        String page = server.server.baseUrl() + "/pages/notice.html";
        Intent broadcast = new Intent().putExtra("action", 10001).putExtra("taskid", "t1").putExtra("messageid", "m1")
                .putExtra("payload", ("{\"title\":\"活动通知\",\"desc\":\"新品上线\",\"action\":\"url\",\"url\":\"" + page + "\"}").getBytes("UTF-8"));
        new PushGetuiReceiver().onReceive(context, broadcast);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts the message as a notification titled from the payload.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("活动通知", notification.extras.getString(Notification.EXTRA_TITLE));
        // Feedback is recorded as task id, message id and code; this code is sent once the
        // notification is posted.
        assertTrue(PushManager.getInstance().feedbacks.contains("t1:m1:90001"));
        // The notification's PendingIntent holds the intent a tap would send; starting
        // MainActivity with it stands in for the tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = start(tap);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        // A second feedback code is sent once the tapped message has been opened.
        assertTrue(PushManager.getInstance().feedbacks.contains("t1:m1:90002"));
    }

    @Test
    public void pushClientIdBindsAliasAndReportsInstallOnce() throws Exception {
        // A fixed install id, so the report contents do not depend on the environment.
        AppInfo.installId = "iid-12";
        final AccountHelper helper = AccountHelper.getInstance(context);
        helper.token = helper.loginName = null;  // a first launch: no install id, nothing reported
        // Without the stored install uuid and info hash, the splash screen must make a fresh
        // install report.
        helper.prefs.edit().remove("install_uuid").remove("install_info_hash").commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ServerRule.await(() -> helper.loginName != null);  // the splash's own report is in
        assertEquals(helper.prefs.getString("device_uuid", null), AppConstants.deviceId);  // not the shared placeholder address
        // The value loginName holds after the splash report; it changes once a report with
        // different contents is made.
        final String splashHash = helper.loginName;
        // Cleared so that only reports made after the push client id arrives are counted.
        MainApi.current.installs.clear();
        String installUuid = helper.prefs.getString("install_uuid", null);
        Intent broadcast = new Intent().putExtra("action", 10002).putExtra("clientid", "cid-7");
        new PushGetuiReceiver().onReceive(context, broadcast);
        // The push alias is the install uuid with its hyphens removed.
        assertEquals(installUuid.replace("-", ""), PushManager.getInstance().alias);
        ServerRule.await(() -> MainApi.current.installs.size() == 1);
        JSONObject report = MainApi.current.installs.get(0);
        assertEquals("cid-7", report.getString("pushtoken"));
        // The client id reaches the server as the push token of a new install report.
        assertEquals("getui", report.getString("pushchannel"));
        // Waits until the push report's result is stored, so the next call compares against it.
        ServerRule.await(() -> !helper.loginName.equals(splashHash));
        new InstallReporter(context).reportInstall();
        // The sleep gives a background report time to start and the idle runs its posted
        // callbacks; the count staying at one shows that unchanged install info is not reported
        // again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MainApi.current.installs.size());
    }
}
