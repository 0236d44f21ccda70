/*
 * Turns changes of the gesture switch into either opening the gesture editor or showing the
 * close-gesture dialog of the held ContentActivity.
 */
package app.ui;

import android.widget.CompoundButton;

/**
 * The gesture switch of the password manager: switched on without a gesture, the gesture is set;
 * switched off with one, the closing is confirmed. Changes made by onResume are not the user's.
 */
final class GestureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private ContentActivity activity;

    GestureSwitchListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The stored login flag decides the action, not the switch's previous position. When
        // checked already equals the flag, nothing happens; for example, checked true with the
        // flag true.
        boolean gesture = activity.prefsHelper.isLoginFlag();
        if (checked && !gesture) {
            ContentActivity.openModifyGesture(activity);
        } else if (!checked && gesture) {
            ContentActivity.showCloseGestureDialog(activity);
        }
    }
}
