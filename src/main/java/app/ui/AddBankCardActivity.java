/*
 * Runs bank-card binding as a sequence of fragments in one container, with the position kept in
 * step. onCreate shows the card form, each onPageShown call moves one page forward through
 * showPage, and each onPageHidden call moves back through hidePage or closes the activity. When
 * AccountManager's userId equals "1", a pay-password fragment filled from the card form comes
 * before the success fragment; for any other userId the form leads straight to the success
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.R;

/**
 * 绑定银行卡
 */
public class AddBankCardActivity extends HostActivity {
    private FragmentManager fragmentManager;
    private AddBankcardFragment addCardFragment;
    private SettingPayPasswordFragment payPasswordRequest;
    private AddBankcardSuccessFragment bankCardRequest;

    /**
     * 1 while the card form is current, 2 after one forward move, 3 once the success page is
     * reached by way of the pay-password page.
     */
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        if (AccountManager.getInstance().session == null) {
            finish();
        }
        fragmentManager = getSupportFragmentManager();
        addCardFragment = new AddBankcardFragment();
        fragmentManager.beginTransaction().add(R.id.fragment_container, addCardFragment).commit();
        currentFragment = addCardFragment;
    }

    @Override
    public void onBackPressed() {
        // Result code 1001 is set only when leaving from the success page.
        if (currentFragment == bankCardRequest) {
            setResult(1001);
        }
        super.onBackPressed();
    }

    @Override
    public final void onPageShown() {
        AccountManager manager = AccountManager.getInstance();
        // Trace for userId "1": at step 1 this shows the pay-password page and falls through to
        // step 2; the next call takes the else branch, shows the success page and returns with
        // step 3. For other users one call goes from step 1 to the success page and step 2.
        if (step == 1 && manager.userId.equals("1")) {
            if (payPasswordRequest == null) {
                payPasswordRequest = SettingPayPasswordFragment.newInstance(getString(R.string.setting_pay_password), "set_pay_password");
            }
            SettingPayPasswordFragment payPassword = payPasswordRequest;
            // The form text is read at this moment, so later edits reach the pay-password fragment
            // only if this branch runs again.
            String name = addCardFragment.bankAccountInput.getText().toString().trim();
            String cardNumber = addCardFragment.cardNumberInput.getText().toString().replace(" ", "");
            String certificateNo = addCardFragment.certificateNoInput.getText().toString().trim();
            String certificateName = addCardFragment.certificateNameInput.getText().toString().trim();
            payPassword.bankAccount = name;
            payPassword.mobileNo = cardNumber;
            payPassword.certificateNo = certificateNo;
            payPassword.certificateName = certificateName;
            showPage(fragmentManager, payPasswordRequest);
        } else {
            if (bankCardRequest == null) {
                // Built once, so the card number (spaces removed) is fixed by the first time this
                // page is shown.
                bankCardRequest = AddBankcardSuccessFragment.newInstance(addCardFragment.cardNumberInput.getText().toString().replace(" ", ""));
            }
            showPage(fragmentManager, bankCardRequest);
            if (manager.userId.equals("1")) {
                step = 3;
                return;
            }
        }
        step = 2;
    }

    @Override
    public final void onPageHidden() {
        // Back at step 1 closes the activity, and at step 2 hides the card form and returns to
        // step 1; at step 3 nothing changes here.
        if (step == 1) {
            finish();
        } else if (step == 2) {
            hidePage(fragmentManager, addCardFragment);
            step = 1;
        }
    }
}
