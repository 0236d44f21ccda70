/*
 * Parcelable creator that rebuilds BottomSheetBehavior.SavedState objects from a parcel and
 * allocates typed arrays of them for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetBehavior;

public final class BottomSheetSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BottomSheetBehavior.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BottomSheetBehavior.SavedState[size];
    }
}
