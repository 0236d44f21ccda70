package app.ui;

public final class DialogCallbackAdapter implements AdvLoader.SimpleCallback
{
  private RechargeConfirmFragment dialogHost;

  DialogCallbackAdapter(RechargeConfirmFragment host)
  {
    this.dialogHost = host;
  }

  @Override
  public final void onFailure(String failCode, String message)
  {
    // Only the exact code "401" posts 1005, which dismisses loadingDialog and shows the session-expired
    // state.
    if ("401".equals(failCode))
    {
      dialogHost.handler.sendEmptyMessage(1005);
      return;
    }
    RechargeConfirmFragment.sendErrorMessage(dialogHost, message);
  }

  @Override
  public final void onSuccess()
  {
    // Message 1004 dismisses loadingDialog and then calls onPageShown on the host activity.
    this.dialogHost.handler.sendEmptyMessage(1004);
  }
  
  @Override
  public final void onError(String msg) {
	  RechargeConfirmFragment.sendErrorMessage(dialogHost, msg);
  }
}
