/*
 * On a String result, clears the ˋ map of the session's store; other result types change nothing.
 */
package app.ui;

import java.io.Serializable;

final class CacheClearCallbackL extends BaseCallback {
    private SessionState session;

    CacheClearCallbackL(SessionState sessionVar) {
        this.session = sessionVar;
    }

    @Override
    public final void onResult(Serializable serializable) {
        if (serializable instanceof String) {
            this.session.store.ˋ.clear();
        }
    }
}
