/*
 * Lists the strings of the bank_serve_time array resource, one row per entry, read once when the
 * adapter is built. Rows are inflated from grid_view_item only when the list offers no view to
 * recycle, and a holder in the tag keeps the text view lookup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class ServeTimeAdapter extends BaseAdapter {
	
	private String[] serveTimes;
	private LayoutInflater inflater;
	private FundTradeExplainActivity owner;
	
	public ServeTimeAdapter(FundTradeExplainActivity owner) {
		this.owner = owner;
		inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		serveTimes = owner.getResources().getStringArray(R.array.bank_serve_time);
	}

	@Override
	public int getCount() {
		return serveTimes.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Every row reports id 0, and getItem returns the position rather than the string.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TextHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_view_item, null);
			holder = new TextHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		
		// The position comes from the list and stays below getCount, so it indexes the array
		// directly.
		holder.contentView.setText(serveTimes[position]);
		
		return convertView;
	}
	
	final class TextHolder {
		private ServeTimeAdapter owner;
		public TextView contentView;
		
		public TextHolder(View view) {
			this.owner = ServeTimeAdapter.this;
			contentView = (TextView) view.findViewById(R.id.content);
		}
	}

}
