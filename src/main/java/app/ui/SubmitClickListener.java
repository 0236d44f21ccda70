/*
 * Click handler that sends a register form submission to RegisterFragment. submit is reached on
 * every click whatever checkInputs did, since nothing from that check is used here.
 */
package app.ui;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
  private RegisterFragment activity;

  SubmitClickListener(RegisterFragment activity)
  {
    this.activity = activity;
  }

  @Override
public final void onClick(View view)
  {
    // checkInputs runs on every click, before submit.
    activity.checkInputs();
    RegisterFragment.submit(this.activity);
  }
}
