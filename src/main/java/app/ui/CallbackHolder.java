/*
 * Pairs one ValidateCallback with an error listener; the callback reads both the listener and the
 * public context field from this holder.
 */
package app.ui;

import android.content.Context;

public final class CallbackHolder {
  public final ValidateCallback callback = new ValidateCallback(this);
  ValueProvider.ErrorListener listener;
  public Context context;

  public CallbackHolder(ValueProvider.ErrorListener listener) {
    this.listener = listener;
  }
}
