/*
 * Wraps another scroll listener and forwards onScrollChanged only while the popup's anchor still
 * exists. The anchor is held as a WeakReference in a PopupWindow field read by reflection. The
 * Field, the window and the delegate are fixed at construction.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener
{
	final Field anchorField;
	final ViewTreeObserver.OnScrollChangedListener scrollListener;
	final PopupWindow popupWindow;
	
    PopupScrollListener(Field field, PopupWindow window, ViewTreeObserver.OnScrollChangedListener listener)
    {
      this.anchorField = field;
      this.popupWindow = window;
      this.scrollListener = listener;
    }

    @Override
    public final void onScrollChanged()
    {
      try
      {
        WeakReference anchorReference = (WeakReference) this.anchorField.get(this.popupWindow);
        if ((anchorReference != null) && (anchorReference.get() != null))
        {
          this.scrollListener.onScrollChanged();
        }
      }
      catch (IllegalAccessException e)
      {
    }
  }
}
