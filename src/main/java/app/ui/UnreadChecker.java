/*
 * Starts the red-dot check through BorderStatusRequest with itself as the callback, so the reply
 * comes back to onResult, onFailure or onError on this object. Both flags are reset before a
 * result is read, so dots that are gone clear on every successful check.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The red dots: asks the server which business codes are marked (get_find_border), sets the
 * message (pendingSync) and prize (checked) flags, then lets the listener redraw (onStart2), or
 * tells it the check failed (onStop2).
 */
final class UnreadChecker implements AdvLoader.MapResultCallback {
    private Context context;
    private ValueProvider.ActionListener listener;

    UnreadChecker(Context context, ValueProvider.ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    final void checkRedDots() {
        new BorderStatusRequest(context, null, null, this).getInstallId();
    }

    @Override
    public final void onResult(HashMap<String, String> result) {
        AccountManager account = AccountManager.getInstance();
        // The flags are reset first, so a null map or one with no "1" values turns both dots off.
        account.pendingSync = false;
        account.checked = false;
        if (result != null) {
            for (Map.Entry<String, String> entry : result.entrySet()) {
                // Only the exact value "1" marks a code. For example, {"award_x":"1","msg":"0"}
                // sets checked to true and leaves pendingSync false.
                if ("1".equals(entry.getValue())) {
                    if (entry.getKey().startsWith("award")) {
                        account.checked = true;
                    } else {
                        account.pendingSync = true;
                    }
                }
            }
        }
        listener.onStart2();
    }

    @Override
    public final void onFailure(String code, String message) {
        // A failure leaves both flags as they were; the listener only learns that the check
        // failed.
        listener.onStop2();
    }

    @Override
    public final void onError(String message) {
        listener.onStop2();
    }
}
