/*
 * Passes a tab click to BottomNavigationBar, which selects the tab at the clicked row's position
 * with animation.
 */
package app.ui;

import android.view.View;

final class TabItemClickListener implements View.OnClickListener {
	
	private BottomNavigationBar owner;
	
	TabItemClickListener(BottomNavigationBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Only valid on an ExpandableRowView; any other view throws ClassCastException.
		ExpandableRowView rowView = (ExpandableRowView) view;
		// The index comes from the clicked view itself, so each row must carry its own position.
		BottomNavigationBar.selectTabAnimated(owner, rowView.position);
	}

}
