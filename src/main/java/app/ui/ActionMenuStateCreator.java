/*
 * Parcelable creator that rebuilds ActionMenuPresenter.SavedState objects from a Parcel and
 * allocates typed arrays of them when the framework restores saved state.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.ActionMenuPresenter;

public final class ActionMenuStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new ActionMenuPresenter.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionMenuPresenter.SavedState[size];
    }
}
