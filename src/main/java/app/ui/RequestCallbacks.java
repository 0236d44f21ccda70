/*
 * Passes one request's outcome to the owning PersonInfoActivity: error texts become avatar
 * messages, and completion makes the activity request customer info.
 */
package app.ui;

public final class RequestCallbacks implements AdvLoader.VoidCallback {
    private PersonInfoActivity owner;
    
    RequestCallbacks(PersonInfoActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onError(String errorMsg) {
        PersonInfoActivity.sendAvatarMessage(this.owner, errorMsg);
    }
    
    @Override
    public final void onFailure(String errCode, String errMsg) {
        // A 401 code drops the message text and posts only what = 1001 to the avatar handler.
        if ("401".equals(errCode)) {
            owner.avatarHandler.sendEmptyMessage(1001);
            return;
        }
        PersonInfoActivity.sendAvatarMessage(this.owner, errMsg);
    }
    
    @Override
    public final void onComplete() {
        PersonInfoActivity.requestCustomerInfo(this.owner);
    }
}
