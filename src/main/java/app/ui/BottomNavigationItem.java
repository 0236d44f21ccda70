/*
 * A bottom navigation tab that inflates its own layout and takes its active and inactive top
 * paddings from dimension resources. It adds a title scale animation to the base class's selection
 * animations. initView fills the inherited container, title and icon fields before delegating to
 * the base initView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class BottomNavigationItem extends ExpandableRowView {
    private float selectedScale;

    public BottomNavigationItem(Context context) {
        super(context);
    }

    public BottomNavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    final void initView() {
        // The int cast truncates dimension values to whole pixels; for example, 6.5px becomes 6.
        activePaddingTop = (int) getResources().getDimension(R.dimen.classic_height_top_padding_active);
        inactivePaddingTop = (int) getResources().getDimension(R.dimen.classic_height_top_padding_inactive);
        // Because attachToRoot is true, the returned view is this item itself, and the lookups
        // below search its newly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.classic_bottom_navigation_item, this, true);
        container = view.findViewById(R.id.classic_bottom_navigation_container);
        titleView = (TextView) view.findViewById(R.id.classic_bottom_navigation_title);
        iconView = (ImageView) view.findViewById(R.id.classic_bottom_navigation_icon);
        // At 1.0, selection animates the title to its normal size, the same end scale that
        // deselection uses.
        selectedScale = 1.0F;
        super.initView();
    }

    @Override
    public final void animateSelected(boolean tapped, int duration) {
        // The title scale runs for the same duration as the base selection animation started after
        // it.
        titleView.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration(duration).start();
        super.animateSelected(tapped, duration);
    }

    @Override
    public final void animateDeselected(boolean tapped, int duration) {
        titleView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(duration).start();
        super.animateDeselected(tapped, duration);
    }

    @Override
    public final void updateState(boolean hasFocus) {
        super.updateState(hasFocus);
    }
}
