/*
 * Lets the user set a gesture pattern by drawing it twice: the first draw of at least four cells
 * is stored, the second must equal it, and a match is sent as a SetVerifyRequest with the saved
 * login name while a LoadingDialog shows. The step field drives updateUi: 1 waits for the first
 * pattern, 2 for the confirmation, and 3 acts on the comparison. LockPatternView callbacks advance
 * the step, while the close button either leaves or goes back to step 1. The static helpers take
 * the activity as an argument, so other classes can post a message, show a toast or error tip, or
 * close the dialog.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.widget.LockPatternView;

import java.util.ArrayList;
import java.util.Arrays;

public class GesturePasswordActivity extends BaseFragmentActivity implements LockPatternView.OnPatternListener,
		View.OnClickListener {
	AccountHelper account;
	TextView tipView;
	private Button closeButton;
	/**
	 * Setup stage: 1 is the first draw, 2 the confirmation and 3 the finished comparison; it is
	 * always set before updateUi is called.
	 */
	private int step;

	LockPatternView patternView;			// 图案手势
	private LockPatternView guideView;

	private AccountManager accountManager;
	/**
	 * Holds the first accepted pattern; null means no first draw yet, which is how
	 * onPatternDetected tells a first draw from a confirmation.
	 */
	private ArrayList pattern;
	private boolean patternMatched = false;
	private boolean showCancel;
	LoadingDialog loadingDialog;

	private final LoginResponseCallback loginCallback = new LoginResponseCallback(this);

	final SetGestureHandler handler = new SetGestureHandler(this);

	/**
	 * Wraps the text in a message with code 2001 so that SetGestureHandler processes it.
	 */
	static void sendHandlerMessage(GesturePasswordActivity activity, String text) {
		Message message = Message.obtain();
		message.what = 2001;
		message.obj = text;
		activity.handler.sendMessage(message);
	}

	/**
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	static void dismissLoading(GesturePasswordActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	/**
	 * Null or empty text shows nothing; the toast uses the application context and is centred on
	 * screen.
	 */
	static void showToast(GesturePasswordActivity activity, String text) {
		if (!TextUtils.isEmpty(text)) {
			Toast toast = Toast.makeText(activity.appContext, text, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	static void showErrorTip(GesturePasswordActivity activity, String text) {
		if (!TextUtils.isEmpty(text)) {
			activity.tipView.setText(text);
			activity.tipView.setTextColor(-1349513);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_setup);
		this.accountManager = AccountManager.getInstance();
		this.account = AccountHelper.getInstance(this.appContext);

		// Defaults to true, so a caller that sends no extra gets a cancel button on the first
		// step.
		this.showCancel = getIntent().getBooleanExtra("showcancel", true);
		this.patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		this.patternView.setOnPatternListener(this);
		this.closeButton = (Button) findViewById(R.id.close_bnt);
		this.closeButton.setOnClickListener(this);
		this.tipView = (TextView) findViewById(R.id.tip_view);
		this.step = 1;

		this.guideView = (LockPatternView) findViewById(R.id.lock_guide);
		// The guide view only displays patterns and never takes touch input.
		this.guideView.inputEnabled = false;
		updateUi();
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	private void updateUi() {
		switch (this.step) {
			case 1:
				if (this.showCancel) {
					this.closeButton.setVisibility(0);
					this.closeButton.setText(R.string.cancel);
					this.tipView.setText("请绘制手势密码");
				} else {
					this.closeButton.setVisibility(8);
					this.tipView.setText("为了您的账户安全，请绘制手势密码");
				}
				this.tipView.setTextColor(-12952664);
				// Dropping the stored pattern and the match flag makes a restart from step 2 or 3
				// wait for a new first draw.
				this.pattern = null;
				this.patternMatched = false;
				// 清除已绘制的图案
				this.guideView.patternCells.clear();
				this.guideView.clearCellStates();
				this.guideView.displayMode = LockPatternView.DisplayMode.Correct;
				this.guideView.invalidate();
				this.patternView.patternCells.clear();
				this.patternView.clearCellStates();
				this.patternView.displayMode = LockPatternView.DisplayMode.Correct;
				this.patternView.invalidate();
				this.patternView.inputEnabled = true;
				return;
				
			case 2:
				this.tipView.setText("请确认您的手势密码");
				this.closeButton.setVisibility(0);
				this.closeButton.setText(R.string.try_again);
				this.patternView.patternCells.clear();
				this.patternView.clearCellStates();
				this.patternView.displayMode = LockPatternView.DisplayMode.Correct;
				this.patternView.invalidate();
				this.patternView.inputEnabled = true;
				// The guide view shows the first pattern as a reference while the user draws it
				// again.
				this.guideView.setPattern(LockPatternView.DisplayMode.Correct, this.pattern);
				return;
				
			case 3:
				if (this.patternMatched) {
					submitPattern();
				} else {
					this.tipView.setText("与上次绘制不一致，请重试");
					this.tipView.setTextColor(-1349513);
					this.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
					// The stored pattern is kept, and ResetPatternTask is posted on the handler to
					// run after 500 ms.
					handler.postDelayed(new ResetPatternTask(this), 500);
				}
			
			default:
				break;
		}
	}
	
	private void submitPattern() {
        showLoading();
        // The login name comes from saved preferences and is null if none is stored; the pattern
        // is sent in string form, and loginCallback is passed to receive the outcome.
        SetVerifyRequest loginja = new SetVerifyRequest(this,
                account.prefs.getString("login_name",
                        null), LockPatternView.patternToString(pattern), loginCallback);
        loginja.getHost();
	}
	
	private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading));
        }

        // The dialog is created and kept for reuse, but it is not shown on an activity that is
        // finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }
	
	@Override
	public void onBackPressed() {
	      setResult(RESULT_CANCELED);
	      super.onBackPressed();
	   }

	@Override
	public void onClick(View view) {
		// On step 1 the button reads Cancel and closes the screen; on steps 2 and 3 it reads Try
		// again and restarts at step 1, which discards the first pattern.
		if (this.step == 1) {
			finish();
		} else {
			this.step = 1;
			updateUi();
		}
	}

	@Override
	public final void onPatternStarted() {
		Log.d("LockSetupActivity", "onPatternStart");
	}

	@Override
	public final void onPatternCleared() {
		Log.d("LockSetupActivity", "onPatternCleared");

	}

	@Override
	public final void onPatternCellAdded(ArrayList list) {
		Log.d("LockSetupActivity", "onPatternCellAdded");

	}

	@Override
	public final void onPatternDetected(ArrayList noteCells) {
		Log.d("LockSetupActivity", "onPatternDetected");
		
		// Example: a 3-cell draw is rejected without changing the stored pattern or the step, so a
		// short confirmation draw can be retried at step 2.
		if (noteCells.size() < 4) {
			this.tipView.setText("请至少覆盖4个圆点");
			this.tipView.setTextColor(-1349513);
			this.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			handler.postDelayed(new ResetPatternRunnable(this), 1300);
			return;
		}
		if (this.pattern == null) {
			this.pattern = new ArrayList(noteCells);//拷贝一份，不与传入的列表共用
			Log.d("LockSetupActivity", "choosePattern");
			LockPatternView.hashToString(LockPatternView.patternToHash(this.pattern));
			this.step = 2;
			updateUi();
			return;
		}

		Arrays.toString(this.pattern.toArray());
		Arrays.toString(noteCells.toArray());
		// ArrayList.equals compares cell by cell in order, so the same cells drawn in a different
		// order do not match.
		if (this.pattern.equals(noteCells)) {
			Log.d("LockSetupActivity", "pattern matched");
			this.patternMatched = true;
		} else {
			this.patternMatched = false;
		}
		this.step = 3;
		updateUi();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) //重写活动，屏蔽返回键
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

}
