/*
 * Abstract per-axis measuring for a RecyclerView layout manager. create returns the horizontal
 * helper for orientation 0 and the vertical one for 1, and throws IllegalArgumentException for any
 * other value.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class OrientationHelper
{
  protected final RecyclerView.LayoutManager layoutManager;
  /**
   * Starts at Integer.MIN_VALUE; nothing in this class changes it.
   */
  public int lastMeasured = Integer.MIN_VALUE;
  
  public static OrientationHelper create(RecyclerView.LayoutManager paramLayoutManager, int paramInt)
  {
    switch (paramInt)
    {
    case 0: 
      return new HorizontalOrientationHelper(paramLayoutManager);
    case 1: 
      return new VerticalOrientationHelper(paramLayoutManager);
    }
    throw new IllegalArgumentException("invalid orientation");
  }
  
  private OrientationHelper(RecyclerView.LayoutManager paramLayoutManager)
  {
    this.layoutManager = paramLayoutManager;
  }
  
  public abstract int getTotalSpace();
  
  public abstract int getEndAfterPadding();
  
  public abstract int getStartAfterPadding();
  
  public abstract int getDecoratedStart(View paramView);
  
  public abstract int getMode();
  
  public abstract int getDecoratedEnd(View paramView);
  
  public abstract void offsetChildren(int paramInt);
  
  public abstract int getStartPadding();
  
  public abstract int getDecoratedMeasurement(View paramView);
  
  public abstract int getEndPadding();
  
  public abstract int getDecoratedMeasurementInOther(View paramView);
  
  public abstract int getTotalMeasurement();
  
  /**
   * The byte argument is ignored; this constructor only forwards to the private one and, unlike
   * it, is reachable from other classes in the package.
   */
  OrientationHelper(RecyclerView.LayoutManager paramLayoutManager, byte paramByte)
  {
    this(paramLayoutManager);
  }
}
