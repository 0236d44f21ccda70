/*
 * Parcelable creator that rebuilds Toolbar.SavedState from a parcel and allocates arrays typed as
 * Toolbar.SavedState, so callers can cast the results.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

public final class ToolbarSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Toolbar.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Toolbar.SavedState[size];
    }
}
