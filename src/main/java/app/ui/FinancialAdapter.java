/*
 * Shows one asset row per title, and each position has a fixed meaning. Row 0 shows cash figures
 * from summary, row 1 shows fixed-term figures, and row 2 shows only its icon. Views are reused
 * through a ViewHolder kept in the view's tag. When the account's asset state is off, the figures
 * are masked. The static helpers use the adapter's activity to open the financial manager screen
 * or a product detail web page.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import java.util.ArrayList;

public final class FinancialAdapter extends BaseAdapter {
	/**
	 * getView reads this on every bind. Assigning it changes nothing on screen until the list
	 * binds its rows again.
	 */
	public AssetSummary summary;
	private final ArrayList<String> titles = new ArrayList<>();
	FragmentActivity activity;
	private LayoutInflater inflater;

	static void openAssetActivity(FinancialAdapter adapter) {
		Intent intent = new Intent(adapter.activity, FinancialManagerActivity.class);
		adapter.activity.startActivity(intent);
	}

	// Opens the product detail page in the web view
	static void openProductDetail(FinancialAdapter adapter, String productId) {
		Intent intent = new Intent(adapter.activity, WebPageActivity.class);
		intent.putExtra("title", "");
		// productId is appended as it is, so 42 gives
		// ".../p_current_product_detail.html?from=asset&_id=42".
		intent.putExtra("url", WebPageActivity.baseUrl + "/pages/p_current_product_detail.html?from=asset&_id=" + productId);
		adapter.activity.startActivity(intent);
	}

	/**
	 * The titles are copied into the adapter's own list, so later changes to the caller's list do
	 * not change getCount.
	 */
	public FinancialAdapter(FragmentActivity activity, ArrayList titles) {
		this.titles.addAll(titles);
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return titles.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View currView = convertView;
		ViewHolder holder;
		// This is read on every bind, so a change in asset state shows the next time a row is
		// drawn.
		boolean isToll = AccountHelper.getInstance(this.activity).isAssetState();
		if (currView == null) {
			currView = inflater.inflate(R.layout.assets_fragment_item, null);
			holder = new ViewHolder(currView);
			currView.setTag(holder);
		} else {
			holder = (ViewHolder) currView.getTag();
		}
		holder.position = position;
		if (summary != null && position == 1) {
			String fixRatio = summary.fixRatio;
			// fixRatio has to parse as a float. A value above zero is added to the title: "2.5"
			// gives "Title(2.5)", while "0" shows the plain title.
			if (fixRatio != null && Float.parseFloat(fixRatio) > 0.0F) {
				holder.nameView.setText(titles.get(position) + "(" + fixRatio + ")");
			} else {
				holder.nameView.setText(titles.get(position));
			}
			String bookBalance = summary.fixAmount;
			// A null fixAmount or fixYield leaves whatever text the reused view already held.
			if (bookBalance != null) {
				holder.amountView.setText(bookBalance);
			}
			String yieldAmount = summary.fixYield;
			if (yieldAmount != null) {
				holder.yieldAmountView.setText(yieldAmount);
			}
		} else if (summary != null && position == 0) {
			holder.nameView.setText(titles.get(position));
			holder.amountView.setText(summary.cashAmount != null ? summary.cashAmount : "0.00");
			holder.yieldAmountView.setText(summary.cashYield != null ? summary.cashYield : "0.00");
		} else {
			holder.nameView.setText(titles.get(position));
			holder.amountView.setText("--.--");
			holder.yieldAmountView.setText("--.--");
		}
		// This runs after the figures are set, so masking overwrites them with "****" and shows
		// both figures in the same grey.
		if (isToll) {
			holder.amountView.setTextColor(0xff666666);
			holder.yieldAmountView.setTextColor(0xffff632c);
		} else {
			holder.amountView.setText("****");
			holder.yieldAmountView.setText("****");
			holder.yieldAmountView.setTextColor(0xff666666);
			holder.amountView.setTextColor(0xff666666);
		}
		// Positions above 2 keep the icon already on the reused view.
		if (position == 1) {
			holder.icon.setImageResource(R.drawable.fix_finanal);
		} else if (position == 0) {
			holder.icon.setImageResource(R.drawable.cash_finanal);
		} else if (position == 2) {
			holder.icon.setImageResource(R.drawable.ticket_finanal);
		}
		// A new listener bound to this adapter is attached on every bind.
		currView.setOnClickListener(new FinancialItemClickListener(this));
		return currView;
	}

	final class ViewHolder {
		public int position;
		private FinancialAdapter outer = FinancialAdapter.this;
		private View itemView;
		public ImageView icon;
		public TextView nameView;
		public TextView amountView;
		private TextView yieldNameView;
		public TextView yieldAmountView;

		public ViewHolder(View v) {
			itemView = v;
			icon = (ImageView) v.findViewById(android.support.design.R.id.icon);
			nameView = (TextView) v.findViewById(R.id.financial_name);
			amountView = (TextView) v.findViewById(R.id.financial_num);
			yieldNameView = (TextView) v.findViewById(R.id.yield_name);
			yieldAmountView = (TextView) v.findViewById(R.id.yield_num);
		}
	}
}
