/*
 * Routes a login service result to LoginActivity: on completion it posts message 1001 when ready
 * is set or otherwise calls proceedLogin, and both error paths show the error text.
 */
package app.ui;

final class ServiceCallbackAdapter implements ApiCallbacks.ResultCallback {
  private LoginActivity owner;

  ServiceCallbackAdapter(LoginActivity loginActivity) {
    this.owner = loginActivity;
  }

  @Override
  public final void onComplete() {
    if (this.owner.ready) {
      this.owner.handler.sendEmptyMessage(1001);
    } else {
      LoginActivity.proceedLogin(this.owner);
    }
  }

  @Override
  public final void onError(String errMsg) {
    LoginActivity.showErrorMessage(this.owner, errMsg);
  }

  @Override
  public final void onFailure(String str, String errMsg) {
    LoginActivity.showErrorMessage(this.owner, errMsg);
  }
}
