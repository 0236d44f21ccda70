/*
 * Parcelable creator that rebuilds LinearLayoutManager saved scroll state from a Parcel and
 * allocates arrays of that type; because it is a raw Creator, both methods return Object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;

public final class LinearLayoutSavedStateCreator implements
		Parcelable.Creator {

	public LinearLayoutSavedStateCreator() {
	}

	@Override
	public final Object createFromParcel(
			Parcel in) {
		return new LinearLayoutManager.SavedState(in);
	}

	@Override
	public final Object[] newArray(
			int size) {
		return new LinearLayoutManager.SavedState[size];
	}
}
