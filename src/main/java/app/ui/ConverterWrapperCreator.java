/*
 * Writes a ConverterWrapper into a Parcel and reads it back. write emits two leading ints, the
 * version code as field 1 and the nested converter as field 2, then fills in the body size.
 * createFromParcel reads fields until it reaches the limit taken from zza.ˋ, keeps the last value
 * of each known field, and hands unknown ones to zza.ˊ, so the field numbers must match on both
 * sides.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.converter.StringToIntConverter;

public final class ConverterWrapperCreator implements Parcelable.Creator {

    public static void write(ConverterWrapper converterwrapper, Parcel parcel, int flags) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // startPos is just past the size placeholder, so the size counts only the body.
        int startPos = parcel.dataPosition();
        int versionCode = converterwrapper.ˎ;
        parcel.writeInt(262145);
        parcel.writeInt(versionCode);
        android.support.design.R.ॱ(parcel, 2, converterwrapper.ˊ, flags);
        int endPos = parcel.dataPosition();
        int length = endPos - startPos;
        // patch the size placeholder written before the body
        parcel.setDataPosition(startPos - 4);
        // The body length goes over the placeholder 4 bytes before startPos, then the position
        // returns to endPos so later writes append.
        parcel.writeInt(length);
        parcel.setDataPosition(endPos);
    }

    @Override
    public Object[] newArray(int i) {
        return new ConverterWrapper[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = zza.ˋ(parcel);
        int versionCode = 0;
        StringToIntConverter stringtointconverter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of a header pick the field; the whole header is still passed on
            // to zza.ˊ.
            switch (header & 0xffff) {
                case 1:
                    zza.ˊ(parcel, header, 4);
                    versionCode = parcel.readInt();
                    continue;
                case 2:
                    stringtointconverter = zza.ˊ(parcel, header, StringToIntConverter.CREATOR);
                    continue;
                default:
                    zza.ˊ(parcel, header);
                    continue;
            }
        }
        // Ending past the limit means a field ran over the size given, so reading fails instead of
        // returning a partly read object.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        // Absent fields keep their defaults: version 0 and a null converter.
        return new ConverterWrapper(versionCode, stringtointconverter);
    }
}
