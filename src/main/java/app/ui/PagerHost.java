/*
 * Declares the contract for a paging view. It takes a ViewAdapter that supplies page views and a
 * count, moves to an item with optional smooth scrolling, notifies an ItemSelectListener, and
 * receives page scroll and selection callbacks. Nested types describe image-view wrappers for
 * Universal Image Loader and a refresh hook.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.util.LinkedHashSet;

public interface PagerHost {

    abstract class ViewAdapter {
        LinkedHashSet<View> views;

        public abstract View getView(View convertView, LinearLayout parent);
        public abstract int getCount();

        public ViewAdapter() {
            // The initial capacity is two; the set keeps insertion order and holds each view at
            // most once.
            this.views = new LinkedHashSet<>(2);
        }
    }

    interface ItemSelectListener {
        void onItemSelected(int position);
    }

    interface ImageViewAware {
        int getId();

        boolean isCollected();

        boolean setImageDrawable(Drawable drawable);

        boolean setImageBitmap(Bitmap bitmap);

        int getWidth();

        int getHeight();

        ViewScaleType getScaleType();

        View getWrappedView();
    }

    void setAdapter(ViewAdapter adapter);

    void setCurrentItem(int item, boolean smoothScroll);

    void setOnItemSelectListener(ItemSelectListener listener);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPx);

    void onPageSelected(int position);

    interface Refreshable {
        void refresh();
    }
}
