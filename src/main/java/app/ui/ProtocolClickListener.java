package app.ui;

import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {
    private TimelineFragment fragment;

    ProtocolClickListener(TimelineFragment timelineFragment) {
        fragment = timelineFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.trackEvent("action", "protocol");
        fragment.dismissPanel();
        TimelineFragment.openProtocol(fragment);
    }
}
