package app.ui;

import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    private SettingPayPasswordFragment controller;
    private OneButtonDialog dialog;

    DismissAndFinishListener(SettingPayPasswordFragment fragment, OneButtonDialog dialog1) {
        controller = fragment;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View v) {
        controller.reportPageView();
        dialog.dismiss();
        ((HostActivity)controller.context).finish();
    }
}
