/*
 * Holds an ApiResult as its Dispatcher, an interface for delivering a Response and for creating
 * one from a status, two codes and a payload.
 */
package app.ui;

public final class ResultHolder {
  public final Dispatcher dispatcher;

  public ResultHolder(ApiResult api) {
    this.dispatcher = api;
  }

  public abstract interface Dispatcher {
    public abstract void deliver(ApiResult.Response data);
    public abstract ApiResult.Response createMessage(int status, int connCode, int timeoutCode, Object response);
  }
}
