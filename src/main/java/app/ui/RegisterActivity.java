/*
 * Runs registration as two fragments in one container, with the position kept in step. onCreate
 * shows registerFragment at step 1. onPageShown at step 1 passes the trimmed phone number to a
 * login-password fragment, shows it and moves to step 2. onPageHidden at step 2 hides the register
 * fragment and returns to step 1, and at step 1 closes the activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.R;

/**
 * 用户注册
 */
public class RegisterActivity extends HostActivity {
    private FragmentManager fragmentManager;
    private RegisterFragment registerFragment;
    private SettingLoginPasswordFragment passwordFragment;
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        fragmentManager = getSupportFragmentManager();
        registerFragment = RegisterFragment.newInstance(getString(R.string.title_activity_register));

        fragmentManager.beginTransaction().add(R.id.fragment_container, registerFragment).commit();
        currentFragment = registerFragment;
        step = 1;
    }

    @Override
    public final void onPageShown() {
        switch (step) {
            case 1:
                if (passwordFragment == null) {
                    // Created once and reused, while mobile is refreshed on each pass, so a
                    // changed phone number is still picked up.
                    passwordFragment = SettingLoginPasswordFragment.newInstance(getString(R.string.setting_login_password), "register_password");
                }
                passwordFragment.mobile = registerFragment.phoneInput.getText().toString().trim();
                showPage(fragmentManager, passwordFragment);
                // At step 2 onPageShown does nothing.
                step = 2;
            default:
                break;
        }
    }

    @Override
    public final void onPageHidden() {
        if (step == 1) {
            finish();
        } else if (step == 2) {
            hidePage(fragmentManager, registerFragment);
            step = 1;
        }
    }
}
