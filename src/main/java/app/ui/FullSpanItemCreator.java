/*
 * Rebuilds StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem objects from a Parcel, and
 * allocates typed arrays of them when a Parcelable is being unpacked.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.StaggeredGridLayoutManager;

public final class FullSpanItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
   }
}
