/*
 * A ListView that takes its background and divider from theme attributes and hands chosen items to
 * a MenuBuilder. Taps on rows and dispatchItem calls both end in callback.performItem with a null
 * view and flags 0. setCallback must therefore run before any row is tapped or item dispatched.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ThemedListView extends ListView implements MenuBuilder.Callback, ItemBinder, AdapterView.OnItemClickListener {
    private static final int[] THEME_ATTRS;
    
    static {
        // Index 0 is the background and index 1 the divider; the constructor's hasValue checks use
        // these indexes.
        int[] theme_attrs = new int[2];
        theme_attrs[0] = android.R.attr.background;
        theme_attrs[1] = android.R.attr.divider;
        THEME_ATTRS = theme_attrs;
    }
    
    private MenuBuilder callback;
    
    public ThemedListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }
    
    public ThemedListView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs);
        this.setOnItemClickListener(this);
        TypedArray styled = ctx.obtainStyledAttributes(attrs, THEME_ATTRS, defStyle, 0);
        android.support.v7.appcompat.R pattrs = new android.support.v7.appcompat.R(ctx, styled);
        // An attribute set neither in XML nor in the style leaves the ListView's own default in
        // place.
        if (pattrs.typedArray.hasValue(0)) {
            this.setBackgroundDrawable(pattrs.getDrawable(0));
        }
        if (pattrs.typedArray.hasValue(1)) {
            this.setDivider(pattrs.getDrawable(1));
        }
        pattrs.typedArray.recycle();
    }
    
    @Override
    public final void setCallback(MenuBuilder callback) {
        this.callback = callback;
    }
    
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.setChildrenDrawingCacheEnabled(false);
    }
    
    @Override
    public final boolean dispatchItem(ExpandedMenuItem item) {
        return callback.performItem(item, null, 0);
    }
    
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each row item is cast to ExpandedMenuItem, so the adapter must hold only those.
        Object item = this.getAdapter().getItem(position);
        this.callback.performItem((ExpandedMenuItem) item, null, 0);
    }
}
