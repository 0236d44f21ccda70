package app.ui;

final class LoadCallbackAdapter
  implements AdvLoader.FailCallback
{
  private ProgressHost host;

  LoadCallbackAdapter(ProgressHost paramProgressHost)
  {
    this.host = paramProgressHost;
  }

  @Override
  public final void onFailure(String paramString1, String paramString2)
  {
    this.host.progressHelper.dismiss();
    ProgressHost.access$3800(this.host, paramString2);
  }

  @Override
  public final void onRetry()
  {
    this.host.handler.sendEmptyMessage(2002);
  }

  @Override
  public final void onError(String paramString)
  {
    this.host.progressHelper.dismiss();
    ProgressHost.access$3800(this.host, paramString);
  }
}
