/*
 * Converts a RegisterSectionInfo to and from a Parcel as a tagged record, with ids 1 to 8, 11, and
 * 1000 for the version. writeRegisterSectionInfo writes a header, the fixed-size fields with their
 * headers built in, and the optional int array under its own length slot. It then seeks back to
 * store the record length. createFromParcel reads headers until the position reaches size,
 * dispatches on each header's low 16 bits, skips unknown ids, and throws if it read past the end.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.appdatasearch.RegisterSectionInfo;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class RegisterSectionInfoCreator implements Parcelable.Creator {

   public static void writeRegisterSectionInfo(
      RegisterSectionInfo registersectioninfo, Parcel parcel, int flags) {
      parcel.writeInt(-45243);
      parcel.writeInt(0);
      int start = parcel.dataPosition();
      android.support.design.R.ˊ(parcel, 1, registersectioninfo.ˊ);
      int version = registersectioninfo.ˏ;
      parcel.writeInt(263144);
      parcel.writeInt(version);
      android.support.design.R.ˊ(parcel, 2, registersectioninfo.ˋ);
      boolean indexPrefixes = registersectioninfo.ˎ;
      // 262147 is id 3 with size 4; booleans go out as 1 or 0, and the reader treats any non-zero
      // int as true.
      parcel.writeInt(262147);
      parcel.writeInt((indexPrefixes)?1:0);
      int weight = registersectioninfo.ॱ;
      // 262148 is id 4 and 262149 below is id 5, each followed by one 4-byte int.
      parcel.writeInt(262148);
      parcel.writeInt(weight);
      boolean searchAllUsers = registersectioninfo.ʽ;
      parcel.writeInt(262149);
      parcel.writeInt((searchAllUsers)?1:0);
      android.support.design.R.ˊ(parcel, 6, registersectioninfo.ˊॱ);
      android.support.design.R.ˋ(parcel, 7, registersectioninfo.ʻ, flags);
      int[] sectionFeatures = registersectioninfo.ᐝ;
      // A null array writes no field 8, so the reader leaves sectionFeatures null.
      if(sectionFeatures != null) {
         // -65528 has low 16 bits 8 and a high half of all ones, so the length comes from the next
         // int; end marks where the array data starts.
         parcel.writeInt(-65528);
         parcel.writeInt(0);
         int end = parcel.dataPosition();
         parcel.writeIntArray(sectionFeatures);
         int arrayEnd = parcel.dataPosition();
         parcel.setDataPosition(end - 4);
         int arrayLength = arrayEnd - end;
         parcel.writeInt(arrayLength);
         parcel.setDataPosition(arrayEnd);
      }

      // Ids 9 and 10 are not written; the reader would skip them through its default branch.
      android.support.design.R.ˊ(parcel, 11, registersectioninfo.ʼ);
      // go back and fill in the object length placeholder
      int objectEnd = parcel.dataPosition();
      parcel.setDataPosition(start - 4);
      int length = objectEnd - start;
      parcel.writeInt(length);
      parcel.setDataPosition(objectEnd);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RegisterSectionInfo[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int size = zza.ˋ(parcel);
      int version = 0;
      String sectionContent = null;
      String sectionName = null;
      boolean indexPrefixes = false;
      // weight starts at 1, not 0, so a record without field 4 gets weight 1.
      int weight = 1;
      boolean searchAllUsers = false;
      String corpusNames = null;
      Feature[] features = null;
      int[] sectionFeatures = null;
      String extraValue = null;

      while(parcel.dataPosition() < size) {
         int position = parcel.readInt();
         switch(65535 & position) {
         case 1:
            sectionContent = zza.ॱ(parcel, position);
            break;
         case 2:
            sectionName = zza.ॱ(parcel, position);
            break;
         case 3:
            zza.ˊ(parcel, position, 4);
            indexPrefixes = parcel.readInt() != 0;
            break;
         case 4:
            zza.ˊ(parcel, position, 4);
            weight = parcel.readInt();
            break;
         case 5:
            zza.ˊ(parcel, position, 4);
            searchAllUsers = parcel.readInt() != 0;
            break;
         case 6:
            corpusNames = zza.ॱ(parcel, position);
            break;
         case 7:
            features = zza.ॱ(parcel, position, Feature.CREATOR);
            break;
         case 8:
            sectionFeatures = zza.ʻ(parcel, position);
            break;
         case 11:
            extraValue = zza.ॱ(parcel, position);
            break;
         case 1000:
            zza.ˊ(parcel, position, 4);
            version = parcel.readInt();
            break;
         default:
            // skip unknown field
            int skip = (-65536 & position) == -65536?parcel.readInt():position >> 16 & '\uffff';
            parcel.setDataPosition(parcel.dataPosition() + skip);
         }
      }

      // Reading past size means a field's length ran beyond the record, and an exception is
      // raised.
      if(parcel.dataPosition() != size) {
         throw new zza.zza_2("Overread allowed size end=" + size, parcel);
      } else {
         return new RegisterSectionInfo(version, sectionContent, sectionName, indexPrefixes, weight, searchAllUsers, corpusNames, features, sectionFeatures, extraValue);
      }
   }
}
