package app.ui;

import android.view.View;

final class SubmitClickListener3 implements View.OnClickListener {
    private ProgressHost owner;

    SubmitClickListener3(ProgressHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.hideKeyboard();
        ProgressHost.submit(owner);
    }
}
