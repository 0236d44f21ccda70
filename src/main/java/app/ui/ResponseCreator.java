/*
 * Parcels a GetRecentContextCall.Response with its version code as field 1000, a Status as field
 * 1, a list of UsageInfo as field 2 and a string array as field 3. writeToParcel emits them in a
 * length-prefixed block and back-patches the length. createFromParcel reads headers until the
 * block end, dispatches on the low 16 bits and skips unrecognised fields by their size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.appdatasearch.UsageInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {
  public static void writeToParcel(GetRecentContextCall.Response response, Parcel parcel, int flags) {
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    int versionCode = response.ˋ;
    // field 1000 with a length of 4
    parcel.writeInt(263144);
    parcel.writeInt(versionCode);
    android.support.design.R.ॱ(parcel, 1, response.ˎ, flags);
    android.support.design.R.ˏ(parcel, 2, response.ॱ);
    android.support.design.R.ॱ(parcel, 3, response.ˊ);
    int end = parcel.dataPosition();
    int size = end - start;
    // the object's length is written into the slot left after the header
    parcel.setDataPosition(start - 4);
    parcel.writeInt(size);
    parcel.setDataPosition(end);
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = zza.ˋ(parcel);
    ArrayList usageInfos = null;
    Status status = null;
    String[] strings = null;
    int versionCode = 0;
    for(;;){
      if (parcel.dataPosition() >= end) {
        break;
      }
      int header = parcel.readInt();
      int value = 0xFFFF & header;
      switch (value) {
      default:
        // skip an unknown field; a size of 0xFFFF means the real size follows
        if ((0xFFFF0000 & header) != -65536) {
          value = header >> 16 & 0xFFFF;
        } else {
          value = parcel.readInt();
        }
        parcel.setDataPosition(value + parcel.dataPosition());
        break;
      case 1:
        status = zza.ˊ(parcel, header, Status.CREATOR);
        break;
      case 2:
        usageInfos = zza.ˏ(parcel, header, UsageInfo.CREATOR);
        break;
      case 3:
        strings = zza.ᐝ(parcel, header);
        break;
      case 1000:
        zza.ˊ(parcel, header, 4);
        versionCode = parcel.readInt();
      }
    }
    // Checking for equality, rather than relying on the loop bound alone, catches a nested Status
    // or list read that consumed bytes past end.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    // Absent fields leave the status, list and array null and the version code 0; the constructor
    // takes them in the order version, status, list, array, which differs from the field
    // numbering.
    return new GetRecentContextCall.Response(versionCode, status, usageInfos, strings);
  }

  public final Object[] newArray(int size) {
    return new GetRecentContextCall.Response[size];
  }
}
