/*
 * Abstract base view for one bottom-navigation tab. Subclasses must assign container, titleView
 * and iconView before calling the setters that touch them; otherwise setLabel, setIcon,
 * setInactiveColor and setShowLabel throw. Widths, colours and label mode are stored in fields.
 * updateState applies colour and label visibility, and activate and deactivate add an animated
 * change of container's top padding.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One tab of BottomNavigationBar: an icon over a label. The selected tab takes the active colour
 * and moves its content up to activePaddingTop; the others take the inactive colour.
 */
public abstract class ExpandableRowView extends FrameLayout {
    int activePaddingTop;
    int inactivePaddingTop;
    int activeWidth;
    int inactiveWidth;
    int position;
    int activeColor;
    int inactiveColor;
    int backgroundColor;
    boolean showLabel;
    boolean isActive;
    View container;
    TextView titleView;
    ImageView iconView;

    public ExpandableRowView(Context context) {
        super(context);
        initView();
    }

    public ExpandableRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        // Setting params in the constructor means getLayoutParams is never null in
        // setInactiveWidth, even before the view has a parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInactiveWidth(int width) {
        inactiveWidth = width;
        ViewGroup.LayoutParams params = getLayoutParams();
        // The width is in pixels and is applied at once.
        params.width = width;
        setLayoutParams(params);
    }

    public void setActiveWidth(int width) {
        // Only stored; nothing in this class applies it.
        activeWidth = width;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        titleView.setText(label);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setActiveColor(int color) {
        // Unlike setInactiveColor, this does not refresh the view; the colour shows on the next
        // updateState.
        activeColor = color;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateState(isActive);
    }

    public void setItemBackgroundColor(int color) {
        // Stored only; it is not applied to the view here.
        backgroundColor = color;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        updateState(isActive);
    }

    /** Colours the label and icon for the state; without showLabel only the active tab has a label. */
    public void updateState(boolean active) {
        isActive = active;
        int color = active ? activeColor : inactiveColor;
        titleView.setTextColor(color);
        // INVISIBLE keeps the label's space, so icons don't shift. With showLabel false, only the
        // active tab's label is visible.
        titleView.setVisibility(active || showLabel ? View.VISIBLE : View.INVISIBLE);
        // SRC_IN replaces the icon's colours with the tint but keeps its alpha shape.
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        iconView.setSelected(active);
    }

    public void animateSelected(boolean animate, int duration) {
        // The animate flag is not read; the padding always animates over duration ms.
        animatePadding(activePaddingTop, duration);
    }

    public void animateDeselected(boolean animate, int duration) {
        animatePadding(inactivePaddingTop, duration);
    }

    private void animatePadding(int paddingTop, int duration) {
        // Starting from the current padding lets a new animation continue from wherever a running
        // one left the container.
        ValueAnimator animator = ValueAnimator.ofInt(container.getPaddingTop(), paddingTop);
        animator.addUpdateListener(new PaddingUpdateListener(this));
        animator.setDuration(duration);
        animator.start();
    }

    public final void activate(boolean animate, int duration) {
        // The colours change at once, before the padding animation starts.
        updateState(true);
        animateSelected(animate, duration);
    }

    public final void deactivate(boolean animate, int duration) {
        updateState(false);
        animateDeselected(animate, duration);
    }
}
