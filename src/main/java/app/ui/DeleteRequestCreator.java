/*
 * Parcels a DeleteRequest as a length-prefixed block holding a Credential under field 1 and an int
 * version code under field 1000. writeToParcel writes both fields and then patches the length in
 * front of them. createFromParcel walks the headers up to the block end, picks out those two field
 * numbers and skips any other field by its declared size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.internal.DeleteRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class DeleteRequestCreator implements Parcelable.Creator {
  public static void writeToParcel(DeleteRequest request, Parcel parcel, int flags) {
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    // The Credential is written first as field 1; the reader matches fields by number, not
    // position, so the order of these two writes does not affect decoding.
    android.support.design.R.ॱ(parcel, 1, request.ˊ, flags);
    int versionCode = request.ॱ;
    // field 1000 with a length of 4
    parcel.writeInt(263144);
    parcel.writeInt(versionCode);
    int end = parcel.dataPosition();
    int size = end - start;
    // the object's length is written into the slot left after the header
    parcel.setDataPosition(start - 4);
    parcel.writeInt(size);
    parcel.setDataPosition(end);
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = zza.ˋ(parcel);
    int versionCode = 0;
    Credential credential = null;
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
      // 1000 is matched through the low 16 bits of the header, the same way field 1 is.
      case 1000:
        zza.ˊ(parcel, header, 4);
        versionCode = parcel.readInt();
        break;
      case 1:
        credential = zza.ˊ(parcel, header, Credential.CREATOR);
      }
    }
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    // If either field is absent, the request is built with version code 0 or a null credential.
    return new DeleteRequest(versionCode, credential);
  }

  public final Object[] newArray(int size) {
    return new DeleteRequest[size];
  }
}
