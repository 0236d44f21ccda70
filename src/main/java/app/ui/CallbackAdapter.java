/*
 * Callback that, once loading completes, marks the assets fragment as pull-refreshing, reports a
 * page view and requests its categories.
 */
package app.ui;

final class CallbackAdapter
{

    private AssetsFragment owner;

    public final void onLoadComplete()
    {
        owner.pullRefreshing = true;
        owner.reportPageView();
        owner.requestCategories();
    }

    CallbackAdapter(AssetsFragment owner)
    {
        this.owner = owner;
    }
}
