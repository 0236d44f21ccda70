/*
 * List adapter that shows TradeRecord rows from the public records list, one row per record with
 * title, time and signed amount. getView inflates a row layout only when no recycled view is
 * offered. It keeps the row's child views in a ViewHolder stored as the view's tag, then fills
 * them from the record at that position. Callers fill records directly, and getCount treats a null
 * list as empty.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import java.util.ArrayList;

public final class TradeRecordAdapter extends BaseAdapter {

    private TradeRecordActivity context;

    private LayoutInflater inflater;

    public ArrayList<TradeRecord> records;

    public TradeRecordAdapter(TradeRecordActivity context) {
        this.context = context;
        // The literal "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");

        this.records = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        // records is public and a caller may set it to null, in which case this reports zero rows
        // instead of throwing.
        if (this.records == null) {
            return 0;
        }

        return this.records.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the record; callers needing the TradeRecord must read
        // records.get(position).
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params from the row's root element are not
            // applied.
            convertView = this.inflater.inflate(R.layout.trade_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TradeRecord record = this.records.get(position);

        String type = record.specification;
        String titleText = record.fundName;

        // The title falls back to the record's specification when fundName is null or empty.
        if (!TextUtils.isEmpty(titleText)) {
            holder.titleView.setContentText(titleText);
        } else {
            holder.titleView.setContentText(type);
        }


        // 交易时间
        String time = record.actionDate;

        // An empty time clears the view's text.
        if (!TextUtils.isEmpty(time)) {
            holder.timeView.setText(time);
        } else {
            holder.timeView.setText("");
        }

        // 交易金额
        String earning = record.amount;

        if (!TextUtils.isEmpty(earning)) {
            // A minus sign anywhere marks the amount as negative. For example, "12.50" shows as
            // "+12.50" in 0xFFFF632C, while "-3.00" stays unchanged in 0xFF608619.
            int negativeLoc = earning.indexOf("-");

            // 金额为正数
            if (negativeLoc < 0) {
                holder.earningView.setText("+" + earning);
                holder.earningView.setTextColor(0xFFFF632C);
            } else { // 金额为负数
                holder.earningView.setText(earning);
                holder.earningView.setTextColor(0xFF608619);
            }

        } else {
            holder.earningView.setText("");
        }

        return convertView;
    }

    final class ViewHolder {
        public AutoFitTextView titleView;

        public TextView timeView;

        public TextView earningView;

        private View rootView;

        private TradeRecordAdapter outer = TradeRecordAdapter.this;

        public ViewHolder(View paramView) {
            this.rootView = paramView;

            this.titleView = (AutoFitTextView) paramView.findViewById(android.support.design.R.id.title);

            this.timeView = (TextView) paramView.findViewById(android.support.design.R.id.time);

            this.earningView = (TextView) paramView.findViewById(R.id.earning);
        }

    }

}
