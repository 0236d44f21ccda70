/*
 * Runs the pay-password reset as a sequence of fragment pages: phone check, name check, a bankcard
 * check only when the account has cards, then setting the new password. step records how far the
 * flow has moved. onPageShown goes forward by showing the next page and raising step, and
 * onPageHidden goes back by hiding a page and lowering it. Backing out from step 1 finishes the
 * activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.R;

public class ResetPayPasswordActivity extends HostActivity {
    private AccountManager model;
    private FragmentManager fragmentManager;

    /**
     * Counts the pages shown, from 1 at the phone page up to 4.
     */
    private int step = 1;
    private VerifyPhoneFragment phoneFragment;
    private VerifyNameFragment newPasswordFragment;
    private VerifyBankcardFragment listFragment;
    private SettingPayPasswordFragment resetFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reset_pay_password);

        this.model = AccountManager.getInstance();
        this.fragmentManager = this.getSupportFragmentManager();

        final AccountManager accountManager = AccountManager.getInstance();
        final String title = getString(R.string.modify_pay_password);
        this.phoneFragment = VerifyPhoneFragment.newInstance(title, "user_phone");
        // The phone page is pre-filled with the mobile number from the shared account session.
        this.phoneFragment.phoneNumber = accountManager.session.mobile;
        this.fragmentManager.beginTransaction()
                            .add(R.id.fragment_container, this.phoneFragment)
                            .commit();
        // The phone fragment becomes the current one as the flow starts at step 1.
        this.currentFragment = this.phoneFragment;
        this.step = 1;
    }

    @Override
    public final void onPageShown() {
        switch (this.step) {
        case 1:
            // Each page fragment is created on first use and then kept, so moving forward again
            // reuses the same instance.
            if (this.newPasswordFragment == null) {
                this.newPasswordFragment = new VerifyNameFragment();
            }
            showPage(this.fragmentManager, this.newPasswordFragment);
            this.step = 2;
            return;

        case 2:
            // Bankcard verification appears only when the account has at least one card. Without
            // cards, this step goes straight to the password page, and step still becomes 3.
            final boolean hasVerifiedBankcard =
                this.model.bankcards != null && this.model.bankcards.size() > 0;
            if (!hasVerifiedBankcard) {
                this.showResetStep();
            }
            else {
                if (this.listFragment == null) {
                    this.listFragment = new VerifyBankcardFragment();
                }
                showPage(this.fragmentManager, this.listFragment);
            }
            this.step = 3;
            return;

        // Step 3 shows the password page, and if step 2 already showed it, the same instance is
        // shown again.
        case 3:
            this.showResetStep();
            this.step = 4;
            return;

        case 4:
        // Step 4 is the last page, so further calls change nothing.
        default:
            return;
        }
    }

    /**
     * Used by both steps 2 and 3, and builds the password fragment only once, with the
     * setting-password title.
     */
    private void showResetStep() {
        if (this.resetFragment == null) {
            this.resetFragment = SettingPayPasswordFragment.newInstance(
            getString(R.string.setting_pay_password), "reset_pay_password");
        }
        showPage(this.fragmentManager, this.resetFragment);
    }

    @Override
    public final void onPageHidden() {
        // Moves back one step by hiding a fragment and lowering step; at step 1 there is no
        // earlier page, so the activity closes.
        switch (this.step) {
        case 4:
            hidePage(fragmentManager, listFragment);
            this.step = 3;
            break;

        case 3:
            hidePage(this.fragmentManager, this.newPasswordFragment);
            this.step = 2;
            break;

        case 2:
            hidePage(this.fragmentManager, this.phoneFragment);
            this.step = 1;
            break;

        case 1:
            this.finish();
            break;
        }
    }
}
