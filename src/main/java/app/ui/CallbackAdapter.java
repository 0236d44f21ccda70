package app.ui;

final class CallbackAdapter
{

    private AssetsFragment owner;

    public final void onLoadComplete()
    {
        AssetsFragment dialoghost2 = owner;
        dialoghost2.pullRefreshing = true;
        dialoghost2.reportPageView();
        dialoghost2.requestCategories();
    }

    CallbackAdapter(AssetsFragment dialoghost2)
    {
        owner = dialoghost2;
    }
}
