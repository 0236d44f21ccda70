/*
 * Click on a FinancialAdapter row. It logs "total_pv", then reads the row's ViewHolder from the
 * view tag. Position 1 opens the asset screen, position 0 opens the detail of owner.summary, and
 * other positions do nothing.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FinancialItemClickListener
    implements android.view.View.OnClickListener
{

    private FinancialAdapter owner;

    @Override
    public final void onClick(View view)
    {
        MobclickAgent.onEvent(owner.activity, "total_pv");
        // The tag must be the adapter's ViewHolder, or the cast throws.
        FinancialAdapter.ViewHolder holder = (FinancialAdapter.ViewHolder)view.getTag();
        if (holder.position == 1)
        {
            FinancialAdapter.openAssetActivity(owner);
            return;
        }
        if (holder.position == 0)
        {
            // With no summary loaded, the click is dropped after the analytics event.
            if (owner.summary == null)
            {
                return;
            }
            FinancialAdapter.openProductDetail(owner, owner.summary.key);
            return;
        } else
        {
            return;
        }
    }

    FinancialItemClickListener(FinancialAdapter adapter)
    {
        owner = adapter;
    }
}
