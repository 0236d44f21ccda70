/*
 * On each click, reports a page view on the host fragment, then passes that host to
 * PrivilegeFragment's static retry.
 */
package app.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

   private PrivilegeFragment host;


   ActivityClickListener(PrivilegeFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.reportPageView();
      PrivilegeFragment.retry(this.host);
   }
}
