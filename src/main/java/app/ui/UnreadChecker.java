package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the red dots (kingdom.ifrs-business.get_find_border): "_msgcenter" marks
 * unread messages (AccountManager.pendingSync), an "award" source new prizes (AccountManager.checked).
 * The listener redraws its badges in onStart2, or gets onStop2 when the check failed.
 */
public final class UnreadChecker implements AdvLoader.MapResultCallback {
    private Context context;
    private ValueProvider.ActionListener listener;

    public UnreadChecker(Context context, ValueProvider.ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void checkRedDots() {
        if (AccountManager.getInstance().session == null) {
            return;
        }
        new BorderStatusRequest(context, null, null, this).getInstallId();
    }

    @Override
    public final void onResult(HashMap<String, String> redStatus) {
        AccountManager account = AccountManager.getInstance();
        account.pendingSync = false;
        account.checked = false;
        if (redStatus != null) {
            for (Map.Entry<String, String> entry : redStatus.entrySet()) {
                boolean red = "1".equals(entry.getValue());
                if ("_msgcenter".equals(entry.getKey())) {
                    account.pendingSync |= red;
                } else if (entry.getKey().startsWith("award")) {
                    account.checked |= red;
                }
            }
        }
        listener.onStart2();
    }

    @Override
    public final void onFailure(String code, String message) {
        listener.onStop2();
    }

    @Override
    public final void onError(String error) {
        listener.onStop2();
    }
}
