/*
 * Feeds an expandable list of earnings with three groups of three children each, every row showing
 * fixed text rather than data. Group and child rows are inflated once and then recycled, with a
 * holder stored in the view's tag caching the looked-up child views. Group rows switch their arrow
 * icon on the expanded flag that the list passes in, and children cannot be selected.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class EarningListAdapter extends BaseExpandableListAdapter {
	
	private LayoutInflater inflater;
	private HistoryEarningActivity owner;
	
	public EarningListAdapter(HistoryEarningActivity owner) {
		this.owner = owner;
		inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return 3;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 3;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		GroupHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated with no
		// parent and a new holder is attached through setTag; otherwise the tag already holds the
		// holder made for this layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.history_earning_item, null);
			holder = new GroupHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		
		// Up arrow when the group is open, down arrow when closed; this runs on every bind, so a
		// recycled row never keeps the icon of the group it showed before.
		if (isExpanded) {
			holder.markView.setImageResource(R.drawable.ic_up_arrow);
		} else {
			holder.markView.setImageResource(R.drawable.ic_down_arrow);
		}
		
		// Every group shows the same date and amount regardless of groupPosition.
		holder.dateView.setText("2015/08/02");
		holder.earningView.setText("+100");
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		
		ChildHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.history_earning_child_item, null);
			holder = new ChildHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		
		// Child rows likewise show a fixed name and amount for any position.
		holder.nameView.setText("基金理财");
		holder.earningView.setText("+10.12");
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}
	
	/**
	 * Caches the date, amount and arrow views of one group row so binding skips repeated
	 * findViewById calls; the date view is found by an id from the design support library's R.
	 */
	final class GroupHolder {
		private EarningListAdapter owner;
		public TextView dateView;
		public TextView earningView;
		public ImageView markView;
		
		public GroupHolder(View view) {
			this.owner = EarningListAdapter.this;
			dateView = (TextView) view.findViewById(android.support.design.R.id.title);
			earningView = (TextView) view.findViewById(R.id.earning);
			markView = (ImageView) view.findViewById(R.id.mark);
		}
	}
	
	final class ChildHolder {
		private EarningListAdapter owner;
		public TextView nameView;
		public TextView earningView;
		
		public ChildHolder(View view) {
			this.owner = EarningListAdapter.this;
			nameView = (TextView) view.findViewById(R.id.financial_name);
			earningView = (TextView) view.findViewById(R.id.financial_earning);
		}
	}

}
