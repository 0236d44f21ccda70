/*
 * Unlocks the app with a drawn gesture pattern and then logs the user in. When a pattern is
 * finished, onPatternDetected keeps it in a field and shows a loading dialog. If the preferences
 * already hold a non-empty "secret_key", submitPatternLogin sends the pattern string and the saved
 * "login_name" through LoginTask. Otherwise a UserKeyRequest is started first, and onCancel also
 * leads to submitPatternLogin. Provider results and errors are posted to uiHandler as message
 * 7000. onComplete ends the screen. The static helpers take the activity as a parameter so that
 * listener and handler classes can act on it.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.selrania.zhaozhaolicai.widget.LockPatternView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.TreeMap;

public class AccountActivity extends BaseFragmentActivity implements LockPatternView.OnPatternListener, ValueProvider.ResultListener, ValueProvider.ErrorListener {
    LoadingDialog loadingDialog;
    LockPatternView patternView;
    AccountHelper prefsHelper;
    TextView inputTip;
    LoginSession loginController;
    private CircleImageView userAvatar;
    private TextView phoneNumView;
    private boolean backToMain;
    /**
     * Last pattern reported by the view. submitPatternLogin reads it, possibly later from
     * onCancel, so it must be set before any submit.
     */
    private ArrayList pattern;
    CallbackHolder gestureHelper;
    private int retryCount;
    int failedAttempts = 0;
    private final AccountLoadCallback patternLoginCallback = new AccountLoadCallback(this);
    /**
     * postError, onResult and onError all send message 7000 to this handler with a string in obj.
     */
    final ResultMessageHandler uiHandler = new ResultMessageHandler(this);

    /**
     * The null and isShowing checks make this a no-op when no login attempt has created or shown
     * the dialog yet.
     */
    static void dismissLoading(AccountActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    static void showForgetPatternDialog(AccountActivity activity) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.message = activity.getString(com.selrania.zhaozhaolicai.R.string.forget_guesture_tip);
        // The listener gets the dialog as well as the activity, so it can close the dialog itself.
        // Only the right button gets an action here.
        dialog.rightClickListener = new ForgetPatternListener(activity, dialog);
        dialog.rightText = activity.getString(com.selrania.zhaozhaolicai.R.string.retry_login);
        dialog.show();
    }

    /**
     * Shows the tip in red, flags the drawn pattern as wrong and then resets the pattern view.
     */
    static void showWrongPattern(AccountActivity activity, String tip) {
        activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        activity.inputTip.setText(tip);
        activity.inputTip.setTextColor(-1349513);
        LockPatternView view = activity.patternView;
        // The view's cells and cell states are cleared directly, and its mode is set back to
        // Correct, so the next attempt starts on an empty grid.
        view.patternCells.clear();
        view.clearCellStates();
        view.displayMode = LockPatternView.DisplayMode.Correct;
        view.invalidate();
    }

    static void showRetryLoginDialog(AccountActivity activity, String message) {
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.textContent = message;
        dialog.buttonLabel = activity.getString(com.selrania.zhaozhaolicai.R.string.retry_login);
        // The only way out of this dialog is its button, which is handled by RetryLoginListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.clickListener = new RetryLoginListener(activity, dialog);
        dialog.show();
    }

    static void resetGesture(AccountActivity activity) {
        // Clears the login flag, which ContentActivity reads to set its gesture switch, before
        // sending the user to set a new gesture.
        activity.prefsHelper.setLoginFlag(false);
        Intent intent = new Intent(activity, LoginActivity2.class);
        intent.putExtra("flag", "set_guesture");
        activity.startActivity(intent);
        // Finishing removes the lock screen from the back stack, so Back from the next screen does
        // not return here.
        activity.finish();
    }

    static void postError(AccountActivity activity, String error) {
        // Message.obtain takes a pooled message instead of allocating one. The handler receives
        // the same what value as onResult and onError.
        Message message = Message.obtain();
        message.what = 7000;
        message.obj = error;
        activity.uiHandler.sendMessage(message);
    }

    static void reloadUserInfo(AccountActivity activity) {
        LoginSession session = activity.loginController;
        // Starts three requests one after another, each after clearing one session flag. Nothing
        // waits between them, so their listeners may be called in any order. Each request is
        // passed an empty TreeMap as its parameters.
        session.loginSuccess = false;
        new CustomerInfoTask(session.context, session.cifInfoListener).request("kingdom.kfat.get_cif_full_info", "", new TreeMap());
        session.pending = false;
        new CifVisitorRequest(session.context, session.visitorListener).request("kingdom.kfat.get_cif_is_visitor", "", new TreeMap());
        session.cancelled = false;
        new AccountInfoRequest(session.context, session.accountInfoListener).load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.selrania.zhaozhaolicai.R.layout.activity_lock);
        this.loginController = new LoginSession(this);
        this.gestureHelper = new CallbackHolder(this);
        this.prefsHelper = AccountHelper.getInstance(this);
        // The default is false, so MainActivity is started in onComplete only when the caller
        // asked for it.
        this.backToMain = this.getIntent().getBooleanExtra("back_main", false);
        this.patternView = (LockPatternView) this.findViewById(com.selrania.zhaozhaolicai.R.id.lock_pattern);
        this.patternView.setOnPatternListener(this);
        this.userAvatar = (CircleImageView) this.findViewById(com.selrania.zhaozhaolicai.R.id.ic_user);
        this.phoneNumView = (TextView) this.findViewById(com.selrania.zhaozhaolicai.R.id.phone_num);
        String nickname = this.prefsHelper.prefs.getString("nick_name", "");
        // An empty or missing nickname leaves the layout's default text in place.
        if(!TextUtils.isEmpty(nickname)) {
            this.phoneNumView.setText(nickname);
        }
        String avatar = this.prefsHelper.prefs.getString("", "");
        if(!TextUtils.isEmpty(avatar)) {
            // Null options and a null listener leave the image loader on its defaults.
            ImageLoader.getInstance().displayImage(avatar, new ImageViewAware(this.userAvatar),null,null);
        }
        ((TextView) this.findViewById(com.selrania.zhaozhaolicai.R.id.other_bnt)).setOnClickListener(new OtherAccountLoginClickListener(this));
        ((TextView) this.findViewById(com.selrania.zhaozhaolicai.R.id.forget_bnt)).setOnClickListener(new SecondaryClickListener(this));
        this.inputTip = (TextView) this.findViewById(com.selrania.zhaozhaolicai.R.id.input_tip);
        this.retryCount = 5;
    }

    @Override
    public boolean onKeyDown(int action, KeyEvent event) {
        // Swallows Back, so the user cannot leave the lock screen without unlocking or taking
        // another account path.
        if (action == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(action, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void onPatternStarted() {
        Log.d("LockActivity","onPatternStart");
    }

    @Override
    public final void onPatternCleared() {
        Log.d("LockActivity","onPatternCleared");
    }

    @Override
    public final void onPatternCellAdded(ArrayList pattern1) {
        Log.d("LockActivity","onPatternCellAdded");
    }

    @Override
    public final void onPatternDetected(ArrayList pattern1) {
        Log.d("LockActivity","onPatternDetected");
        pattern = pattern1;
        // The dialog is created once and reused for every later attempt.
        if(loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(AccountActivity.this, this.getString(com.selrania.zhaozhaolicai.R.string.login_loading));
        }

        loadingDialog.show();
        String key = this.prefsHelper.prefs.getString("secret_key", null);
        // A null or empty key skips straight to requesting a user key. Only a non-empty key
        // submits the pattern at once.
        if(!TextUtils.isEmpty(TextUtils.isEmpty(key) ? null : key)) {
            this.submitPatternLogin();
        } else {
            // The holder is pointed at this activity before its callback is handed to the request.
            this.gestureHelper.context = this;
            new UserKeyRequest(this, this.gestureHelper.callback).requestUserKey();
        }
    }

    private void submitPatternLogin() {
        String pattername = LockPatternView.patternToString(pattern);
        // login_name may be null if it was never saved. It is passed to LoginTask as is, and the
        // result goes to patternLoginCallback.
        String nickname = AccountHelper.getInstance(appContext).prefs.getString("login_name", null);
        new LoginTask(appContext, nickname, pattername, patternLoginCallback).execute();
    }

    @Override
    public final void onComplete() {
        if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // The three AccountManager flags are set before finish, so the state is already updated
        // when the next screen runs.
        AccountManager.getInstance().cleared = true;
        AccountManager.getInstance().hasLoaded = true;
        AccountManager.getInstance().refreshing = true;
        if(this.backToMain) {
            this.startActivity(new Intent(this, MainActivity.class));
        }
        // Finishes in both cases. Without back_main, control returns to whichever activity started
        // this one.
        this.finish();
    }

    @Override
    public final void onResult(String result) {
        Message localMessage = Message.obtain();
        localMessage.what = 7000;
        localMessage.obj = result;
        uiHandler.sendMessage(localMessage);
    }

    @Override
    public final void onCancel() {
        // Reuses the pattern stored by onPatternDetected.
        this.submitPatternLogin();
    }

    @Override
    public final void onError(String error) {
        Message localMessage = Message.obtain();
        localMessage.what = 7000;
        localMessage.obj = error;
        uiHandler.sendMessage(localMessage);
    }


}
