/*
 * Hosts a two-step withdrawal flow, with step tracking the page: 1 for the withdraw form and 2 for
 * the success page. onPageShown in step 1 shows the success page, building it from the form's
 * trade tip on first use, and moves to step 2. onPageHidden in step 1 closes the activity. When
 * the success page is current it returns RESULT_OK and finishes. In step 2 it also hides the form
 * and resets step to 1.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.DepositAccountBean;

public class WithdrawDepositActivity extends HostActivity
{

	private FundOperationSuccessFragment successFragment;

	private DepositAccountBean depositAccount;

	private String accountBalance;

	private WithdrawDepositFragment fragment;
	/**
	 * Only 1 and 2 are used; onCreate sets it to 1 again.
	 */
	private int step = 1;
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		depositAccount = (DepositAccountBean) getIntent().getSerializableExtra("deposit_account");
		accountBalance = getIntent().getStringExtra("account_balance");
		
		setContentView(R.layout.activity_withdraw_deposit);
		fragmentManager = getSupportFragmentManager();
		fragment = WithdrawDepositFragment.newInstance(depositAccount, accountBalance);
		fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
		currentFragment = fragment;
		step = 1;
	}

	@Override
	public final void onPageShown()
	{
		switch (step)
		{
		case 1:
			// Built once and reused if the flow shows the success page again.
			if (successFragment == null)
			{
				successFragment = FundOperationSuccessFragment.newInstance(1002,
						fragment.getSuperTradeTip());
			}
			showPage(fragmentManager, successFragment);
			step = 2;
			break;
		case 2:
		default:
			break;
		}
	}

	@Override
	public final void onPageHidden()
	{
		if (step == 1)
		{
			finish();
			return;
		}
		// Not exclusive with the step-2 branch below; both may run on the same call.
		if (currentFragment == successFragment) 
		{
			setResult(RESULT_OK);
			finish();
		}
		if (step == 2) 
		{
			hidePage(fragmentManager, fragment);
			step = 1;
		}
	}

}
