/*
 * Walks the app from the launcher as a user would, against a StubServer started only for this run.
 * Each pass settles timers and replies, prints the screen's visible text and saves a 480x800 PNG,
 * then builds whichever activity was started next from its intent. The guide is paged to its end
 * and its button tapped, since it is only left from there. The walk stops when nothing new was
 * started, when a screen throws on start, or after six screens.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.StubServer;

/**
 * The start command (README): mvn -q test -Dtest=StartApp. Starts the stand-in server, launches the
 * launcher as a user does, lets its timers run, follows the screens it opens (on the guide it pages to
 * the end and taps 立即体验), prints each screen's class and text and saves target/screens/N-Class.png.
 * Not part of the test suite (surefire runs only *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("stand-in server at " + server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        statusBar();
        try {
            Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // n counts screenshots, not passes. The guide branch uses two numbers, so fewer than
            // six activities may be walked: splash is 1, guide 2 and 3, the next screen 4.
            for (int n = 1; activity != null && n <= 6; n++) {
                settle();
                show(activity, n);
                if (activity instanceof GuideActivity) {
                    ViewPager pager = activity.findViewById(R.id.guide_viewPager);
                    // false jumps straight to the last index (a count of 4 gives 3), with no
                    // scroll animation left to run.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    settle();
                    show(activity, ++n);
                    // The pager also keeps neighbouring pages as children, so the button is taken
                    // from the page on screen and not by a plain findViewById.
                    pagerChild(pager).findViewById(R.id.immediate_experience).performClick();
                }
                // Taking the intent from the application's queue also removes it, so the next pass
                // sees only screens started after this one.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                activity = null;
                if (next != null) {
                    System.out.println("-> " + next.getComponent().getClassName());
                    try {
                        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next).setup().get();
                    } catch (RuntimeException e) {
                        // A crash on start is printed instead of failing the run, so the output of
                        // the screens seen so far is kept.
                        System.out.println("   the screen fails to start: " + e);
                    }
                }
            }
        } finally {
            System.clearProperty("api.base.url");
            server.stop();
        }
    }

    /**
     * Gives the display a status bar of a phone's height (Robolectric has none by default), so the
     * screenshots show what the translucent tinted bar covers. Robolectric's SystemUi is not public.
     */
    static void statusBar() throws Exception {
        // Every lookup goes by name, so a Robolectric build without these members fails here with
        // a reflection exception before any screen is built.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method set = systemUi.getMethod("setStatusBarBehavior",
                Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
        Method display = systemUi.getMethod("systemUiForDefaultDisplay");
        java.lang.reflect.Field standard = systemUi.getField("STANDARD_STATUS_BAR");
        set.setAccessible(true);
        display.setAccessible(true);
        standard.setAccessible(true);
        set.invoke(display.invoke(null), standard.get(null));
    }

    /** Runs the timers and lets the replies of the requests arrive. */
    private static void settle() throws InterruptedException {
        // Ten passes of 500 ms move the looper clock 5 s in all, enough for timers up to that
        // long. The real 100 ms sleeps give the server's threads time to post their replies.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static View pagerChild(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page on screen is the child whose left edge matches the scroll, e.g. left 960 at
            // scrollX 960; if none matches, the first child is used.
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        return pager.getChildAt(0);
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        // Measured and laid out by hand at a fixed 480x800, so every screenshot has the same size
        // whether or not a layout pass has run.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printText(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   screenshot " + file);
    }

    private static void printText(View view) {
        // A hidden view is skipped along with all its descendants, so only text a user could see
        // is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
