/*
 * Relays load callbacks to a SettingLoginPasswordFragment. Failures and errors clear its progress
 * helper, then post the message through postError; a retry request sends message 2002 to the
 * fragment's handler.
 */
package app.ui;

final class LoadCallbackAdapter
  implements AdvLoader.FailCallback
{
  private SettingLoginPasswordFragment host;

  LoadCallbackAdapter(SettingLoginPasswordFragment fragment)
  {
    this.host = fragment;
  }

  @Override
  public final void onFailure(String paramString1, String paramString2)
  {
    // Only the second argument is shown to the user; the first is ignored.
    this.host.progressHelper.clear();
    SettingLoginPasswordFragment.postError(this.host, paramString2);
  }

  @Override
  public final void onRetry()
  {
    this.host.handler.sendEmptyMessage(2002);
  }

  @Override
  public final void onError(String paramString)
  {
    this.host.progressHelper.clear();
    SettingLoginPasswordFragment.postError(this.host, paramString);
  }
}
