/*
 * Converts a SaveRequest to and from a Parcel as a tagged record. The writer passes the credential
 * with id 1 and the version under id 1000, then seeks back to store the length. createFromParcel
 * reads headers up to size, keeps ids 1 and 1000, skips any others, and throws on overread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.internal.SaveRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class SaveRequestCreator implements Parcelable.Creator {

   public static void writeSaveRequest(SaveRequest saveRequest,
      Parcel parcel, int flags) {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int start = parcel.dataPosition();
      android.support.design.R.ॱ(parcel, 1, saveRequest.ॱ, flags);
      int version = saveRequest.ˋ;
      // 263144 & 65535 gives 1000 and 263144 >> 16 gives 4, matching case 1000, which reads one
      // int.
      parcel.writeInt(263144);
      parcel.writeInt(version);
      // go back and fill in the object length placeholder
      int end = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      int length = end - start;
      parcel.writeInt(length);
      parcel.setDataPosition(end);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SaveRequest[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int size = zza.ˋ(parcel);
      // Without a 1000 or 1 field, the request is built with version 0 and a null credential.
      int version = 0;
      Credential credential = null;

      while(parcel.dataPosition() < size) {
         int position = parcel.readInt();
         switch(65535 & position) {
         case 1:
            credential = zza.ˊ(parcel, position, Credential.CREATOR);
            break;
         case 1000:
            zza.ˊ(parcel, position, 4);
            version = parcel.readInt();
            break;
         default:
            // skip unknown field
            int skip = (-65536 & position) == -65536?parcel.readInt():position >> 16 & '\uffff';
            // Unknown ids are skipped by their size: the next int when the header's high half is
            // all ones, else the header's high 16 bits.
            parcel.setDataPosition(parcel.dataPosition() + skip);
         }
      }

      if(parcel.dataPosition() != size) {
         throw new zza.zza_2("Overread allowed size end=" + size, parcel);
      } else {
         return new SaveRequest(version, credential);
      }
   }
}
