/*
 * Runs the three-step login password reset: verify the phone by SMS, set the new password, then
 * show success. The step field tracks the page. Each onPageShown call moves one step forward and
 * each onPageHidden call moves back. Values pass forward from one fragment to the next through
 * their fields.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

public class ResetLoginPasswordActivity extends HostActivity {
    private VerifyPhoneFragment resetPasswordFragment;
    private SettingLoginPasswordFragment settingPasswordFragment;
    private ModifyPasswordSuccessFragment setPasswordFragment;
    private FragmentManager fragmentManager;

    private int step = 1;
    private AccountManager accountManager;
    private CustomerInfoBean user;

    /**
     * Needs a logged-in session, since the session's mobile number is read straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_password);
        fragmentManager = getSupportFragmentManager();

        resetPasswordFragment = VerifyPhoneFragment.newInstance(getString(R.string.modify_login_password), "user_phone");
        accountManager = AccountManager.getInstance();
        user = accountManager.session;
        resetPasswordFragment.phoneNumber = user.mobile;
        resetPasswordFragment.isBankPhone = false;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, resetPasswordFragment);

        transaction.commit();
        currentFragment = resetPasswordFragment;
        step = 1;
    }

    @Override
    public final void onPageShown() {
        // Fragments are created once and reused, but mobile and smsCode are assigned again on
        // every pass from step 1. At step 3 the call does nothing.
        switch(step) {
            case 1:
                if(settingPasswordFragment == null) {
                    settingPasswordFragment = SettingLoginPasswordFragment.newInstance(getString(R.string.setting_login_password), "login_password");
                }
                settingPasswordFragment.mobile = user.mobile;
                // The SMS code is read from the verify page's input at the moment of advancing, so
                // the code typed there is what the setting page receives.
                settingPasswordFragment.smsCode = resetPasswordFragment.codeInput.getText().toString().trim();
                showPage(fragmentManager, settingPasswordFragment);
                step = 2;
                break;
            case 2:
                if(setPasswordFragment == null) {
                    setPasswordFragment = ModifyPasswordSuccessFragment.newInstance(getString(R.string.set_login_password), "modify_login_password");
                }
                showPage(fragmentManager, setPasswordFragment);
                step = 3;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the success page, back opens MainActivity with the "relogin" flag instead of
        // returning to earlier steps.
        if(step == 3) {
            Intent mainIntent = new Intent(ResetLoginPasswordActivity.this, MainActivity.class);
            mainIntent.putExtra("flag", "relogin");
            startActivity(mainIntent);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onPageHidden() {
        // Hiding at step 1 closes the activity. At step 2 it calls hidePage with the verify page
        // and returns to step 1. At step 3 it does nothing.
        if(step == 1) {
            finish();
        } else if(step == 2) {
            hidePage(fragmentManager, resetPasswordFragment);
            step =1;
        }
    }
}
