/*
 * Ease-out curve f(t) = 1 + (t − 1)^5, with f(0) = 0 and f(1) = 1. For example, t = 0.5 gives
 * 0.96875.
 */
package app.ui;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    private AnimHost.AnimationRunner host;

    EaseOutQuintInterpolator(AnimHost.AnimationRunner runner) {
        this.host = runner;
    }

    @Override
    public final float getInterpolation(float input) {
        float n = input;
        n = n - 1.0f;
        return 1.0f + n * n * n * n * n;
    }
}
