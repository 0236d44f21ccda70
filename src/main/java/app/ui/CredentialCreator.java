/*
 * Converts a Credential to and from a Parcel as a tagged record. writeCredential writes a header,
 * then each field with an id (1 to 8, and 1000 for the version, matching the reader's cases), then
 * seeks back to store the record's length. createFromParcel reads headers until the position
 * reaches size and dispatches on each header's low 16 bits, so field order does not matter. It
 * skips unknown ids and throws if it read past the end.
 */
package app.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {

   public static void writeCredential(Credential credential, Parcel parcel, int flags) {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      // start points just past the length int, so start - 4 is where the length is later stored.
      int start = parcel.dataPosition();
      android.support.design.R.ˊ(parcel, 1, credential.ˊ);
      int version = credential.ˋ;
      // Field header for id 1000: 263144 & 65535 is 1000 and 263144 >> 16 is 4, the byte size that
      // case 1000 reads back.
      parcel.writeInt(263144);
      parcel.writeInt(version);
      android.support.design.R.ˊ(parcel, 2, credential.ॱ);
      android.support.design.R.ॱ(parcel, 3, credential.ˎ, flags);
      android.support.design.R.ˏ(parcel, 4, credential.ˏ);
      android.support.design.R.ˊ(parcel, 5, credential.ʽ);
      android.support.design.R.ˊ(parcel, 6, credential.ʼ);
      android.support.design.R.ˊ(parcel, 7, credential.ᐝ);
      android.support.design.R.ˊ(parcel, 8, credential.ˊॱ);
      // go back and fill in the object length placeholder
      int end = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      // The length counts only bytes after the length int; with start 8 and end 60, 52 is written
      // at position 4.
      int length = end - start;
      parcel.writeInt(length);
      parcel.setDataPosition(end);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Credential[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int size = zza.ˋ(parcel);
      // Absent ids keep these defaults: version 0 and null fields.
      int version = 0;
      String id = null;
      String name = null;
      Uri profilePictureUri = null;
      ArrayList idTokens = null;
      String password = null;
      String accountType = null;
      String givenName = null;
      String familyName = null;

      while(parcel.dataPosition() < size) {
         int position = parcel.readInt();
         switch(65535 & position) {
         case 1:
            id = zza.ॱ(parcel, position);
            break;
         case 2:
            name = zza.ॱ(parcel, position);
            break;
         case 3:
            profilePictureUri = zza.ˊ(parcel, position, Uri.CREATOR);
            break;
         case 4:
            idTokens = zza.ˏ(parcel, position, IdToken.CREATOR);
            break;
         case 5:
            password = zza.ॱ(parcel, position);
            break;
         case 6:
            accountType = zza.ॱ(parcel, position);
            break;
         case 7:
            givenName = zza.ॱ(parcel, position);
            break;
         case 8:
            familyName = zza.ॱ(parcel, position);
            break;
         case 1000:
            zza.ˊ(parcel, position, 4);
            version = parcel.readInt();
            break;
         default:
            // skip unknown field
            int skip = (-65536 & position) == -65536?parcel.readInt():position >> 16 & '\uffff';
            // The skip size is the next int when the header's high half is all ones, otherwise the
            // header's high 16 bits; the position then jumps past the field.
            parcel.setDataPosition(parcel.dataPosition() + skip);
         }
      }

      // A position past size means a field extended beyond the record's end.
      if(parcel.dataPosition() != size) {
         throw new zza.zza_2("Overread allowed size end=" + size, parcel);
      } else {
         return new Credential(version, id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
      }
   }
}
