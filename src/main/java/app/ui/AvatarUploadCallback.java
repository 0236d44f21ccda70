/*
 * Receives loader outcomes through AdvLoader.ShowCallback. It hands them to PersonInfoActivity's
 * static helpers or its avatarHandler, and a success sets the customer photo directly.
 */
package app.ui;

/**
 * Maps each loader outcome onto the settings screen. A "401" code is routed to the avatar handler,
 * not shown as an error text.
 */
public final class AvatarUploadCallback implements AdvLoader.ShowCallback {
    private PersonInfoActivity activity;

    AvatarUploadCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        PersonInfoActivity.setCustomerPhoto(this.activity);
    }

    @Override
    public final void onError(String str) {
        PersonInfoActivity.sendAvatarMessage(this.activity, str);
    }

    @Override
    public final void onFailure(String errorCode, String errorMessage) {
        // Comparing from the literal keeps a null errorCode on the error-message branch instead of
        // throwing.
        if ("401".equals(errorCode)) {
            // In AvatarHandler, 1001 closes the progress dialog and then shows the expired
            // session.
            this.activity.avatarHandler.sendEmptyMessage(1001);
        } else {
            PersonInfoActivity.sendAvatarMessage(this.activity, errorMessage);
        }
    }
}
