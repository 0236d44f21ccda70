/*
 * Password-management screen with entries for resetting the login and pay passwords, and a switch
 * for the gesture password. onResume sets the switch from prefsHelper.isLoginFlag every time the
 * screen shows, so a flag cleared elsewhere is reflected on return. The static helpers let the
 * listener classes act on the activity. sendLoginCheck shows a loading dialog and sends
 * SetVerifyRequest with the saved login name, with its reply going to resetLoginCallback.
 * postMessage hands text to uiHandler as message 1001. dismissLoading and showCenterToast handle
 * the visible feedback.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

public class ContentActivity extends BaseFragmentActivity {
    Switch gestureSwitch;
    AccountManager appState;
    AccountHelper prefsHelper;
    /**
     * Receives the SetVerifyRequest reply started by sendLoginCheck.
     */
    final ResponseHandler resetLoginCallback = new ResponseHandler(this);
    OneButtonDialog confirmDialog;
    LoadingDialog loadingDialog;
    final CloseGestureHandler uiHandler = new CloseGestureHandler(this);

    static void sendLoginCheck(ContentActivity activity) {
        // The dialog is made on first use and reused for later checks.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingDialog(activity, activity.getString(R.string.loading));
        }
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // dialog is only shown while the activity is alive. The request is still sent either way.
        if (!activity.isFinishing()) {
            activity.loadingDialog.show();
        }
        String loginName = activity.prefsHelper.prefs.getString("login_name", null);
        // A null login_name is passed through as is, and the second argument is always empty here.
        new SetVerifyRequest(activity, loginName, "", activity.resetLoginCallback).getHost();
    }

    static void openResetLoginPassword(ContentActivity activity) {
        activity.startActivity(new Intent(activity, ResetLoginPasswordActivity.class));
    }

    static void showCloseGestureDialog(ContentActivity activity) {
        CustomDialog dialog = new CustomDialog(activity);
        // With outside touches ignored, the dialog closes only through its left or right button
        // listeners.
        dialog.setCanceledOnTouchOutside(false);
        dialog.message = "\u662f\u5426\u786e\u8ba4\u5173\u95ed\u624b\u52bf\u5bc6\u7801";
        dialog.rightClickListener = new CloseGestureConfirmListener(activity, dialog);
        dialog.leftClickListener = new DialogConfirmClickListener(activity, dialog);
        dialog.show();
    }

    static void openResetPayPassword(ContentActivity activity) {
        activity.startActivity(new Intent(activity, ResetPayPasswordActivity.class));
    }

    static void openModifyGesture(ContentActivity activity) {
        activity.startActivity(new Intent(activity, GesturePasswordActivity.class));
    }

    static void postMessage(ContentActivity activity, String text) {
        Message message = Message.obtain();
        // Code 1001 is the what value uiHandler receives, with the text in obj.
        message.what = 1001;
        message.obj = text;
        activity.uiHandler.sendMessage(message);
    }

    static void dismissLoading(ContentActivity activity) {
        // Safe to call even if sendLoginCheck never ran, since the dialog may still be null.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    // Short toast centered on screen, skipped for empty text.
    static void showCenterToast(ContentActivity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(activity.appContext, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_password_manager);
        this.appState = AccountManager.getInstance();
        this.prefsHelper = AccountHelper.getInstance(this);
        this.findViewById(R.id.reset_login_pwd_view).setOnClickListener(new ResetLoginPasswordClickListener(this));
        this.findViewById(R.id.reset_pay_pwd_view).setOnClickListener(new ContentClickListener(this));
        this.gestureSwitch =  (Switch) this.findViewById(R.id.gusture_switch);
        this.gestureSwitch.setOnCheckedChangeListener(new GestureSwitchListener(this));
        ((ImageView) this.findViewById(R.id.backImage)).setOnClickListener(new PasswordManagerBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setChecked calls the GestureSwitchListener whenever the state actually changes, so that
        // listener can also run on resume, not only on user taps.
        if(this.prefsHelper.isLoginFlag()) {
            this.gestureSwitch.setChecked(true);
        } else {
            this.gestureSwitch.setChecked(false);
        }
    }
}
