package app.ui;

import android.os.Message;
import android.text.TextUtils;

public final class AccountLoadCallback implements AdvLoader.LoadCallback {

    private GestureLockActivity owner;

    AccountLoadCallback(GestureLockActivity activity) {
        owner = activity;
    }

    @Override
    public final void onRefresh() {
        GestureLockActivity.access$3900(owner);
    }

    @Override
    public final void onFailure(String statusToken, String messages) {
        if (!TextUtils.isEmpty(messages) && (messages.contains("")) && owner.failedAttempts < 3) {
            ++(owner.failedAttempts);
            final GestureHelper helper = owner.gestureHelper;
            helper.context = owner;
            new UserKeyRequest(owner, helper.callback).getHost();
        } else if (("9078".equals(statusToken) || "9071".equals(statusToken)) || "9079".equals(statusToken)) {
            final Message msg = Message.obtain();
            msg.what = 7002;
            msg.obj = messages;
            owner.uiHandler.sendMessage(msg);
        } else {
            GestureLockActivity.access$3700(owner, messages);
        }
    }

    @Override
    public final void onError(String dataJson) {
        GestureLockActivity.access$3700(owner, dataJson);
    }

}
