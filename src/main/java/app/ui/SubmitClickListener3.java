package app.ui;

import android.view.View;

final class SubmitClickListener3 implements View.OnClickListener {
    private SettingLoginPasswordFragment owner;

    SubmitClickListener3(SettingLoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.reportPageView();
        SettingLoginPasswordFragment.submitPassword(owner);
    }
}
