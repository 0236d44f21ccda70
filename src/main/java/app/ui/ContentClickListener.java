package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ContentClickListener implements android.view.View.OnClickListener {

    private ContentActivity activity;

    ContentClickListener(ContentActivity contentActivity) {
        super();
        activity = contentActivity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "total_pv");
        AccountManager manager = activity.appState;
        if (manager.userId == null || manager.userId.equals("1")) {
            OneButtonDialog dialog = activity.confirmDialog;
            OneButtonDialog alertdialogholder = new OneButtonDialog(activity);
            activity.confirmDialog = alertdialogholder;
            OneButtonDialog alertdialogholder1 = activity.confirmDialog;
            String str = activity.getString(com.selrania.zhaozhaolicai.R.string.not_modify_trade_password_tip);
            alertdialogholder1.textContent = str;
            activity.confirmDialog.show();
            return;
        }
        ContentActivity.openResetPayPassword(activity);
    }
}
