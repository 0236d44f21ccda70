/*
 * Logs the user out when the logout control is tapped. It records a Umeng event, removes the
 * stored trace id and the cached key, and clears the login flag and the user data. It then
 * dismisses the picker dialog and finishes the logout on the activity.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class LogoutClickListener implements View.OnClickListener {

    private PersonInfoActivity activity;

    LogoutClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "total_pv");
        // 注销账户信息
        AccountHelper ah = AccountHelper.getInstance(activity);
        // commit writes synchronously, so the trace id is already gone before the later steps run.
        ah.prefs.edit().remove("x-kcui-traceid").commit();

        // 清空存储的key缓存
        ah.cachedKey = null;

        // 保存登录标记
        AccountHelper.getInstance(activity).setLoginFlag(false);

        // 清空用户数据
        activity.userManager.clear();

        activity.pickerDialog.dismiss();

        PersonInfoActivity.finishLogout(activity);
    }
}
