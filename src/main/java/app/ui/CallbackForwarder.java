/*
 * Forwards a bottom-sheet item choice, by its position, to
 * PersonInfoActivity.onPhotoSourceSelected for the held activity.
 */
package app.ui;

public final class CallbackForwarder implements BottomSheetDialog.OnItemSelectedListener {

    private PersonInfoActivity host;

    CallbackForwarder(PersonInfoActivity settingsActivity) {
        host = settingsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        PersonInfoActivity.onPhotoSourceSelected(host, position);
    }
}
