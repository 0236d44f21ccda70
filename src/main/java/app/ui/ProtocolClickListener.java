package app.ui;

import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {
    private InputActivity fragment;

    ProtocolClickListener(InputActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.trackEvent("action", "protocol");
        fragment.checkInputs();
        InputActivity.openProtocol(fragment);
    }
}
