/*
 * A Parcelable creator that rebuilds AutoScrollTextView.SavedState from a Parcel and allocates
 * typed arrays of it, so the framework can restore that view's saved state.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrania.zhaozhaolicai.widget.AutoScrollTextView;

public final class SavedStateCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AutoScrollTextView.SavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutoScrollTextView.SavedState[size];
    }
}
