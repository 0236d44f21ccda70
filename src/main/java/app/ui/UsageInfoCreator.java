/*
 * Serialises a UsageInfo into a length-prefixed block of headed fields and rebuilds it from one.
 * The fields are a DocumentId (1), a long (2), ints (3, 7 and 8), a string (4), DocumentContents
 * (5), a boolean (6) and a version code (1000). writeToParcel writes them and then back-patches
 * the length. createFromParcel loops over headers until the block end, dispatches on the field
 * number and skips unknown numbers. Unlike the other fields, field 7 defaults to -1 when it is
 * absent.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentContents;
import com.google.android.gms.appdatasearch.DocumentId;
import com.google.android.gms.appdatasearch.UsageInfo;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class UsageInfoCreator implements Parcelable.Creator {
  public static void writeToParcel(UsageInfo usageInfo, Parcel parcel, int flags) {
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    android.support.design.R.ॱ(parcel, 1, usageInfo.ˋ, flags);
    int versionCode = usageInfo.ˏ;
    // field 1000 with a length of 4
    parcel.writeInt(263144);
    parcel.writeInt(versionCode);
    long time = usageInfo.ˊ;
    // 524290 is 0x00080002: field 2 with an 8-byte length because the value is a long, and the
    // reader passes 8 for this field where the int fields pass 4.
    parcel.writeInt(524290);
    parcel.writeLong(time);
    int third = usageInfo.ॱ;
    parcel.writeInt(262147);
    parcel.writeInt(third);
    android.support.design.R.ˊ(parcel, 4, usageInfo.ˎ);
    android.support.design.R.ॱ(parcel, 5, usageInfo.ʽ, flags);
    boolean flag = usageInfo.ᐝ;
    // 262150 is field 6 with length 4; the boolean is stored as 1 or 0.
    parcel.writeInt(262150);
    parcel.writeInt(flag ? 1 : 0);
    int seventh = usageInfo.ˊॱ;
    parcel.writeInt(262151);
    parcel.writeInt(seventh);
    int eighth = usageInfo.ʻ;
    parcel.writeInt(262152);
    parcel.writeInt(eighth);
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
    DocumentId documentId = null;
    long time = 0L;
    int third = 0;
    String str = null;
    DocumentContents documentContents = null;
    boolean flag = false;
    // -1 is kept when field 7 is missing, so a parcel without that field yields -1 rather than 0.
    int seventh = -1;
    int eighth = 0;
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
        // The size is added to the position after the header, so only the field body is skipped;
        // the header int has already been consumed.
        parcel.setDataPosition(value + parcel.dataPosition());
        break;
      case 1:
        documentId = zza.ˊ(parcel, header, DocumentId.CREATOR);
        break;
      case 1000:
        zza.ˊ(parcel, header, 4);
        versionCode = parcel.readInt();
        break;
      case 2:
        zza.ˊ(parcel, header, 8);
        time = parcel.readLong();
        break;
      case 3:
        zza.ˊ(parcel, header, 4);
        third = parcel.readInt();
        break;
      case 4:
        str = zza.ॱ(parcel, header);
        break;
      case 5:
        documentContents = zza.ˊ(parcel, header, DocumentContents.CREATOR);
        break;
      case 6:
        zza.ˊ(parcel, header, 4);
        flag = parcel.readInt() != 0;
        break;
      case 7:
        zza.ˊ(parcel, header, 4);
        seventh = parcel.readInt();
        break;
      case 8:
        zza.ˊ(parcel, header, 4);
        eighth = parcel.readInt();
      }
    }
    // A nested DocumentId or DocumentContents read that overruns end leaves the position past it
    // and fails here instead of returning a partial object.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    // Constructor arguments follow field order, with the version code placed first.
    return new UsageInfo(versionCode, documentId, time, third, str, documentContents, flag, seventh, eighth);
  }

  public final Object[] newArray(int size) {
    return new UsageInfo[size];
  }
}
