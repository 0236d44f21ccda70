package app.ui;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
  private InputActivity activity;

  SubmitClickListener(InputActivity activity)
  {
    this.activity = activity;
  }

  @Override
public final void onClick(View view)
  {
    // checkInputs runs on every click, before submit.
    activity.checkInputs();
    InputActivity.submit(this.activity);
  }
}
