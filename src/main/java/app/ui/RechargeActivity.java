/*
 * Runs a recharge flow in one fragment container. The entry fragment comes first, then either a
 * confirm prompt or the result page, then the result page. The step counter, with the inherited
 * currentFragment, decides what onPageShown and onPageHidden do; both move between fragments
 * through showPage and hidePage.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.bean.DepositAccountBean;
import com.selrania.zhaozhaolicai.bean.RechargeResultBean;

public class RechargeActivity extends HostActivity {

    private RechargeFragment rechargeFragment;
    private RechargeConfirmFragment promptFragment;
    private FundOperationSuccessFragment errorFragment;

    /**
     * 1 means the entry fragment. 2 means the prompt or result page reached from entry. 3 means
     * the result page reached afterwards.
     */
    private int step;

    private FragmentManager fragmentManager;
    private DepositAccountBean depositAccount;

    public RechargeActivity() {
        this.step = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selrania.zhaozhaolicai.R.layout.activity_recharge);

        fragmentManager = getSupportFragmentManager();
        String rechargeLimit = getIntent().getStringExtra("recharge_limit");
        String oneDayLimit = getIntent().getStringExtra("oneday_recharge_limit");
        // The prompt branch of onPageShown reads this account's number, so it must be present when
        // that branch runs.
        depositAccount = (DepositAccountBean)getIntent().getSerializableExtra("deposit_account");
        rechargeFragment = RechargeFragment.newInstance(rechargeLimit, oneDayLimit, depositAccount);
        fragmentManager.beginTransaction().add(com.selrania.zhaozhaolicai.R.id.fragment_container, rechargeFragment).commit();

        // onPageHidden compares currentFragment with the result fragment to decide whether to
        // finish with RESULT_OK.
        currentFragment = rechargeFragment;
        this.step = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public final void onPageShown() {
        // From step 1, the result page is shown when status is "2", or when status is not "1" and retCode is not
        // "04". Otherwise the prompt receives the resource and the account number.
        if (step == 1) {
            RechargeResultBean resource = rechargeFragment.resourceRef;
            // Examples: status "3" with retCode "05" shows the result page. Status "1", or status
            // "3" with retCode "04", shows the prompt.
            if ("2".equals(resource.status) || (!"1".equals(resource.status) && !"04".equals(resource.retCode))) {
                // The result fragment is created once, lazily, and reused by both branches.
                if (errorFragment == null) {
                    errorFragment = FundOperationSuccessFragment.newInstance(1001, "");
                }
                showPage(fragmentManager, errorFragment);
            } else {
                if (promptFragment == null) {
                    promptFragment = new RechargeConfirmFragment();
                }
                promptFragment.resource = resource;
                promptFragment.accountNumber = depositAccount.depositAccount;
                showPage(fragmentManager, promptFragment);
            }
            step = 2;
        } else {
            if (errorFragment == null) {
                errorFragment = FundOperationSuccessFragment.newInstance(1001, "");

            }
            showPage(fragmentManager, errorFragment);
            step = 3;
        }
    }

    @Override
    public final void onPageHidden() {
        // Backing out of step 1 closes the activity. Otherwise, the result page being current sets
        // RESULT_OK and finishes. At step 2, the entry fragment is also hidden and step returns to
        // 1.
        if (step == 1) {
            finish();
        } else {
            if (currentFragment == errorFragment) {
                setResult(RESULT_OK);
                finish();
            }
            if (step == 2) {
                hidePage(fragmentManager, rechargeFragment);
                step = 1;
            }
        }
    }
}
