/*
 * On click, reports a page view, dismisses the dialog and finishes the fragment's host activity.
 */
package app.ui;

import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    private SettingPayPasswordFragment controller;
    private OneButtonDialog dialog;

    DismissAndFinishListener(SettingPayPasswordFragment fragment, OneButtonDialog dialog) {
        controller = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        controller.reportPageView();
        dialog.dismiss();
        ((HostActivity)controller.context).finish();
    }
}
