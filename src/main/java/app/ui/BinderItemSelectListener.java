package app.ui;

final class BinderItemSelectListener implements PagerHost.ItemSelectListener {
    private PagerSelectionBinder binder;

    BinderItemSelectListener(PagerSelectionBinder pagerSelectionBinder) {
        this.binder = pagerSelectionBinder;
    }

    @Override
    public final void onItemSelected(int position) {
        this.binder.pager.setCurrentItem(position, false);
    }
}
