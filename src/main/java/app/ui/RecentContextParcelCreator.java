/*
 * Writes and reads GetRecentContextCall.Request in a length-prefixed, field-tagged parcel layout.
 * writeToParcel emits an object header with a placeholder length, then each field as a header word
 * followed by its payload, and finally patches in the real length. createFromParcel reads header
 * words up to the end position given by zza.ˋ, switches on the field id in the low 16 bits and
 * skips fields it does not know. The Request is built only if reading stops exactly at that end.
 */
package app.ui;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.R;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class RecentContextParcelCreator implements Parcelable.Creator
{
  public static void writeToParcel(GetRecentContextCall.Request request, Parcel parcel, int flags)
  {
    // object header; the length word is patched once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    // Marks the position just after the placeholder length, so start - 4 is the placeholder slot
    // patched below.
    int start = parcel.dataPosition();
    R.ॱ(parcel, 1, request.ॱ, flags);
    // field headers: field id in the low 16 bits, payload size 4 in the high 16 bits
    parcel.writeInt(263144);
    parcel.writeInt(request.ˎ);
    parcel.writeInt(262146);
    parcel.writeInt(request.ˏ ? 1 : 0);
    parcel.writeInt(262147);
    parcel.writeInt(request.ˋ ? 1 : 0);
    parcel.writeInt(262148);
    parcel.writeInt(request.ˊ ? 1 : 0);
    R.ˊ(parcel, 5, request.ʽ);
    int end = parcel.dataPosition();
    // Rewinds to the placeholder, writes the payload length end - start (for example 40 when the
    // fields took 40 bytes), then restores the position so any later writes append after this
    // object.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
      // Fields missing from the parcel keep these defaults: false, 0 or null.
      boolean field3Flag = false;
      boolean field4Flag = false;
      int end = zza.ˋ(parcel);
      int versionCode = 0;
      Account account = null;
      String field5String = null;
      boolean field2Flag = false;
      while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // The low 16 bits of each header word give the field id and choose how its payload is
          // read.
          switch (65535 & header) {
              case 1:
                  account = zza.ˊ(parcel, header, Account.CREATOR);
                  break;
              case 2:
                  zza.ˊ(parcel, header, 4);
                  // A boolean travels as a four-byte int, and any nonzero value reads back as
                  // true.
                  field2Flag = parcel.readInt() != 0;
                  break;
              case 3:
                  zza.ˊ(parcel, header, 4);
                  field3Flag = parcel.readInt() != 0;
                  break;
              case 4:
                  zza.ˊ(parcel, header, 4);
                  field4Flag = parcel.readInt() != 0;
                  break;
              case 5:
                  field5String = zza.ॱ(parcel, header);
                  break;
              case 1000:
                  zza.ˊ(parcel, header, 4);
                  versionCode = parcel.readInt();
                  break;
              // An unknown field is skipped. If its high 16 bits are not all ones they hold the
              // size, so header 0x00080007 skips 8 bytes; otherwise the size comes from the next
              // int.
              default:
                  int size;
                  if ((header & -65536) != -65536) {
                      size = (header >> 16) & 65535;
                  } else {
                      size = parcel.readInt();
                  }
                  parcel.setDataPosition(parcel.dataPosition() + size);
                  break;
          }
      }
      // Ending past the declared end means a field overran the object, so the parcel is rejected
      // with an exception instead of being returned.
      if (parcel.dataPosition() == end) {
          return new GetRecentContextCall.Request(versionCode, account, field2Flag, field3Flag, field4Flag, field5String);
      }
      throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
  }

  @Override
  public final Object[] newArray(int size) {
      return new GetRecentContextCall.Request[size];
  }
}
