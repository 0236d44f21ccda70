/*
 * A bottom-navigation item whose width animates between its active and inactive widths. initView
 * reads the top paddings, inflates the item layout and binds the container, title and icon before
 * the base class finishes setup. Selecting the item grows its width and scales the title to full
 * size; deselecting shrinks the width and hides the title at once. WidthAnimation moves the layout
 * width from the width at creation toward a target on each frame.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class ShiftingNavItem extends ExpandableRowView {
    public ShiftingNavItem(final Context context) {
        super(context);
    }

    public ShiftingNavItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiftingNavItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    final void initView() {
        // The int casts drop any fractional pixels from the dimension values.
        this.activePaddingTop =
            (int)this.getResources().getDimension(R.dimen.shifting_height_top_padding_active);
        this.inactivePaddingTop =
            (int)this.getResources().getDimension(R.dimen.shifting_height_top_padding_inactive);

        // Passing true for attachToRoot adds the inflated views to this item, so inflate returns
        // this view and the lookups below search its children.
        final View layout = LayoutInflater.from(this.getContext()).inflate(
            R.layout.shifting_bottom_navigation_item, this, true);
        this.container = layout.findViewById(R.id.shifting_bottom_navigation_container);

        this.titleView = (TextView)layout.findViewById(R.id.shifting_bottom_navigation_title);
        this.iconView = (ImageView)layout.findViewById(R.id.shifting_bottom_navigation_icon);

        // Runs last so the base setup happens after the views and paddings above are assigned.
        super.initView();
    }

    @Override
    public final void animateSelected(final boolean enableShiftingMode, final int duration) {
        super.animateSelected(enableShiftingMode, duration);

        // The width grows to activeWidth over the same duration as the title's scale-up.
        final WidthAnimation animation = new WidthAnimation(this, this.activeWidth);
        animation.setDuration(duration);
        this.startAnimation(animation);
        this.titleView.animate().scaleY(1.0F).scaleX(1.0F).setDuration(duration).start();
    }

    @Override
    public final void animateDeselected(final boolean enableShiftingMode, final int duration) {
        super.animateDeselected(enableShiftingMode, duration);

        final WidthAnimation animation = new WidthAnimation(this, this.inactiveWidth);
        animation.setDuration(duration);
        this.startAnimation(animation);
        // Deselection hides the title instantly instead of animating it, so only the width shrinks
        // over time.
        this.titleView.setScaleY(0.0F);
        this.titleView.setScaleX(0.0F);
    }

    @Override
    public final void updateState(final boolean isActive) {
        super.updateState(isActive);
    }

    public final class WidthAnimation extends Animation {
        private ShiftingNavItem view;
        private int               startWidth;
        private int               targetWidth;

        public WidthAnimation(final ShiftingNavItem view, final int targetWidth) {
            super();
            this.view = view;
            this.targetWidth = targetWidth;
            // The start width is taken when the animation is built, so a new animation started
            // mid-way continues from the width already reached.
            this.startWidth = view.getWidth();
        }

        @Override
        protected final void applyTransformation(final float value, final Transformation transform) {
            // Linear interpolation: going from 100 to 160 at value 0.5 gives 100 + (int)(60 * 0.5)
            // = 130, and the int cast truncates toward zero.
            final int nextWidth = startWidth + (int)((targetWidth - startWidth) * value);
            // Each frame writes the width into the existing layout params and requests a new
            // layout, so the view needs non-null layout params, which it gets once attached to a
            // parent.
            this.view.getLayoutParams().width = nextWidth;
            this.view.requestLayout();
        }

        @Override
        public final void initialize(final int width, final int height, final int containerWidth, final int containerHeight) {
            super.initialize(width, height, containerWidth, containerHeight);
        }

        @Override
        public final boolean willChangeBounds() {
            // Returning true tells the animation framework that the view's bounds change during
            // the animation.
            return true;
        }
    }
}
