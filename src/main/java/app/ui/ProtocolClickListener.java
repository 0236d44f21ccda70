/*
 * Handles a tap on the protocol link: it logs an action event, runs the fragment's input check,
 * then opens the protocol.
 */
package app.ui;

import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {
    private RegisterFragment fragment;

    ProtocolClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.trackEvent("action", "protocol");
        fragment.checkInputs();
        RegisterFragment.openProtocol(fragment);
    }
}
