/*
 * Handles validation results for a CallbackHolder; failures and errors pass only the message to
 * the holder's listener and drop any code.
 */
package app.ui;

import android.text.TextUtils;

public final class ValidateCallback implements AdvLoader.RecordCallback
{
  private CallbackHolder holder;
  
  ValidateCallback(CallbackHolder paramCallbackHolder)
  {
    this.holder = paramCallbackHolder;
  }
  
  public final void onFailure(String paramString1, String paramString2)
  {
    this.holder.listener.onError(paramString2);
  }
  
  public final void onRecord(ServiceErrorHelper paramValidateResult)
  {
    if (paramValidateResult == null) {
      return;
    }
    // Uses the holder's context, a public field that its constructor leaves unset.
    AccountHelper localAccountHelper = AccountHelper.getInstance(this.holder.context);
    String paramString = paramValidateResult.validateField;
    // Nothing is saved when validateField is empty, but onCancel still fires; commit writes the
    // three values together and synchronously.
    if (!TextUtils.isEmpty(paramString)) {
      localAccountHelper.prefs.edit().putString("validate_flag", paramValidateResult.validateFlag).putString("secret_key", paramString)
        .putString("validate_time", paramValidateResult.validateTime).commit();
    }
    this.holder.listener.onCancel();
  }
  
  public final void onError(String paramString)
  {
    this.holder.listener.onError(paramString);
  }
}
