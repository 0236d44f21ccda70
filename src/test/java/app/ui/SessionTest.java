package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The session-expired (401) and maintenance (302) paths through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void expiredSessionShowsReloginDialog() throws Exception {
        AccountManager.getInstance().session = new CustomerInfoBean();   // the app thinks it is logged in; the server has no session
        // setup() runs create, start and resume; the request this fires is only answered once
        // await idles the main looper.
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ServerRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof CustomDialog;
            }
        });
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的登录已过期，请重新登录", dialog.message);
        // Expiry must also drop the local session, not only show the dialog.
        assertNull(AccountManager.getInstance().session);
        dialog.findViewById(android.support.design.R.id.right).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        assertEquals("login_invalid", login.getStringExtra("flag"));
    }

    @Test
    public void expiredSessionOnHomeTabShowsReloginDialog() throws Exception {
        AccountManager.getInstance().session = new CustomerInfoBean();
        Robolectric.buildActivity(MainActivity.class).setup();   // the home tab asks for the investor flag
        ServerRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof CustomDialog;
            }
        });
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的登录已过期，请重新登录", dialog.message);
        assertTrue(dialog.rightClickListener instanceof LoginConfirmListener);   // the fragment's dialog (BaseFragment.checkLogin)
        assertNull(AccountManager.getInstance().session);
    }

    @Test
    public void maintenanceOpensUpgradeScreenWithTips() throws Exception {
        // These static flags keep their values between tests in one JVM, so each one is set back
        // to false before the check runs.
        UpdateGate.checkStarted = false;
        SystemUpgradeActivity.isVisible = false;
        // The field is private, hence reflection; set(null, ...) works only because the field is
        // static.
        Field firstResume = BaseFragmentActivity.class.getDeclaredField("initialized");
        firstResume.setAccessible(true);
        firstResume.set(null, false);   // a new app session
        // The reply built from this state carries the title and tips that the upgrade screen must
        // show.
        server.state.maintenanceTitle = "系统升级";
        server.state.maintenanceTips = "预计10点恢复";
        Robolectric.buildActivity(MessageCenterActivity.class).setup();   // any screen checks on its first resume
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServerRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent in the application's queue, so getNextStartedActivity can
                // take it below.
                return app.peekNextStartedActivity() != null
                        && app.peekNextStartedActivity().getComponent().getClassName().endsWith("SystemUpgradeActivity");
            }
        });
        // The captured intent is handed to a new activity, so the screen reads its extras just as
        // it would when really started.
        SystemUpgradeActivity upgrade = Robolectric.buildActivity(SystemUpgradeActivity.class,
                app.getNextStartedActivity()).setup().get();
        assertEquals("系统升级", ((TextView) upgrade.findViewById(com.selrania.zhaozhaolicai.R.id.system_title)).getText().toString());
        assertEquals("预计10点恢复", ((TextView) upgrade.findViewById(com.selrania.zhaozhaolicai.R.id.system_tip)).getText().toString());
    }
}
