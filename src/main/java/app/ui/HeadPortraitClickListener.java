/*
 * Click handler of PersonInfoActivity that counts a page-view event and then opens the dialog for
 * choosing a photo source.
 */
package app.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class HeadPortraitClickListener implements View.OnClickListener {
    private PersonInfoActivity activity;

    HeadPortraitClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Records the "total_pv" analytics event before running the settings action.
        MobclickAgent.onEvent(this.activity, "total_pv");
        // The event is counted on every click, before the dialog opens and whatever is picked
        // there.
        PersonInfoActivity.showPhotoSourceDialog(this.activity);
    }
}
