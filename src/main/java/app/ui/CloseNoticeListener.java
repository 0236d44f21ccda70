package app.ui;

import android.view.View;

/**
 * Close icon of the system notice bar: remembers the notice as closed and hides the bar.
 */
final class CloseNoticeListener implements View.OnClickListener {
    private AdvPresenter owner;

    CloseNoticeListener(AdvPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AdvPresenter.saveClosedNotice(owner);
        owner.noticeFrame.setVisibility(View.GONE);
    }
}
