/*
 * On each fit-system-windows pass, replaces the rectangle's top inset with what
 * AppCompatDelegateImplV7.ˊ returns for the delegate and that top; the other sides are left as
 * they are.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.app.AppCompatDelegateImplV7;

public class WindowInsetListener
  implements InsetsProvider.InsetsListener
{
  final AppCompatDelegateImplV7 delegate;
  
  public WindowInsetListener(AppCompatDelegateImplV7 paramAppCompatDelegateImplV7)
  {
    this.delegate = paramAppCompatDelegateImplV7;
  }
  
  public void onFitSystemWindows(Rect paramRect)
  {
    paramRect.top = AppCompatDelegateImplV7.ˊ(this.delegate, paramRect.top);
  }
}
