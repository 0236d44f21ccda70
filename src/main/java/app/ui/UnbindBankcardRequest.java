/*
 * Carries the unbind parameters of a BankcardInfoActivity to ApiClient and reports to a
 * SimpleCallback. Code "1" is success; any other code or a failure goes to onFailure, and errors
 * go to onError.
 */
package app.ui;

import org.json.JSONObject;

public final class UnbindBankcardRequest extends ApiClient {
    public String text;
    public String detail;
    public String extra;
    private AdvLoader.SimpleCallback listener;

    public UnbindBankcardRequest(BankcardInfoActivity contextArg, String textArg, String detailArg, String extraArg, AdvLoader.SimpleCallback listenerArg) {
        context = contextArg;
        text = textArg;
        detail = detailArg;
        extra = extraArg;
        listener = listenerArg;
    }

    @Override
    protected final void onSuccess(String code, String message, JSONObject json) {
        // A null listener turns every outcome into a no-op, so the request can run with no one
        // waiting on it.
        if (listener == null) return;
        if ("1".equals(code)) {
            listener.onSuccess();
        } else {
            listener.onFailure(code, message);
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (listener == null) return;
        listener.onFailure(code, message);
    }

    @Override
    protected final void onError(String s) {
        if (listener == null) return;
        listener.onError(s);
    }
}
