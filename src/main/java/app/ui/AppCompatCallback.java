/*
 * Forwards update notifications to the static AppCompatDelegateImplV7.ˊ with the wrapped delegate;
 * detach notifications are ignored.
 */
package app.ui;

import android.support.v7.app.AppCompatDelegateImplV7;

public class AppCompatCallback
  implements CompatCallbacks.CompatCallback
{
  final AppCompatDelegateImplV7 delegate;
  
  public AppCompatCallback(AppCompatDelegateImplV7 paramAppCompatDelegateImplV7)
  {
    this.delegate = paramAppCompatDelegateImplV7;
  }
  
  public void onUpdate()
  {
    AppCompatDelegateImplV7.ˊ(this.delegate);
  }
  
  public void onDetach() {}
}
