/*
 * Vertical-axis measurements for a RecyclerView layout manager. Each override reads the fields ι,
 * ˊॱ, ॱˋ and ˏॱ of ˊ, or a child's layout params, and returns a top- or bottom-based extent,
 * position or padding. Wherever ˊ.ˊॱ is null, its padding counts as zero.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class VerticalOrientationHelper extends OrientationHelper {
  VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
    super(layoutManager, (byte) 0);
  }

  @Override
  public final int ˋ() {
    int padding = 0;
    
    if (ˊ.ˊॱ != null)
        padding = ˊ.ˊॱ.getPaddingBottom();
    
    // ι minus the bottom padding; e.g. ι 1000 and padding 24 give 976.
    return ˊ.ι - padding;
  }

  @Override
  public final int ˏ() {
    return ˊ.ι;
  }

  @Override
  public final void ˎ(int amount) {
	  // The amount is passed unchanged to ʽ on ˊ.
	  ˊ.ʽ(amount);
  }

  @Override
  public final int ˎ() {
    int padding = 0;
    
    if (ˊ.ˊॱ != null)
        padding = ˊ.ˊॱ.getPaddingTop();
    
    return padding;
  }

  @Override
  public final int ˋ(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Adds the top and bottom margins to LayoutManager.ˎ(view); e.g. 100 with margins 8 and 8
    // gives 116.
    return RecyclerView.LayoutManager.ˎ(view) + (params.topMargin + params.bottomMargin);
  }

  @Override
  public final int ˎ(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Cross-axis counterpart that adds the left and right margins instead.
    return RecyclerView.LayoutManager.ˊ(view) + (params.leftMargin + params.rightMargin);
  }

  @Override
  public final int ˏ(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // The bottom edge is pushed down by LayoutManager.ʼ(view) and the bottom margin.
    return view.getBottom() + RecyclerView.LayoutManager.ʼ(view) + params.bottomMargin;
  }

  @Override
  public final int ॱ(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // The top edge is moved up by LayoutManager.ʻ(view) and the top margin; e.g. top 50, 10 and
    // margin 4 give 36.
    return view.getTop() - RecyclerView.LayoutManager.ʻ(view) - params.topMargin ;
  }

  @Override
  public final int ॱ() {
    int footer = 0;
    
    if (ˊ.ˊॱ != null)
        footer = ˊ.ˊॱ.getPaddingTop();
    
    if (ˊ.ˊॱ != null)
        footer += ˊ.ˊॱ.getPaddingBottom();
    
    // Space left after both paddings; e.g. ι 1000, top 16 and bottom 24 give 960.
    return ˊ.ι - footer;
  }

  @Override
  public final int ˊ() {
    int padding = 0;
    
    if (ˊ.ˊॱ != null)
      padding = ˊ.ˊॱ.getPaddingBottom();
    
    return padding;
  }

  @Override
  public final int ʻ() {
    return ˊ.ॱˋ;
  }

  @Override
  public final int ᐝ() {
    return ˊ.ˏॱ;
  }
}
