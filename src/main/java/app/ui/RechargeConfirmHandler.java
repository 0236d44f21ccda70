/*
 * Maps the message codes of the recharge-confirm fragment to steps on that fragment. 1000 opens
 * the keyboard of the code field, 1004 tells the host activity the page is shown, 1005 checks the
 * login, and 1003 toasts an error.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class RechargeConfirmHandler extends Handler
{
  private RechargeConfirmFragment dialogHost;

  RechargeConfirmHandler(RechargeConfirmFragment host)
  {
    this.dialogHost = host;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1000:
      // Posted by onResume with a 500 ms delay. It leaves the loading dialog alone.
      RechargeConfirmFragment.showKeyboard(dialogHost.dialogInfo);
      break;
    // Messages 1004, 1005 and 1003 all dismiss loadingDialog first when it is showing.
    case 1004:
        if (dialogHost.loadingDialog != null && dialogHost.loadingDialog.isShowing()){
            dialogHost.loadingDialog.dismiss();
        }
    	((HostActivity)dialogHost.activity).onPageShown();
      break;
    case 1005:
        if (dialogHost.loadingDialog != null && dialogHost.loadingDialog.isShowing()){
            dialogHost.loadingDialog.dismiss();
        }
    	dialogHost.checkLogin();
    	break;
    case 1003:
        if (dialogHost.loadingDialog != null && dialogHost.loadingDialog.isShowing()){
            dialogHost.loadingDialog.dismiss();
        }
    	// Message 1003 must carry its error text in msg.obj as a String. Other message codes are
    	// ignored.
    	String errMsg = (String) msg.obj;
    	// showToast drops null or empty text, so a 1003 without obj closes the dialog and shows
    	// nothing.
    	RechargeConfirmFragment.showToast(dialogHost, errMsg);
         break;
    }
  }
}
