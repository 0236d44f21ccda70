/*
 * Runs a password recovery flow as a series of fragment pages in one container, with step
 * recording how far the user has gone. Each onPageShown call lazily creates the next fragment,
 * copies into it the phone number and, on the second move, the SMS code typed on earlier pages,
 * shows it and increments step. onPageHidden steps back by calling hidePage with an earlier
 * fragment and decrementing step, and from the first step it finishes the activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.R;

public class FindPasswordActivity extends HostActivity {
	
	/**
	 * Stays between 1 and 4: 1 while the first page is current, 4 after the last page has been
	 * shown.
	 */
	private int step = 1;

	private FragmentManager fragmentManager;
	private FindPasswordFragment phoneFragment;
	private VerifyPhoneFragment phoneStepFragment;
	private SettingLoginPasswordFragment verifyStepFragment;
	private ModifyPasswordSuccessFragment resetStepFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		fragmentManager = getSupportFragmentManager();
		phoneFragment = new FindPasswordFragment();
		fragmentManager.beginTransaction().add(R.id.fragment_container, phoneFragment).commit();
		// Sets the host activity's inherited current-fragment field to the first page.
		currentFragment = phoneFragment;
		this.step = 1;
	}
	
	@Override
	public final void onPageShown() {
		switch (step) {
		case 1:// 第一步，输入原手机号
			// Fragments are built once and reused, so going back and forward again keeps them
			// while their fields are refreshed.
			if (phoneStepFragment == null) {
				phoneStepFragment = VerifyPhoneFragment.newInstance(getString(R.string.setting_login_password), "user_phone");
			}
			// Input is read at the moment of advancing, so a later edit on the first page shows up
			// on the next forward move.
			phoneStepFragment.phoneNumber = phoneFragment.phoneNumberInput.getText().toString().trim();
			phoneStepFragment.isBankPhone=false;
			
			showPage(fragmentManager, phoneStepFragment);
			step = 2;
			break;
		case 2:// 第二步，验证手机号
			if (verifyStepFragment == null) {
				verifyStepFragment = SettingLoginPasswordFragment.newInstance(
						getString(R.string.setting_login_password), "find_password");
			}
			// 参数原手机号，验证码
			verifyStepFragment.mobile = phoneFragment.phoneNumberInput.getText().toString().trim();
			verifyStepFragment.smsCode = phoneStepFragment.codeInput.getText().toString().trim();
			
			showPage(fragmentManager, verifyStepFragment);
			step = 3;
			break;
		case 3:
			if (resetStepFragment == null) {
				resetStepFragment = ModifyPasswordSuccessFragment.newInstance(
						getString(R.string.setting_login_password), "find_login_password");
			}
			showPage(fragmentManager, resetStepFragment);
			step = 4;
			break;
		// From step 4 there is no further page to show.
		default:
			break;
		}
	}

	@Override
	public final void onPageHidden() {
		// Going back from the first page leaves the activity.
		if (step == 1) {
			finish();
		} else if (step == 2) {
			hidePage(fragmentManager, phoneFragment);
			step = 1;
		} else if (step == 3) {
			hidePage(fragmentManager, phoneStepFragment);
			step = 2;
		} else if (step == 4) {
			hidePage(fragmentManager, verifyStepFragment);
			step = 3;
		}
	}
}
