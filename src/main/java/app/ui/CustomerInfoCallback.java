/*
 * Receives the customer info for PersonInfoActivity. On success it stores the bean as the session,
 * saves the avatar URL in preferences and posts 2001. Both failure paths pass only the error text
 * to sendAvatarMessage.
 */
package app.ui;

import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

final class CustomerInfoCallback implements AdvLoader.ParcelCallback {
    private PersonInfoActivity target;

    CustomerInfoCallback(PersonInfoActivity activity) {
        this.target = activity;
    }

    @Override
    public final void onError(String error) {
        // Transport errors and server failures end up the same way on the screen.
        PersonInfoActivity.sendAvatarMessage(this.target, error);
    }

    @Override
    public final void onFailure(String str, String error) {
        // The first argument is ignored; only error is shown.
        PersonInfoActivity.sendAvatarMessage(this.target, error);
    }

    @Override
    public final void onParcel(CustomerInfoBean userInfo) {
        // The session is set before message 2001 is sent, so its handler sees the new user; the
        // avatar URL is also stored under "user_pic".
        this.target.userManager.session = userInfo;
        // commit writes synchronously and returns before the message is posted, so "user_pic" is
        // already stored when 2001 is handled.
        AccountHelper.getInstance(this.target).prefs.edit().putString("user_pic", userInfo.headImgUrl).commit();
        this.target.avatarHandler.sendEmptyMessage(2001);
    }
}
