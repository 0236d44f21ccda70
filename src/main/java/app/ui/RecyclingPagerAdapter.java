/*
 * A pager adapter that reuses page views. destroyItem parks a removed view in a scrap SparseArray
 * keyed by its position. instantiateItem looks up a scrap view for that position and passes it to
 * the subclass's getView to rebind. Only one view type is set up, so currentScrap and
 * scrapViews[0] are the same pile. notifyDataSetChanged moves held views into scrap and trims it
 * before the pager refreshes.
 */
package app.ui;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
	private final ViewRecycler recycleBin;

	public abstract View getView(int i, View view, ViewGroup viewGroup);

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	private RecyclingPagerAdapter(ViewRecycler viewRecycler) {
		recycleBin = viewRecycler;
		@SuppressWarnings("unchecked")
		SparseArray<View>[] sparseArrayArr = new SparseArray[1];
		for (int i = 0; i <= 0; i++) {
			sparseArrayArr[i] = new SparseArray<View>();
		}
		viewRecycler.viewTypeCount = 1;
		viewRecycler.currentScrap = sparseArrayArr[0];
		viewRecycler.scrapViews = sparseArrayArr;
	}

	@Override
	public void notifyDataSetChanged() {
		int i;
		ViewRecycler recycler = this.recycleBin;
		View[] views = recycler.tempViews;
		int[] types = recycler.tempViewTypes;
		boolean hasMultipleTypes = recycler.viewTypeCount > 1;
		SparseArray<View> scrap = recycler.currentScrap;
		for (i = views.length - 1; i >= 0; i--) {
			View view = views[i];
			if (view != null) {
				int type = types[i];
				views[i] = null;
				// -1 marks the slot as empty; views whose type is negative are dropped rather than
				// scrapped.
				types[i] = -1;
				if (type >= 0) {
					if (hasMultipleTypes) {
						scrap = recycler.scrapViews[type];
					}
					scrap.put(i, view);
					// Clearing the accessibility delegate stops a reused view from keeping the one
					// set for its old position.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						view.setAccessibilityDelegate(null);
					}
				}
			}
		}
		recycler = this.recycleBin;
		int extra = recycler.tempViews.length;
		int typeCount = recycler.viewTypeCount;
		SparseArray<View>[] scraps = recycler.scrapViews;
		for (i = 0; i < typeCount; i++) {
			SparseArray<View> scrapPile = scraps[i];
			int size = scrapPile.size();
			// Trims each pile to at most tempViews.length entries, removing from the highest key
			// down. For example, 5 scrap views with a length of 2 lose the 3 with the largest
			// positions; a pile no larger than the length loses nothing.
			int extraRemoved = size - extra;
			size--;
			for (int j = 0; j < extraRemoved; j++) {
				scrapPile.remove(scrapPile.keyAt(size));
				size--;
			}
		}
		super.notifyDataSetChanged();
	}

	@Override
	public final Object instantiateItem(ViewGroup parent, int position) {
		ViewRecycler recycler = this.recycleBin;
		View scrapView;
		if (recycler.viewTypeCount == 1) {
			scrapView = ViewRecycler.getScrapView(recycler.currentScrap, position);
		} else {
			scrapView = 0 < recycler.scrapViews.length ? ViewRecycler.getScrapView(recycler.scrapViews[0], position)
					: null;
		}
		// scrapView is null when nothing is parked for this position, and getView must then create
		// a new view.
		View view = getView(position, scrapView, parent);
		parent.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup parent, int position, Object object) {
		View view = (View) object;
		parent.removeView(view);
		ViewRecycler recycler = this.recycleBin;
		if (recycler.viewTypeCount == 1) {
			recycler.currentScrap.put(position, view);
		} else {
			recycler.scrapViews[0].put(position, view);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			view.setAccessibilityDelegate(null);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity check is
		// enough.
		return view == object;
	}
}
