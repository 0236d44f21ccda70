/*
 * Converts a PasswordSpecification to and from a Parcel as a tagged record, with ids 1 to 5 and
 * 1000 for the version. The writer stores a header and the fields, then seeks back to fill in
 * lengths, both for the whole record and for the integer list in field 3, which it encodes inline.
 * createFromParcel reads headers until the position reaches size, dispatching on each header's low
 * 16 bits and skipping unknown ids. It decodes field 3 inline as well, so writer and reader must
 * keep the same count-then-values layout.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.PasswordSpecification;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;
import java.util.List;

public final class PasswordSpecificationCreator implements Parcelable.Creator {

   public static void writePasswordSpecification(
      PasswordSpecification passwordspecification, Parcel parcel) {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int start = parcel.dataPosition();
      android.support.design.R.ˊ(parcel, 1, passwordspecification.ˋ);
      int version = passwordspecification.ˊ;
      parcel.writeInt(263144);
      parcel.writeInt(version);
      android.support.design.R.ˋ(parcel, 2, passwordspecification.ॱ);
      List<Integer> characterFrequencies = passwordspecification.ˎ;
      // A null list writes no field 3 at all, and the reader then leaves characterFrequencies
      // null.
      if(characterFrequencies != null) {
         // -65533 has low 16 bits 3 and a high half of all ones, so the reader takes the field
         // length from the next int, here the 0 patched below.
         parcel.writeInt(-65533);
         parcel.writeInt(0);
         int listStart = parcel.dataPosition();
         int len = characterFrequencies.size();
         // The count comes before the values; a list of 3 takes 4 + 12 = 16 bytes, which is the
         // listLength written back.
         parcel.writeInt(len);

         for(int end = 0; end < len; ++end) {
            parcel.writeInt(characterFrequencies.get(end).intValue());
         }

         int listEnd = parcel.dataPosition();
         parcel.setDataPosition(listStart - 4);
         int listLength = listEnd - listStart;
         parcel.writeInt(listLength);
         parcel.setDataPosition(listEnd);
      }

      int minimumAllowedLength = passwordspecification.ˏ;
      // 262148 is id 4 with size 4, and 262149 below is id 5; each is read back as one int.
      parcel.writeInt(262148);
      parcel.writeInt(minimumAllowedLength);
      int maximumAllowedLength = passwordspecification.ᐝ;
      parcel.writeInt(262149);
      parcel.writeInt(maximumAllowedLength);
      // go back and fill in the object length placeholder
      int objectEnd = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      int length = objectEnd - start;
      parcel.writeInt(length);
      parcel.setDataPosition(objectEnd);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PasswordSpecification[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int size = zza.ˋ(parcel);
      int version = 0;
      String allowedCharacters = null;
      ArrayList<String> characterSets = null;
      ArrayList<Integer> characterFrequencies = null;
      // Absent length fields default to 0.
      int minimumAllowedLength = 0;
      int maximumAllowedLength = 0;

      while(parcel.dataPosition() < size) {
         int len = parcel.readInt();
         int end;
         switch(65535 & len) {
         case 1:
            allowedCharacters = zza.ॱ(parcel, len);
            break;
         case 2:
            characterSets = zza.ͺ(parcel, len);
            break;
         case 3: {
            if((-65536 & len) == -65536) {
               end = parcel.readInt();
            } else {
               end = len >> 16 & '\uffff';
            }

            int listStart = parcel.dataPosition();
            // A zero-length field 3 yields a null list without reading a count.
            if(end == 0) {
               characterFrequencies = null;
               break;
            }

            characterFrequencies = new ArrayList<>();
            int count = parcel.readInt();
            for(int i = 0; i < count; ++i) {
               characterFrequencies.add(Integer.valueOf(parcel.readInt()));
            }

            // Seeking to listStart + end places the reader at the next header by the field length,
            // even if bytes remain after the values.
            parcel.setDataPosition(listStart + end);
            break;
         }
         case 4:
            zza.ˊ(parcel, len, 4);
            minimumAllowedLength = parcel.readInt();
            break;
         case 5:
            zza.ˊ(parcel, len, 4);
            maximumAllowedLength = parcel.readInt();
            break;
         case 1000:
            zza.ˊ(parcel, len, 4);
            version = parcel.readInt();
            break;
         default:
            // skip unknown field
            if((-65536 & len) == -65536) {
               end = parcel.readInt();
            } else {
               end = len >> 16 & '\uffff';
            }

            parcel.setDataPosition(parcel.dataPosition() + end);
         }
      }

      if(parcel.dataPosition() != size) {
         throw new zza.zza_2("Overread allowed size end=" + size, parcel);
      }

      return new PasswordSpecification(version, allowedCharacters, characterSets, characterFrequencies, minimumAllowedLength, maximumAllowedLength);
   }
}
