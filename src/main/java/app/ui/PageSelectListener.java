package app.ui;

final class PageSelectListener implements ItemSelectListener {
	private PagerSelectionBinder binder;

	PageSelectListener(PagerSelectionBinder binder) {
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
