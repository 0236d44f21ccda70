/*
 * Defines an abstract action-bar base where subclasses must supply isShowing and
 * getDisplayOptions, and every other hook has a do-nothing default: setters ignore their input,
 * queries return false or null, and hideOnContentScroll throws. The nested ActionBarLayoutParams
 * adds a gravity value to margin layout params, and ActionBarDisplayInfo is an abstract source of
 * a custom view, title, subtitle and icon.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarImpl {
  public abstract boolean isShowing();

  public Context getThemedContext() {
    return null;
  }

  public void setHideOnContentScrollEnabled(boolean hideOnContentScroll) {}

  /**
   * Unlike the other defaults, this one fails with UnsupportedOperationException, so any subclass
   * that can hide on scroll has to override it.
   */
  public void hideOnContentScroll() {
    throw new UnsupportedOperationException(
        "Hide on content scroll is not supported in " + "this action bar configuration.");
  }

  public void setWindowTitle(CharSequence title) {}

  public abstract int getDisplayOptions();

  public void onConfigurationChanged(Configuration newConfig) {}

  public void setTitleVisible(boolean visible) {}

  /**
   * Package-private, and false by default, meaning no expanded view was collapsed.
   */
  boolean collapseActionView() {
    return false;
  }
  
  /**
   * Returns null by default, so callers must cope with no action mode being started.
   */
  public SnackbarContainer.ActionModeCallback startActionMode(AppCompatDelegateImplV7.if_ cb) {
      return null;
  }

  public boolean hasExpandedActionView() {
      return false;
  }

  public boolean isTitleTruncated() {
      return false;
  }

  public boolean onKeyShortcut(int keyCode, KeyEvent ev) {
      return false;
  }

  public void setWindowVisibility(boolean visible) {}

  public void dismissPopups() {}

  public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
      public int gravity;

      public ActionBarLayoutParams() {
          super(-2, -2);
          this.gravity = 0;
          // Params built in code get this fixed gravity, while the other constructors start from
          // 0.
          this.gravity = 8388627;
      }

      public ActionBarLayoutParams(Context c, AttributeSet attrs) {
          super(c, attrs);
          this.gravity = 0;
          TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
          // Falls back to 0 when layout_gravity is not set; the TypedArray must be recycled only
          // after this read.
          this.gravity = a.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
          a.recycle();
      }

      public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
          super(source);
          // A plain ViewGroup source carries no gravity, so it stays 0.
          this.gravity = 0;
      }

      public ActionBarLayoutParams(ActionBarLayoutParams source) {
          super(source);
          this.gravity = 0;
          // Copies the gravity along with the margins, so a copy lays out like its source.
          this.gravity = source.gravity;
      }
  }

  public abstract static class ActionBarDisplayInfo {
      public abstract View getCustomView();

      public abstract CharSequence getTitle();

      public abstract CharSequence getSubtitle();

      public abstract Drawable getIcon();
  }
}
