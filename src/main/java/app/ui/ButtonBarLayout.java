/*
 * Decides between a row and a vertical stack inside onMeasure: it first measures with a relaxed
 * width, checks whether the children overflow, calls setStacked, and then measures again with the
 * real spec. lastWidth keeps the previous width so that a wider pass unstacks the bar and gives
 * the row a fresh chance to fit. setAllowStacking turns a stacked bar back into a row when
 * stacking is switched off and requests a new layout.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
* A special layout for the dialog buttons. When the screen is not wide enough to
* horizontally lay out the buttons, they'll become vertically stacked.
*/
public class ButtonBarLayout extends LinearLayout {
   /**
    * Read from the allowStacking style attribute in the constructor and false when unset.
    */
   private boolean allowStacking;
   /**
    * Starting at -1 makes the first measured width count as wider than the last.
    */
   private int lastWidth = -1;

   public ButtonBarLayout(Context context, AttributeSet attrs) {
       super(context, attrs);
       TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonBarLayout);
       this.allowStacking = ta.getBoolean(R.styleable.ButtonBarLayout_allowStacking, false);
       ta.recycle();
   }

   public void setAllowStacking(boolean allowStacking) {
       // An unchanged value returns early, so repeated calls do not trigger layout.
       if (this.allowStacking != allowStacking) {
           this.allowStacking = allowStacking;
           if (!this.allowStacking && getOrientation() == LinearLayout.VERTICAL) {
               setStacked(false);
           }
           requestLayout();
       }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       int widthSize = MeasureSpec.getSize(widthMeasureSpec);
       if (this.allowStacking) {
           // For example, width 400 after 300 unstacks before measuring, while 300 after 400 keeps
           // the current stack.
           if (widthSize > this.lastWidth && (getOrientation() == LinearLayout.VERTICAL ? 1 : 0) != 0) {
               setStacked(false);
           }
           this.lastWidth = widthSize;
       }
       boolean needsRemeasure = false;
       int initialWidthMeasureSpec;
       // Only a horizontal bar under this width mode gets the trial pass; any other case measures
       // once with the incoming spec unless stacking forces a second pass.
       if ((getOrientation() == LinearLayout.VERTICAL ? 1 : 0) == 0 && MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
           // measure with AT_MOST first to find out whether the buttons fit side by side
           initialWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, Integer.MIN_VALUE);
           needsRemeasure = true;
       } else {
           initialWidthMeasureSpec = widthMeasureSpec;
       }
       super.onMeasure(initialWidthMeasureSpec, heightMeasureSpec);
       if (this.allowStacking && (getOrientation() == LinearLayout.VERTICAL ? 1 : 0) == 0) {
           boolean stack;
           // API 11 and later read the too-small flag from the measured state; older versions
           // compare the summed child widths plus padding with the available width.
           if (Build.VERSION.SDK_INT >= 11) {
               stack = (ViewCompat.getMeasuredWidthAndState(this) & ViewCompat.MEASURED_STATE_MASK) == ViewCompat.MEASURED_STATE_TOO_SMALL;
           } else {
               int childWidthTotal = 0;
               int childCount = getChildCount();
               for (int i2 = 0; i2 < childCount; i2++) {
                   childWidthTotal += getChildAt(i2).getMeasuredWidth();
               }
               // E.g. padding 8 and 8 with children 150 and 200 gives 366, which stacks at width
               // 360 but not at 366.
               stack = getPaddingLeft() + childWidthTotal + getPaddingRight() > widthSize;
           }
           if (stack) {
               setStacked(true);
               needsRemeasure = true;
           }
       }
       if (needsRemeasure) {
           // The final pass uses the parent's original spec, so the reported size follows its
           // constraint in whichever orientation was chosen.
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       }
   }

   private void setStacked(boolean stacked) {
       setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
       setGravity(stacked ? 5 : 80); // right/bottom
       View spacer = findViewById(R.id.spacer);
       if (spacer != null) {
           spacer.setVisibility(stacked ? 8 : 4);
       }

       // Reverses the child order, e.g. A,B,C becomes C,B,A; setStacked is only called to change
       // orientation, so stacking and then unstacking restores the order.
       for (int i = getChildCount() - 2; i >= 0; i--) {
           bringChildToFront(getChildAt(i));
       }
   }
}
