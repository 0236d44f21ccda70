package app.ui;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public final class HintVisibilityAnimListener extends ViewPropertyAnimatorListenerAdapter {
    final TextInputLayout layout;

    public HintVisibilityAnimListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override // android.support.v4.view.ViewPropertyAnimatorListener
    public final void onAnimationStart(View view) {
        // The view is shown as the animation starts so it can be seen while animating.
        view.setVisibility(View.VISIBLE);
    }
}
