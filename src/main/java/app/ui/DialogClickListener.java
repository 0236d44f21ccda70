/*
 * On click, passes index 1 to the dialog's item picker and dismisses the dialog; with no picker
 * set, the click does nothing.
 */
package app.ui;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

   private BottomSheetDialog dialog;


   DialogClickListener(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.itemPicker != null) {
         this.dialog.itemPicker.onItemSelected(1);
         this.dialog.dismiss();
      }

   }
}
