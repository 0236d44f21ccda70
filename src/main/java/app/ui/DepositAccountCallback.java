/*
 * Handles the result of a deposit account lookup for AssetsFragment. A 401 failure sends message
 * 1004, other failures and errors become tips, and a non-null account is stored on the fragment
 * before the next step.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.DepositAccountBean;

/**
 * @describes 存管账户查询回调监听处理
 *
 */
public final class DepositAccountCallback implements AdvLoader.DepositCallback {
	
  private AssetsFragment activity;
  
  DepositAccountCallback(AssetsFragment fragment) {
    this.activity = fragment;
  }
  
  public final void onFailure(String s, String s1)
  {
    if ("401".equals(s))
    {
      activity.messageHandler.sendEmptyMessage(1004);
      return;
    }
    
    AssetsFragment.sendTipMessage(activity, s1);
  }
  
  public final void onDeposit(DepositAccountBean bean)
  {
    if (bean == null)
    {
      AssetsFragment.sendTipMessage(activity, "数据异常");
      return;
    }
    
    activity.depositAccount = bean;
    // pendingTip picks the next step: a withdraw goes straight to message 3001, and any other
    // value, such as the recharge marker, first requests the bank limits.
    if ("withdraw_operation".equals(activity.pendingTip))
    {
      activity.messageHandler.sendEmptyMessage(3001);
      return;
    }
    
    AssetsFragment.requestBankLimit(activity);
  }
  
  public final void onError(String s)
  {
    AssetsFragment.sendTipMessage(activity, s);
  }
  
}
