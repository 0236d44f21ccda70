/*
 * Draws a percentage as a ring chart. setProgress stores the value and invalidates the view so
 * onDraw runs again. onDraw derives every size from the view's current width and height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress view: a grey ring, an orange arc for the percent sold and the percent in the
 * middle.
 */
public class ProgressWheel extends View {
    private int progress;
    /**
     * The paint and the rectangle are fields that are reset on every draw rather than created
     * inside onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int percent) {
        this.progress = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the oval is inset by a full stroke on each
        // side. Because a stroke is centred on its path, half a stroke of margin remains. Example:
        // width 120 gives stroke 10 and an oval from 10 to 110.
        float stroke = getWidth() / 12f;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFEAEAEA);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFFFF632C);
        // The sweep starts at the top (-90 degrees) and runs 3.6 degrees per percent, so 25 gives
        // 90 degrees and 100 a full circle. The value is not clamped.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits a third of the text size below the centre, which centres the digits
        // vertically. Height 120 gives size 30 and baseline 70.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
    }
}
