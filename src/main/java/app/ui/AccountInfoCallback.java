/*
 * Stores a newly loaded announcement on the home fragment and posts message 1007 to the fragment's
 * handler. It ignores null results and notices whose id matches the current one, and its failure
 * and error methods do nothing.
 */
package app.ui;

public final class AccountInfoCallback implements AdvLoader.AccountCallback {

    private HomeFragment owner;

    AccountInfoCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccountLoaded(AnnouncementInfo info) {
        if (info != null) {
            // Only update when the notice differs from the current one
            if (owner.systemNotice == null || (
                    owner.systemNotice != null && !info.noticeId.equals(owner.systemNotice.noticeId))) {

                owner.systemNotice = info;
                // Posted only after systemNotice is assigned, so the handler reads the new notice.
                owner.pageHandler.sendEmptyMessage(1007);
            }
        }

    }

    @Override
    public final void onFailure(String code, String message) {

    }

    @Override
    public final void onError(String message) {

    }
}
