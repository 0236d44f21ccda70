/*
 * Lists the user's award entries in one of two layouts, chosen once by the type passed to the
 * constructor: 1001 gives red-packet rows and any other value gives rebate rows. getView reuses
 * recycled rows through a view holder kept in each row's tag, then colors and fills the row from
 * the AwardBean at that position. Status "0" is drawn as active in orange and every other status
 * in gray; "1" is labeled used and any remaining value is labeled expired. Callers fill the public
 * items list, which getCount reads directly.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AwardBean;

import java.util.ArrayList;

/**
 * 类描述:享受权益适配器
 */
public final class PrivilegeAdapter extends BaseAdapter {
	/**
	 * Backing list for the rows. It starts empty, so the adapter shows nothing until callers add
	 * beans.
	 */
	public ArrayList<AwardBean> items;
	private LayoutInflater inflater;
	private Resources resources;
	private Context context;
	/**
	 * Set only in the constructor, so every row this adapter creates uses the same layout, and a
	 * recycled view always carries the matching holder class.
	 */
	private int type;

	public PrivilegeAdapter(Context context, int type) {
		this.context = context;
		this.type = type;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = this.context.getResources();
		items = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (type == 1001) {
			RedPacketHolder holder;
			// A null convertView means no row is free for reuse, so a new one is inflated and its
			// holder is stored in the tag to avoid repeated findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.red_packet_item, null);
				holder = new RedPacketHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (RedPacketHolder) convertView.getTag();
			}
			// The bean is read by position, so position must be below items.size().
			AwardBean value = items.get(position);
			// Colors are ARGB values with full alpha. Because rows are recycled, both branches set
			// every styled view; leaving one out would keep the previous row's color.
			if ("0".equals(value.status)) {//未使用
				holder.redPacketNum.setTextColor(0xFFFF632C);
				holder.unit.setTextColor(0xFFFF632C);
				holder.source.setTextColor(0xFF444444);
				holder.state.setTextColor(0xFFFF632C);
				holder.divider.setImageResource(R.drawable.red_packet_divider);
				holder.use.setTextColor(0xFFFF632C);
			}else {
				holder.redPacketNum.setTextColor(0xFFCCCCCC);
				holder.unit.setTextColor(0xFFCCCCCC);
				holder.source.setTextColor(0xFF666666);
				holder.state.setTextColor(0xFFCCCCCC);
				holder.divider.setImageResource(R.drawable.red_packet_divider_gray);
				holder.use.setTextColor(0xFFCCCCCC);
			}

			// A null or unknown status, such as "2", falls to the expired branch, because
			// "0".equals and "1".equals both return false for it.
			if ("0".equals(value.status)) {//未使用
				holder.state.setVisibility(View.GONE);
			} else if ("1".equals(value.status)) {//已使用
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setText("已使用");
			} else {//已过期
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setText("已过期");
			}
			String explain = value.explain;//使用说明
			// Each text field is set either to its value or to an empty string and is never left
			// untouched, so a recycled row does not show the previous bean's text.
			if (!TextUtils.isEmpty(explain)) {
				holder.useExplain.setText(explain);
			}else {
				holder.useExplain.setText("");
			}
			String overTime = value.expireDate;//到期时间
			if (!TextUtils.isEmpty(overTime)) {
				// The expiry date is inserted into the red_packet_over_date format string rather
				// than shown raw.
				holder.expireTime.setText(context.getString(R.string.red_packet_over_date, overTime));
			}else {
				holder.expireTime.setText("");
			}
			String redPacketNum = value.amount;//红包数量
			if (!TextUtils.isEmpty(redPacketNum)) {
				holder.redPacketNum.setText(redPacketNum);
			}else {
				holder.redPacketNum.setText("");
			}
			String source = value.name;//红包来源
			if (!TextUtils.isEmpty(source)) {
				holder.source.setText(source);
			}else {
				holder.source.setText("");
			}
		} else {
			// Rebate rows follow the same holder pattern with the rebate_item layout.
			RebateHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.rebate_item, null);
				holder = new RebateHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (RebateHolder) convertView.getTag();
			}
			AwardBean value = items.get(position);
			// Here the frame, the amount frame and the divider change backgrounds as well as text
			// colors, again in both branches because rows are recycled.
			if ("0".equals(value.status)) {//未使用
				holder.frameView.setBackgroundResource(R.drawable.rebate_orange_frame_bg);
				holder.moneyFrame.setBackgroundResource(R.drawable.rebate_num_orange_bg);
				holder.divider.setBackgroundResource(R.color.red_packet_color);
				holder.name.setTextColor(0xFFFF632C);
				holder.moneyAmount.setTextColor(0xFFFF632C);
				holder.immediatelyUse.setTextColor(0xFFFF632C);

			}else {
				holder.frameView.setBackgroundResource(R.drawable.rebate_frame_unable_bg);
				holder.moneyFrame.setBackgroundResource(R.drawable.rebate_num_unable);
				holder.divider.setBackgroundResource(R.color.red_packet_unenable_color);
				holder.name.setTextColor(0xFFCCCCCC);
				holder.moneyAmount.setTextColor(0xFFCCCCCC);
				holder.immediatelyUse.setTextColor(0xFFCCCCCC);
			}
			// Unlike red-packet rows, the status goes on the immediatelyUse label, which reads
			// 立即使用 for usable rebates.
			if ("0".equals(value.status)) {//未使用
				holder.immediatelyUse.setText("立即使用");
			} else if ("1".equals(value.status)) {//已使用
				holder.immediatelyUse.setText("已使用");
			} else {//已过期
				holder.immediatelyUse.setText("已过期");
			}
			String usePrecautions = value.rate;//使用说明
			// The rate is shown in the moneyAmount view. When it is empty, a fixed usage note is
			// shown there instead of blank text.
			if (!TextUtils.isEmpty(usePrecautions)) {
				holder.moneyAmount.setText(usePrecautions);
			}else {
				holder.moneyAmount.setText("用于购买指定非活期类理财产品");
			}
			String overTime = value.expireDate;//到期时间
			if (!TextUtils.isEmpty(overTime)) {
				// Uses the rebate_over_date format string for the expiry date.
				holder.expireTime.setText(context.getString(R.string.rebate_over_date, overTime));
			}else {
				holder.expireTime.setText("");
			}
			String rebateNum = value.amount;//赠送编号
			if (!TextUtils.isEmpty(rebateNum)) {
				holder.rebateNum.setText(rebateNum);
			}else {
				holder.rebateNum.setText("");
			}
			String name = value.name;//赠送名称
			if (!TextUtils.isEmpty(name)) {
				holder.name.setText(name);
			}else {
				holder.name.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Holds the red-packet row's views so that getView can reach them without searching the view
	 * tree again.
	 */
	final class RedPacketHolder {
		private PrivilegeAdapter adapter = PrivilegeAdapter.this;
		private View frameView;
		public TextView redPacketNum;
		public TextView expireTime;
		public TextView source;
		public TextView unit;
		public TextView state;
		public TextView use;
		public ImageView divider;
		public TextView useExplain;
		
		public RedPacketHolder(View convertView) {
			frameView = convertView.findViewById(R.id.frame_view);
			redPacketNum = (TextView) convertView.findViewById(R.id.red_packet_num);
			expireTime = (TextView) convertView.findViewById(R.id.expire_time);
			source = (TextView) convertView.findViewById(R.id.source);
			unit = (TextView) convertView.findViewById(R.id.unit);
			state = (TextView) convertView.findViewById(R.id.state);
			use = (TextView) convertView.findViewById(R.id.use);
			divider = (ImageView) convertView.findViewById(R.id.divider);
			useExplain = (TextView) convertView.findViewById(R.id.use_explain);
		}
	}

	/**
	 * Does the same for rebate rows. Each ID must exist in rebate_item; otherwise findViewById
	 * returns null and the setters in getView throw.
	 */
	final class RebateHolder {
		private PrivilegeAdapter adapter = PrivilegeAdapter.this;
		public  View frameView;
		public  View moneyFrame;
		public TextView expireTime;
		public  TextView rebateNum;
		private View nameFrame;
		public TextView name;
		public  View divider;
		public TextView moneyAmount;
		public TextView immediatelyUse;
		
		public RebateHolder(View convertView) {
			frameView = convertView.findViewById(R.id.frame_view);
			moneyFrame = convertView.findViewById(R.id.money_frame);
			expireTime = (TextView) convertView.findViewById(R.id.expire_time);
			rebateNum = (TextView) convertView.findViewById(R.id.rebate_num);
			nameFrame = convertView.findViewById(R.id.name_frame);
			name = (TextView) convertView.findViewById(R.id.name);
			divider = convertView.findViewById(R.id.divider);
			moneyAmount = (TextView) convertView.findViewById(R.id.money_amount);
			immediatelyUse = (TextView) convertView.findViewById(R.id.immediately_use);
		}

	}
}
