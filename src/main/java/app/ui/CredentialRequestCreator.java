/*
 * Serializes a CredentialRequest into a Parcel as a length-prefixed set of tagged fields, and
 * rebuilds it. write emits field 1 (the ˊ flag) and field 1000 (ˏ), then passes ˋ, ॱ and ˎ to
 * android.support.design.R.ॱ under ids 2, 3 and 4. createFromParcel reads those ids back as a
 * String array and two CredentialPickerConfig values through CredentialPickerConfig.CREATOR.
 * Fields are matched by id, so their order in the parcel does not matter, and unknown ids are
 * skipped by their size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class CredentialRequestCreator implements Parcelable.Creator {
    public static void write(CredentialRequest credentialRequest, Parcel parcel, int flags) {
        // Object header with a length placeholder that is filled in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // The zero int just before this offset is the length slot that is back-filled below.
        int start = parcel.dataPosition();
        // Each field header is (size << 16) | field id
        parcel.writeInt(262145);
        parcel.writeInt(credentialRequest.ˊ ? 1 : 0);
        parcel.writeInt(263144);
        parcel.writeInt(credentialRequest.ˏ);
        android.support.design.R.ॱ(parcel, 2, credentialRequest.ˋ);
        // flags is forwarded only for the two nested config fields 3 and 4, not for field 2.
        android.support.design.R.ॱ(parcel, 3, credentialRequest.ॱ, flags);
        android.support.design.R.ॱ(parcel, 4, credentialRequest.ˎ, flags);
        int end = parcel.dataPosition();
        // Overwrite the placeholder at start - 4 with the body length, then restore the position
        // to end so the parcel stays writable after the object.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        CredentialPickerConfig firstConfig = null;
        int versionCode = 0;
        CredentialPickerConfig secondConfig = null;
        String[] values = null;
        boolean flag = false;
        // A field missing from the parcel keeps its default here, so the request can be built with
        // null configs, a null array, false and version 0.
        int end = zza.ˋ(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(header & '\uffff') {
                case 1:
                    zza.ˊ(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                case 2:
                    values = zza.ᐝ(parcel, header);
                    break;
                case 3:
                    firstConfig = zza.ˊ(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    secondConfig = zza.ˊ(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 1000:
                    zza.ˊ(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                default:
                    int size;
                    // For an unknown field, an all-ones upper half means the size is stored in the
                    // next int; otherwise the upper half is the size.
                    if((header & -65536) != -65536) {
                        size = header >> 16 & '\uffff';
                    } else {
                        size = parcel.readInt();
                    }

                    parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }

        // Reached only when the position went past end, that is, when a field was read beyond the
        // object's declared length.
        if(parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        } else {
            // The constructor takes version, flag and array, then the field 3 config and the field
            // 4 config.
            return new CredentialRequest(versionCode, flag, values, firstConfig, secondConfig);
        }
    }
}
