package app.ui;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener {
	
	private BottomNavigationBar owner;
	
	ItemClickListener2(BottomNavigationBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Only valid on an ExpandableRowView; any other view throws ClassCastException.
		ExpandableRowView rowView = (ExpandableRowView) view;
		Menu menu = rowView.tabView;
		
		owner.selected(menu);
	}

}
