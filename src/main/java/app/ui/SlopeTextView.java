/*
 * TextView drawn tilted about its center by the integer slope attribute, read as degrees, with 0
 * as the default.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public class SlopeTextView extends TextView{

	private int slope;

	public SlopeTextView(Context context, AttributeSet attributeSet)  {
		super(context,attributeSet);
		TypedArray attrs =context.obtainStyledAttributes(attributeSet, R.styleable.SlopeTextView);
		slope = attrs.getInt(0,0);
		attrs.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rotating the canvas before super.onDraw tilts everything drawn after it; slope 30 turns
		// the text 30 degrees clockwise around the view's midpoint.
		canvas.rotate(slope, getMeasuredWidth()/2, getMeasuredHeight()/2);
		super.onDraw(canvas);
	}

}
