/*
 * Parcelable creator that rebuilds SearchView.SavedState from a parcel and allocates typed arrays
 * of it for restoring saved state.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.SearchView;

public final class SearchSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SearchView.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchView.SavedState[size];
    }
}
