/*
 * A TextView that scrolls its text as a marquee repeating without end. It reports itself as always
 * focused and passes on only focus gains, which keeps TextView's focus-driven marquee running.
 * setContentText pads short text with spaces until it is wider than the view, so that it scrolls.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * @description 有跑马灯的TextView
 *
 */
public class MarqueeTextView
  extends TextView
{
  public MarqueeTextView(Context context)
  {
    this(context, null);
  }
  
  public MarqueeTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.textViewStyle);
  }
  
  public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    // -1 repeats the marquee without end.
    setMarqueeRepeatLimit(-1);
    setFocusableInTouchMode(true);
  }
  
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
  {
    // Focus losses never reach TextView, so it keeps the focused state the marquee needs.
    if (focused) {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
  }
  
  public void onWindowFocusChanged(boolean hasWindowFocus)
  {
    if (hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
    }
  }
  
  public void setContentText(String text)
  {
	  
	//减去左右padding的宽度，文本再长，也不能超过这个宽度  
    int textWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    
    TextPaint tp = new TextPaint();  
    tp.set(getPaint());  
    tp.setTextSize(getTextSize());
    
    //文本宽度未超过可用宽度时，在两侧补空格，直到超出为止
    for (float w = tp.measureText(text); w <= textWidth; w = tp.measureText(text)) {  
    	 // Adds one space on each side per pass, so the loop stops at the first width over
    	 // textWidth. Before layout, textWidth is at most 0, so non-empty text skips the loop.
    	 text = " " + text + " ";  
         tp = new TextPaint();  
         tp.set(getPaint());  
         tp.setTextSize(getTextSize());
    }  
    
    setText(text);
  }

  public boolean isFocused()
  {
    // Always true, so TextView treats the view as focused and the marquee runs without real focus.
    return true;
  }
}
