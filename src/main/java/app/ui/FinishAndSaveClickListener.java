package app.ui;

import android.view.View;

final class FinishAndSaveClickListener
  implements View.OnClickListener
{
  private ShareDialogActivity owner;
  
  FinishAndSaveClickListener(ShareDialogActivity paramShareDialogActivity)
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
