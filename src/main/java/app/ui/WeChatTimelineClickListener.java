package app.ui;

import android.view.View;

final class WeChatTimelineClickListener
  implements View.OnClickListener
{
  private ShareDialogActivity owner;
  
  WeChatTimelineClickListener(ShareDialogActivity paramShareDialogActivity)
  {
    this.owner = paramShareDialogActivity;
  }
  
  /**
   * Runs the owner's accessor step, then finishes the activity.
   */
  public final void onClick(View paramView)
  {
    ShareDialogActivity.shareToWeChatTimeline(this.owner);
    this.owner.finish();
  }
}
