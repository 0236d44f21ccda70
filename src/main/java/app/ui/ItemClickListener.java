/*
 * Handles a click in the dropdown list. It selects the position on the outer spinner, passes the
 * click on to that spinner's item listener when one is set, then closes the list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final DropdownSpinner.DropdownList holder;
    final DropdownSpinner owner;

    ItemClickListener(DropdownSpinner.DropdownList holderParam, DropdownSpinner ownerParam) {
        this.holder = holderParam;
        this.owner = ownerParam;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.holder.outer.setSelection(position);
        if (this.holder.outer.getOnItemClickListener() != null) {
            // The id comes from the list's adapter for the clicked position.
            this.holder.outer.performItemClick(view, position, this.holder.adapter.getItemId(position));
        }
        // The list is dismissed last, so selection and click handling finish first.
        this.holder.dismiss();
    }
}
