/*
 * Runs a per-second countdown on the owner's handler: 7001 resets remaining to 90 and starts
 * ticking, 7000 reports the count and decrements it, and 7002 hands text to the listener.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler
{
  private CountdownController owner;
  
  CountdownHandler(CountdownController owner)
  {
    this.owner = owner;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 7000: 
      // Ticks report 90 down to 1, one per second, and the tick after that reports -1 and clears
      // any queued ticks.
      if (this.owner.remaining <= 0)
      {
        this.owner.listener.onCode(-1);
        this.owner.handler.removeMessages(7000);
      }
      else
      {
        this.owner.listener.onCode(this.owner.remaining);
        this.owner.remaining--;
        this.owner.handler.sendEmptyMessageDelayed(7000, 1000L);
      }
      break;
    case 7001: 
      this.owner.remaining = 90;
      this.owner.handler.sendEmptyMessage(7000);
      break;
    case 7002: 
      this.owner.listener.onText((String)msg.obj);
      break;
    }
  }
}
