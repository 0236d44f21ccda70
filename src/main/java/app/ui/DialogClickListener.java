package app.ui;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

   private ChoiceDialog dialog;


   DialogClickListener(ChoiceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      if(this.dialog.itemPicker != null) {
         this.dialog.itemPicker.onItemPicked(1);
         this.dialog.dismiss();
      }

   }
}
