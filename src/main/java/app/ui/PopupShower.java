/*
 * When run, shows the delegate's ॱˊ via showAtLocation over its ͺ view, calls
 * AppCompatDelegateImplV7.ॱ with the delegate, then fades ͺ from transparent to opaque. The
 * animator is stored on the delegate, and a HideAnimatorListener is attached to it.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatDelegateImplV7;

public class PopupShower implements Runnable {
    final AppCompatDelegateImplV7 delegate;

    public PopupShower(AppCompatDelegateImplV7 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        this.delegate.ॱˊ.showAtLocation(this.delegate.ͺ, 55, 0, 0);
        AppCompatDelegateImplV7.ॱ(this.delegate);
        // Alpha is reset to 0 before animating so the fade always starts from invisible rather
        // than from the current alpha.
        ViewCompat.setAlpha(this.delegate.ͺ, 0.0F);
        this.delegate.ॱᐝ = ViewCompat.animate(this.delegate.ͺ).alpha(1.0F);
        this.delegate.ॱᐝ.setListener(new HideAnimatorListener(this));
    }
}
