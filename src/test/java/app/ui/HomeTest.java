package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.HomeApi;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splashAdIsStoredForTheNextLaunch() throws Exception {
        SplashAdManager manager = SplashAdManager.getInstance(RuntimeEnvironment.getApplication());
        new AdvRequest(manager.context, "155", "1", "999", manager.cacheListener).request();
        final AccountHelper prefs = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        ServerRule.await(() -> prefs.getSplashAdv() != null);
        assertEquals(HomeApi.ads.get("155").get(0).getString("link"), prefs.getSplashAdv().link);
        assertNotEquals(null, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().get(prefs.getSplashAdv().imgUrl));
        assertTrue(prefs.getSplashAdv().imgUrl.startsWith(server.server.baseUrl()));
    }
}
