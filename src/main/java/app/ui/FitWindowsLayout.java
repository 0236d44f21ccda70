/*
 * Linear layout that reports system window insets to one registered listener before handing them
 * to the default LinearLayout handling.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FitWindowsLayout extends LinearLayout implements InsetsProvider {
    private InsetsProvider.InsetsListener insetsListener;

    public FitWindowsLayout(Context context) {
        super(context);
    }

    public FitWindowsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnFitSystemWindowsListener(InsetsProvider.InsetsListener listener) {
        // Replaces any earlier listener; passing null stops the reporting.
        insetsListener = listener;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (insetsListener != null) {
            insetsListener.onInsetsChanged(insets);
        }
        // The listener sees the insets first; the default handling's result is what gets returned.
        return super.fitSystemWindows(insets);
    }
}
