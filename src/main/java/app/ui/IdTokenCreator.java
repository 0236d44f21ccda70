/*
 * Writes an IdToken into a Parcel and reads it back using a tagged-field layout: a header, a
 * back-filled length, then fields keyed by id. write stores ˎ as field 1, the int ˊ as field 1000
 * and ˋ as field 2. createFromParcel reads fields 1 and 2 as strings with zza.ॱ and field 1000 as
 * an int, in whatever order they appear.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class IdTokenCreator implements Parcelable.Creator {
    public static void write(IdToken idToken, Parcel parcel) {
        // Object header with a length placeholder that is filled in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start - 4 is the zero placeholder, which is overwritten with end - start once all fields
        // are written.
        int start = parcel.dataPosition();
        android.support.design.R.ˊ(parcel, 1, idToken.ˎ);
        // Field header: (size << 16) | field id 1000
        parcel.writeInt(263144);
        parcel.writeInt(idToken.ˊ);
        android.support.design.R.ˊ(parcel, 2, idToken.ˋ);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String secondValue = null;
        int versionCode = 0;
        // Fields absent from the parcel leave null strings and version 0 in the resulting IdToken.
        int end = zza.ˋ(parcel);
        String firstValue = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(header & '\uffff') {
                case 1:
                    firstValue = zza.ॱ(parcel, header);
                    break;
                case 2:
                    secondValue = zza.ॱ(parcel, header);
                    break;
                case 1000:
                    zza.ˊ(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                default:
                    int size;
                    // For an unhandled id, an upper half of 0xFFFF means the size is in the next
                    // int, else the size is the upper half; header 0x000C0007 skips 12 bytes.
                    if((header & -65536) != -65536) {
                        size = header >> 16 & '\uffff';
                    } else {
                        size = parcel.readInt();
                    }

                    parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }

        // Thrown only when reading ended past end.
        if(parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else {
            // Field 1 becomes the second constructor argument and field 2 the third.
            return new IdToken(versionCode, firstValue, secondValue);
        }
    }
}
