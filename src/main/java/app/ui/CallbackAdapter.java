package app.ui;

final class CallbackAdapter
    implements PullRefreshLayout.RequestCallback
{

    private DialogHost2 owner;

    @Override
    public final void onLoadComplete()
    {
        DialogHost2 dialoghost2 = owner;
        dialoghost2.pullRefreshing = true;
        dialoghost2.reportPageView();
        dialoghost2.requestCategories();
    }

    CallbackAdapter(DialogHost2 dialoghost2)
    {
        owner = dialoghost2;
    }
}
