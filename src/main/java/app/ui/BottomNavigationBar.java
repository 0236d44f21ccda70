/*
 * Builds a bottom tab bar from a layout that holds an overlay, a background container and a row of
 * tab views, and tracks which tab is selected. Callers add TabItem objects to tabs, then call
 * setUpTab once per item in the same order, because selectTab looks views up in tabViews by the
 * position that setUpTab stores. selectTab asks the optional TabSelectionListener first, then
 * switches the active view in a way that depends on mode. In mode 2 the bar's background also
 * takes the selected tab's color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrania.zhaozhaolicai.R;

import java.util.ArrayList;

public class BottomNavigationBar extends FrameLayout {
    // Created once when the class loads; the instance is not kept.
    static {
        new LinearOutSlowInInterpolator();
    }

    /**
     * Only values 1 and 2 change behaviour here: 1 shows labels and activates with the first flag
     * true, 2 recolors the container. Any other value still updates selectedPosition without
     * touching the views.
     */
    public int labelMode = 0;
    public int mode = 0;
    private boolean suppressed = false;
    public ArrayList<TabItem> tabs = new ArrayList<>();
    public ArrayList<ExpandableRowView> tabViews = new ArrayList<>();
    public FrameLayout container;
    public LinearLayout itemContainer;
    public TabSelectionListener selectionListener;
    /**
     * -1 means no tab has been selected yet, so the first selectTab neither deactivates a view nor
     * notifies the listener.
     */
    private int selectedPosition = -1;
    public int selectedTab = 0;
    private int activeColor;
    private int inactiveColor;
    public int selectedItemBackgroundColor;
    /**
     * Passed to each activate and deactivate call; revealDuration below is used only by the mode 2
     * circular reveal.
     */
    private int animationDuration = 200;
    private int revealDuration = 500;
    public FrameLayout overlay;

    /**
     * Passes false for skipAnimation, so in mode 2 the new color arrives through the circular
     * reveal, not an immediate setBackgroundColor.
     */
    static void selectTabAnimated(BottomNavigationBar bar, int position) {
        bar.selectTab(position, false);
    }

    public BottomNavigationBar(Context context) {
        super(context);
        initView();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors: the bar fills the parent's width, takes its height from a
     * dimension resource, and inflates its children into itself before the three child views are
     * looked up.
     */
    private void initView() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) this.getContext().getResources().getDimension(R.dimen.bottom_navigation_height)));
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View content = inflater.inflate(R.layout.bottom_navigation_bar_container, this, true);
        this.overlay = (FrameLayout) content.findViewById(R.id.bottom_navigation_bar_overLay);
        this.container = (FrameLayout) content.findViewById(R.id.bottom_navigation_bar_container);
        this.itemContainer = (LinearLayout) content.findViewById(R.id.bottom_navigation_bar_item_container);
        this.activeColor = CardNumberMasker.getDefaultColor(this.getContext());
        // -1 is passed unchanged to every tab view in setUpTab.
        this.selectedItemBackgroundColor = -1;
        this.inactiveColor = Color.LTGRAY;
        ViewCompat.setElevation(this, this.getContext().getResources().getDimension(R.dimen.bottom_navigation_elevation));
        this.setClipToPadding(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The stored position comes from tabs.indexOf, so tabItem must already be in tabs or the view
     * gets -1. A zero iconRes gives no icon, and a zero activeColor falls back to the bar's
     * default active color.
     */
    public void setUpTab(ExpandableRowView rowView, TabItem tabItem, int inactiveWidth, int activeWidth) {
        rowView.setInactiveWidth(inactiveWidth);
        rowView.setActiveWidth(activeWidth);
        rowView.setPosition(this.tabs.indexOf(tabItem));
        rowView.setOnClickListener(new TabItemClickListener(this));
        this.tabViews.add(rowView);
        Context context = this.getContext();
        rowView.setLabel(tabItem.label);
        rowView.setIcon(tabItem.iconRes != 0 ? ContextCompat.getDrawable(context, tabItem.iconRes) : null);
        int color = tabItem.activeColor != 0 ? context.getResources().getColor(tabItem.activeColor) : -1;
        if (color != -1) {
            rowView.setActiveColor(color);
        } else {
            rowView.setActiveColor(this.activeColor);
        }

        rowView.setInactiveColor(this.inactiveColor);
        rowView.setItemBackgroundColor(this.selectedItemBackgroundColor);
        // Labels appear only in mode 1.
        rowView.setShowLabel(this.mode == 1);

        this.itemContainer.addView(rowView);
    }

    /**
     * The veto check runs even when newPosition is already selected. Example in mode 2:
     * selectTab(0, true) sets the container color directly with no callback, then selectTab(2,
     * false) calls onTabSelected(2), deactivates view 0, activates view 2 and runs the reveal.
     */
    public final void selectTab(int newPosition, boolean skipAnimation) {
        if (this.selectionListener != null && !this.selectionListener.shouldSelectTab(newPosition)) {
            return;
        }
        int previousSelected = this.selectedPosition;
        // The listener is told before any view changes, and not for the first selection or a
        // repeat of the current one.
        if (this.selectionListener != null && previousSelected != -1 && previousSelected != newPosition) {
            this.selectionListener.onTabSelected(newPosition);
        }
        if (this.selectedPosition != newPosition) {
            if (this.mode == 1) {
                if (this.selectedPosition != -1) {
                    this.tabViews.get(this.selectedPosition).deactivate(true, this.animationDuration);
                }
                this.tabViews.get(newPosition).activate(true, this.animationDuration);
            } else if (this.mode == 2) {
                if (this.selectedPosition != -1) {
                    this.tabViews.get(this.selectedPosition).deactivate(false, this.animationDuration);
                }
                this.tabViews.get(newPosition).activate(false, this.animationDuration);
                ExpandableRowView view = this.tabViews.get(newPosition);
                // In this mode the bar takes the selected tab's background color.
                if (skipAnimation) {
                    this.container.setBackgroundColor(view.backgroundColor);
                } else {
                    AnnouncementInfo.startCircularReveal(view, this.container, this.overlay, view.backgroundColor, this.revealDuration);
                }
            }
            // Updated for every mode, so a later call deactivates the right view even after a mode
            // change.
            this.selectedPosition = newPosition;
        }
    }

    /**
     * Returning false from shouldSelectTab cancels the selection with no view changes.
     */
    public interface TabSelectionListener {
        void onTabSelected(int position);

        boolean shouldSelectTab(int position);
    }
}
