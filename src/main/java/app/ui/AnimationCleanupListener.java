/*
 * Animation listener that clears the host's runningAnimation field when an animation ends, but
 * only if that animation is still the one recorded there, so a newer animation that replaced it
 * stays recorded.
 */
package app.ui;

import android.view.animation.Animation;

final class AnimationCleanupListener implements Animation.AnimationListener {

    final StringCipher target;

    AnimationCleanupListener(StringCipher host) {
        target = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (target.runningAnimation == animation) {
            target.runningAnimation = null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
