/*
 * On a click, checks the register inputs, logs an event, and asks RegisterFragment to send a code
 * to the entered phone number only if it has 11 characters.
 */
package app.ui;

import android.view.View;

final class IdentifyCodeClickListener implements View.OnClickListener
{
  private RegisterFragment activity;

  IdentifyCodeClickListener(RegisterFragment activity)
  {
    this.activity = activity;
  }

  @Override
public final void onClick(View view)
  {
    this.activity.checkInputs();
    this.activity.trackEvent("action", "identifyCode");

    String str = this.activity.phoneInput.getText().toString().trim();
    // The length is checked after trimming, so spaces around a number do not block sending.
    if (str.length() != 11)
    {
      this.activity.showToast("请输入正确的手机号码");
      return;
    }

    RegisterFragment.sendCode(this.activity, str);
  }
}
