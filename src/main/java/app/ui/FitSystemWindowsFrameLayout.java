/*
 * Frame layout that lets one registered listener see the system window insets each time
 * fitSystemWindows runs.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FitSystemWindowsFrameLayout extends FrameLayout implements InsetsProvider {

    private InsetsListener listener;

    public FitSystemWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void setOnFitSystemWindowsListener(InsetsListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (listener != null) {
            // The listener sees the same Rect before the superclass handles it, and the
            // superclass's result is returned unchanged.
            listener.onFitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

}
