/*
 * Implements a Snackbar callback interface. Its one method creates the shared SnackbarManager on
 * first use, then synchronizes on that manager's lock.
 */
package app.ui;

import android.support.design.widget.Snackbar;

public final class SnackbarCallback
  implements Snackbar.u2ca.iF
{
  Snackbar snackbar;

  /**
   * Only this constructor keeps a snackbar; the public one leaves the field null.
   */
  SnackbarCallback(Snackbar snackbar)
  {
    this.snackbar = snackbar;
  }

  public SnackbarCallback()
  {
  }

  @Override
  public final void ˊ()
  {
    if (SnackbarManager.instance == null)
      SnackbarManager.instance = new SnackbarManager();

    SnackbarManager manager = SnackbarManager.instance;
    Object lock = manager.lock;
    // only acquires and releases the manager's lock
    synchronized (lock)
    {
      return;
    }
  }
}
