/*
 * Discards every result handed to onResult, whatever its type, leaving the session untouched.
 */
package app.ui;

import java.io.Serializable;

final class NoOpCallback extends BaseCallback {
    private SessionState session;

    NoOpCallback(SessionState sessionVar) {
        this.session = sessionVar;
    }

    @Override
    public final void onResult(Serializable serializable) {
        /* no-op */
    }
}
