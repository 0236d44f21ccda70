/*
 * Converts a GetConsentIntentRequest to and from a Parcel as a length-prefixed block of numbered
 * fields. Each field starts with an int header whose low 16 bits give the field number and whose
 * high 16 bits give its byte length. writeToParcel emits fields 1 to 8 and then back-patches the
 * block length. createFromParcel reads headers until the block end, fills locals by field number,
 * skips unknown numbers and rejects a read that runs past the end. The two methods share no state,
 * and the reader does not depend on the order the fields were written in.
 */
package app.ui;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.consent.GetConsentIntentRequest;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ConsentIntentRequestCreator implements Parcelable.Creator {
  public static void writeToParcel(GetConsentIntentRequest request, Parcel parcel, int flags) {
    // A marker int and a zero placeholder open the block; start records the offset just after
    // them, so the patched length excludes these 8 bytes.
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    int versionCode = request.ˊ;
    // 262145 is 0x00040001: field 1 in the low half and a 4-byte length in the high half, matching
    // how the reader splits a header; 262147, 262151 and 262152 follow the same pattern for fields
    // 3, 7 and 8.
    parcel.writeInt(262145);
    parcel.writeInt(versionCode);
    android.support.design.R.ˊ(parcel, 2, request.ˏ);
    int third = request.ˋ;
    parcel.writeInt(262147);
    parcel.writeInt(third);
    android.support.design.R.ˊ(parcel, 4, request.ॱ);
    android.support.design.R.ॱ(parcel, 5, request.ˎ, flags);
    android.support.design.R.ˋ(parcel, 6, request.ʼ, flags);
    boolean flag = request.ʻ;
    parcel.writeInt(262151);
    // The boolean travels as 1 or 0, and the reader maps any nonzero int back to true.
    parcel.writeInt(flag ? 1 : 0);
    int eighth = request.ᐝ;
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
    // end is the offset the loop must not read beyond; fields missing from the parcel keep the
    // defaults below, and a repeated field number overwrites the earlier value.
    int end = zza.ˋ(parcel);
    int versionCode = 0;
    String firstString = null;
    int third = 0;
    String secondString = null;
    Account account = null;
    ScopeDetail[] scopeDetails = null;
    boolean flag = false;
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
          // Example: header 0x00040009 names unknown field 9 with size 4, so the position moves 4
          // bytes past the header.
          value = header >> 16 & 0xFFFF;
        } else {
          value = parcel.readInt();
        }
        parcel.setDataPosition(value + parcel.dataPosition());
        break;
      case 2:
        firstString = zza.ॱ(parcel, header);
        break;
      case 1:
        zza.ˊ(parcel, header, 4);
        versionCode = parcel.readInt();
        break;
      case 3:
        zza.ˊ(parcel, header, 4);
        third = parcel.readInt();
        break;
      case 4:
        secondString = zza.ॱ(parcel, header);
        break;
      case 5:
        account = zza.ˊ(parcel, header, Account.CREATOR);
        break;
      case 6:
        scopeDetails = zza.ॱ(parcel, header, ScopeDetail.CREATOR);
        break;
      case 7:
        zza.ˊ(parcel, header, 4);
        flag = parcel.readInt() != 0;
        break;
      case 8:
        zza.ˊ(parcel, header, 4);
        eighth = parcel.readInt();
      }
    }
    // The loop stops once the position reaches or passes end, so a field read that ran past end is
    // caught here rather than inside the loop.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    return new GetConsentIntentRequest(versionCode, firstString, third, secondString, account, scopeDetails, flag, eighth);
  }

  public final Object[] newArray(int size) {
    return new GetConsentIntentRequest[size];
  }
}
