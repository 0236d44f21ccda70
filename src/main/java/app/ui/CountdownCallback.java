/*
 * Turns loader outcomes into messages for the owning controller's handler: success posts 7001,
 * which starts the countdown, while failure and error both post 7002 carrying the message text.
 */
package app.ui;

import android.os.Message;

public final class CountdownCallback implements AdvLoader.SimpleCallback
{
  private CountdownController owner;
  
  CountdownCallback(CountdownController owner)
  {
    this.owner = owner;
  }
  
  public final void onFailure(String code, String message)
  {
    // Only the message text travels in the message; the failure code is dropped.
    Message localMessage = Message.obtain();
    localMessage.what = 7002;
    localMessage.obj = message;
    this.owner.handler.sendMessage(localMessage);
  }
  
  public final void onSuccess()
  {
    this.owner.handler.sendEmptyMessage(7001);
  }
  
  public final void onError(String message)
  {
    Message localMessage = Message.obtain();
    localMessage.what = 7002;
    localMessage.obj = message;
    this.owner.handler.sendMessage(localMessage);
  }
}
