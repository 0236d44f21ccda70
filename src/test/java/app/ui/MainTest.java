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

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.lesscode.UpdateService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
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
 * Main screen (issue 4): tabs, upgrade notice and download, exit, push messages, install report.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        AccountManager.getInstance().clear();
    }

    @Test
    public void downloadWritesServedBytesAndOpensInstaller() throws Exception {
        // the build's own resource package is a real, if code-less, package
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        String url = MainApi.current.publish(2, "selrania-2.apk", apk, "新版本", "", false);
        Intent intent = new Intent(context, UpdateService.class).putExtra("download_url", url);
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        File file = UpdateService.getDownloadFile(service);
        assertEquals("selrania-2.apk", file.getName());
        ServerRule.await(() -> "新版本下载成功，开始安装。".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void installReportReachesServerOnce() throws Exception {
        new InstallReporter(context).reportInstall();
        ServerRule.await(() -> MainApi.current.installs.size() == 1);
        assertEquals("getui", MainApi.current.installs.get(0).getString("pushchannel"));
    }
}
