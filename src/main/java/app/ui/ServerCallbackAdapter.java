/*
 * Routes server-call results for a LoginActivity. Success and the "401" failure code become
 * handler messages, and any other failure or error passes its message text to
 * LoginActivity.access$3600.
 */
package app.ui;

public final class ServerCallbackAdapter implements ViewCallbacks.BaseCallback {
  private LoginActivity activity;

  ServerCallbackAdapter(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override
  public final void onFailure(String failCode, String message) {
    if ("401".equals(failCode))
      activity.handler.sendEmptyMessage(1004);
    else
      LoginActivity.access$3600(activity, message);
  }

  @Override
  public final void onSuccess() {
    // The returned instance is not kept; the call only runs before message 1001 is posted.
    UserSession.getInstance();
    activity.handler.sendEmptyMessage(1001);
  }
  
  @Override
  public final void onError(String msg) {
	  LoginActivity.access$3600(activity, msg);
  }
}
