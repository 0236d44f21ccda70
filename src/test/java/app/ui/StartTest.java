/*
 * Checks the start-up path from splash to guide or main screen without a server. Each test starts
 * with empty app preferences and the phone-state permission granted. The splash screen picks
 * between guide, cached ad and main from what those preferences hold, and every check reads the
 * next intent the application was asked to start.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selrania.zhaozhaolicai.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.time.Duration;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Clearing the preferences makes each test a first launch, since first_launch and
        // splash_adv are read from there. commit writes them before any activity is built.
        AccountHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    private static String nextStarted() {
        // This also removes the intent from the queue, so consecutive calls see successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensGuideOnFirstLaunchThenMain() {
        assertTrue(Robolectric.buildActivity(SplashScreenActivity.class).setup().get().isFinishing());
        assertEquals(GuideActivity.class.getName(), nextStarted());
        // Same preferences, second launch: it goes straight to main, so the first run must have
        // recorded the launch.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("app.ui.MainActivity", nextStarted());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // as the start command: the cached file is decoded for real
    public void splashWithCachedAdShowsItThenOpensMain() throws Exception {
        AdvItemBean ad = new AdvItemBean(new JSONObject().put("title", "ad"));
        ad.imgUrl = "http://127.0.0.1/ad.png";
        // The ad image goes into the image loader's disk cache under its URL, so the splash can
        // show it without a download.
        ImageLoader.getInstance().getDiskCache().save(ad.imgUrl, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(ad);
        out.close();
        // The ad is stored the way splash reads it back: Java-serialized, the bytes mapped one
        // char per byte by ISO-8859-1, then URL-encoded. first_launch false skips the guide.
        AccountHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("first_launch", false)
                .putString("splash_adv", URLEncoder.encode(bytes.toString("ISO-8859-1"), "UTF-8")).commit();

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.jump).getVisibility());
        // While the ad shows, nothing has started yet; 2 s of looper time then lets the ad's timer
        // run out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("app.ui.MainActivity", nextStarted());

        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.findViewById(R.id.jump).performClick();
        assertEquals("app.ui.MainActivity", nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideLastPageLeadsToMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        ((ViewGroup) guide.findViewById(R.id.guide_indicator)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Index 3 is the last guide page; there the jump button is hidden and only the page on
        // screen shows its experience button.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, guide.jumpButton.getVisibility());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.immediate_experience);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        assertEquals("app.ui.MainActivity", nextStarted());
        assertTrue(guide.isFinishing());
    }
}
