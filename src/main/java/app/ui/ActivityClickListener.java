package app.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

   private HostActivity4 host;


   ActivityClickListener(HostActivity4 host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.reportPageView();
      HostActivity4.retry(this.host);
   }
}
