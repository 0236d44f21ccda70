/*
 * Supplies the view outline using the same choice as drawing: the outline drawable when useOutline
 * is set, else the main drawable; the overlay never contributes, and a null choice leaves the
 * Outline untouched.
 */
package app.ui;

import android.graphics.Outline;

class DelegatingOutlineDrawable
  extends DelegatingDrawable
{
  public DelegatingOutlineDrawable(DrawableState paramDrawableState)
  {
    super(paramDrawableState);
  }
  
  public void getOutline(Outline paramOutline)
  {
    if (this.delegate.useOutline)
    {
      if (this.delegate.outline != null) {
        this.delegate.outline.getOutline(paramOutline);
      }
    }
    else if (this.delegate.drawable != null) {
      this.delegate.drawable.getOutline(paramOutline);
    }
  }
}
