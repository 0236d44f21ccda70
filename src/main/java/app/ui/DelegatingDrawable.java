/*
 * Draws through a shared DrawableState: either its outline drawable alone, or its main drawable
 * with the overlay painted on top when the overlay is enabled; null parts are skipped.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class DelegatingDrawable
  extends Drawable
{
  final DrawableState delegate;
  
  public DelegatingDrawable(DrawableState paramDrawableState)
  {
    this.delegate = paramDrawableState;
  }
  
  public void draw(Canvas paramCanvas)
  {
    if (this.delegate.useOutline)
    {
      if (this.delegate.outline != null) {
        this.delegate.outline.draw(paramCanvas);
      }
    }
    else
    {
      if (this.delegate.drawable != null) {
        this.delegate.drawable.draw(paramCanvas);
      }
      if ((this.delegate.overlay != null) && (this.delegate.overlayEnabled)) {
        this.delegate.overlay.draw(paramCanvas);
      }
    }
  }
  
  /**
   * Alpha and color filter are ignored, and opacity is reported as 0, which is
   * PixelFormat.UNKNOWN.
   */
  public void setAlpha(int paramInt) {}
  
  public void setColorFilter(ColorFilter paramColorFilter) {}
  
  public int getOpacity()
  {
    return 0;
  }
}
