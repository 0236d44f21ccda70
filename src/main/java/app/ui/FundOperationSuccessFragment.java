/*
 * Shows the result page after a fund operation. newInstance stores the trade type and tip in the
 * arguments, onCreate reads them back, and onCreateView picks the message. A type of 1001 shows
 * the recharge text. Any other type shows the pickup text, plus the tip line when a tip is given.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class FundOperationSuccessFragment extends BaseFragment {
    private int tradeType;
    private String tradeTip;

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.FundOperationSuccessFragment";
    }

    /**
     * The arguments Bundle lets the values survive the fragment being recreated by the system.
     */
    public static FundOperationSuccessFragment newInstance(int tradeType, String tip) {
        FundOperationSuccessFragment fragment = new FundOperationSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("tradeType", tradeType);
        args.putString("tradeTip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, tradeType stays 0 and tradeTip stays null, so the page shows the
        // plain pickup-success text.
        if (getArguments() != null) {
            tradeType = getArguments().getInt("tradeType");
            tradeTip = getArguments().getString("tradeTip");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_operation_success, container, false);
        TextView successTip = (TextView) view.findViewById(R.id.operation_success_tip);
        TextView successOrderTip = (TextView) view.findViewById(R.id.commit_success_tip);
        // For example, tradeType 1001 with tip "T" shows only the recharge text and ignores the
        // tip. Type 2 with tip "T" shows "T" and the pickup-application text. Type 2 with an empty
        // tip shows the pickup-success text.
        if (tradeType == 1001) {
            successTip.setText(getString(R.string.recharge_success));
        } else if (!TextUtils.isEmpty(tradeTip)) {
            successOrderTip.setText(tradeTip);
            successOrderTip.setVisibility(View.VISIBLE);
            successTip.setText(getString(R.string.pickup_application_success));
        } else {
            successTip.setText(getString(R.string.pickup_success));
        }
        Button button = (Button) view.findViewById(R.id.finish_bnt);
        button.setOnClickListener(new OperationDoneClickListener(this));
        return view;
    }
}
