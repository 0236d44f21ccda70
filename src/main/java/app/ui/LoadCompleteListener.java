/*
 * On completion, sets the HomeFragment's refreshPending flag and then calls its reloadAfterLogin,
 * in that order.
 */
package app.ui;

final class LoadCompleteListener {
    private HomeFragment owner;

    LoadCompleteListener(HomeFragment owner) {
        this.owner = owner;
    }

    public final void onComplete() {
        this.owner.refreshPending = true;
        this.owner.reloadAfterLogin();
    }
}
