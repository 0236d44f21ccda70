/*
 * When handed a String result, empties the entries of the session's cache; results of any other
 * type leave the cache untouched.
 */
package app.ui;

import java.io.Serializable;

final class CacheClearCallbackF extends BaseCallback {
    private SessionState session;

    CacheClearCallbackF(SessionState sessionVar) {
        this.session = sessionVar;
    }

    @Override
    public final void onResult(Serializable serializable) {
        if (serializable instanceof String) {
            this.session.cache.entries.clear();
        }
    }
}
