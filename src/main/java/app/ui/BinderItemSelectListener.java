/*
 * Moves the binder's pager to the selected index. A ScrollControlPager scrolls smoothly only when
 * its canScroll is true, while any other pager always scrolls smoothly.
 */
package app.ui;

import app.ui.PagerHost.ItemSelectListener;

final class BinderItemSelectListener implements ItemSelectListener {
	private PagerSelectionBinder binder;

	BinderItemSelectListener(PagerSelectionBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onItemSelected(int index) {
		if (binder.pager instanceof ScrollControlPager) {
			((ScrollControlPager) binder.pager).setCurrentItem(index,
					((ScrollControlPager) binder.pager).canScroll);
		} else {
			binder.pager.setCurrentItem(index, true);
		}
	}
}
