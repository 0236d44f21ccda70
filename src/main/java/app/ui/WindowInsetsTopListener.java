/*
 * Adjusts the top system-window inset before a view handles window insets. The top value is passed
 * through AppCompatDelegateImplV7.ˊ for the owning delegate. When the result differs, the insets
 * are rebuilt with that top and the original left, right and bottom, and then the default inset
 * handling runs.
 */
package app.ui;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.view.View;

public class WindowInsetsTopListener implements OnApplyWindowInsetsListener {
    final AppCompatDelegateImplV7 delegate;

    public WindowInsetsTopListener(AppCompatDelegateImplV7 appCompatDelegateImplV7) {
        this.delegate = appCompatDelegateImplV7;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int newTop;
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        newTop = AppCompatDelegateImplV7.ˊ(this.delegate, systemWindowInsetTop);
        // Equal values keep the original insets object; for example, a top of 48 returned as 48
        // skips the rebuild.
        if (systemWindowInsetTop != newTop) {
            windowInsetsCompat = windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), newTop, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        }
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }
}
