/*
 * Passes a view's height to BottomVerticalScrollBehavior.setHeight. The height is read only when
 * run, not when constructed, so the value is the view's height at run time.
 */
package app.ui;

import android.view.View;

import com.selrania.zhaozhaolicai.widget.bottomnavigation.BottomVerticalScrollBehavior;

public final class BehaviorHeightUpdater implements Runnable {
    private BottomVerticalScrollBehavior behavior;
    private View view;

    public BehaviorHeightUpdater(BottomVerticalScrollBehavior bottomVerticalScrollBehavior, View view2) {
        this.behavior = bottomVerticalScrollBehavior;
        view = view2;
    }

    @Override
    public final void run() {
        BottomVerticalScrollBehavior.setHeight(behavior, view.getHeight());
    }
}
