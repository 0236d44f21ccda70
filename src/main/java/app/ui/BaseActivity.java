package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Root activity of the app's screens (SplashScreenActivity, BaseFragmentActivity).
 */
public class BaseActivity extends FragmentActivity {
}
