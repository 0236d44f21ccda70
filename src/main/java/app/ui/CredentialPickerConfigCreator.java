/*
 * Writes a CredentialPickerConfig into a Parcel as a length-prefixed object of tagged int fields,
 * and reads one back. write emits field 1 (the ˏ flag), field 1000 (ˊ) and field 2 (the ॱ flag),
 * then back-fills the object's length. createFromParcel walks the tagged fields up to the bound
 * returned by zza.ˋ, matches them by id in any order and skips unknown ids by their size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    public static void write(CredentialPickerConfig credentialPickerConfig, Parcel parcel) {
        // Object header with a length placeholder that is filled in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start is the offset just past the zero placeholder, so that placeholder sits at start -
        // 4.
        int start = parcel.dataPosition();
        // Each field header is (size << 16) | field id
        parcel.writeInt(262145);
        parcel.writeInt(credentialPickerConfig.ˏ ? 1 : 0);
        parcel.writeInt(263144);
        parcel.writeInt(credentialPickerConfig.ˊ);
        parcel.writeInt(262146);
        parcel.writeInt(credentialPickerConfig.ॱ ? 1 : 0);
        int end = parcel.dataPosition();
        // Go back and overwrite the placeholder with the body length, then return to end so later
        // writes do not clobber the body; three 8-byte fields give a length of 24.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialPickerConfig[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = zza.ˋ(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id; fields absent from the parcel keep the
            // defaults above (0 and false).
            switch(header & '\uffff') {
                case 1:
                    zza.ˊ(parcel, header, 4);
                    firstFlag = parcel.readInt() != 0;
                    break;
                case 2:
                    zza.ˊ(parcel, header, 4);
                    secondFlag = parcel.readInt() != 0;
                    break;
                case 1000:
                    zza.ˊ(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                default:
                    int size;
                    // For an unknown id, an all-ones upper half means the size is in the next int,
                    // otherwise the upper half is the size itself; header 0x00080005 skips 8
                    // bytes.
                    if((header & -65536) != -65536) {
                        size = header >> 16 & '\uffff';
                    } else {
                        size = parcel.readInt();
                    }

                    parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }

        // The loop stops once the position reaches or passes end, so this throws only when a field
        // read ran past the object's length.
        if(parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else {
            return new CredentialPickerConfig(versionCode, firstFlag, secondFlag);
        }
    }
}
