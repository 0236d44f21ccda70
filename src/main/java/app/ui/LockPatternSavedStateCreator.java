/*
 * Recreates LockPatternView.SavedState objects from a Parcel and builds typed arrays of them, so
 * the pattern view's saved state can be restored after it was parcelled.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrania.zhaozhaolicai.widget.LockPatternView;

/**
 * newArray must return LockPatternView.SavedState arrays, because that is the type
 * createFromParcel produces.
 */
public final class LockPatternSavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new LockPatternView.SavedState(parcel, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LockPatternView.SavedState[size];
	}
}
