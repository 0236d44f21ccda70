/*
 * Handles the timeline button: it calls ShareDialogActivity.shareToWeChatTimeline with its owner,
 * then finishes that activity.
 */
package app.ui;

import android.view.View;

final class WeChatTimelineClickListener
  implements View.OnClickListener
{
  private ShareDialogActivity owner;
  
  WeChatTimelineClickListener(ShareDialogActivity owner)
  {
    this.owner = owner;
  }
  
  /**
   * Runs the owner's accessor step, then finishes the activity.
   */
  public final void onClick(View view)
  {
    ShareDialogActivity.shareToWeChatTimeline(this.owner);
    this.owner.finish();
  }
}
