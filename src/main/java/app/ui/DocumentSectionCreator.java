/*
 * Serializes and rebuilds DocumentSection with the same tagged-field layout used for the other
 * search types. writeSection opens a length-prefixed block, writes the string, the nested
 * RegisterSectionInfo, the section id and the byte blob, then back-fills the length.
 * createFromParcel loops over field headers up to the returned end position and fills locals by
 * id; unknown ids are skipped by their encoded size. The object is built only when reading stops
 * exactly at the end.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentSection;
import com.google.android.gms.appdatasearch.RegisterSectionInfo;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class DocumentSectionCreator implements Parcelable.Creator {
    public static void writeSection(DocumentSection section, Parcel out, int xiFlags) {
        // object header; the length placeholder is patched once all fields are written
        out.writeInt(-45243);
        out.writeInt(0);
        int start = out.dataPosition();
        // Ids 1, 3 and 5 on this side pair with cases 1, 3 and 5 of createFromParcel; the two
        // inline header-and-int pairs are read by the cases that check a size of 4.
        android.support.design.R.ˊ(out, 1, section.ॱ);
        out.writeInt(263144);
        out.writeInt(section.ˏ);
        // The nested section info is written with the caller's flags so it can serialize itself
        // inside this block.
        android.support.design.R.ॱ(out, 3, section.ˎ, xiFlags);
        out.writeInt(262148);
        out.writeInt(section.ˋ);
        android.support.design.R.ˊ(out, 5, section.ˊ);
        // Example: start 12 and end 60 put 48 at position 8 before the cursor returns to 60.
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String content = null;
        // -1 is kept when the id field is missing, so an absent id can be told apart from a real
        // id 0.
        int sectionId = -1;
        RegisterSectionInfo registerSectionInfo = null;
        int end = zza.ˋ(parcel);
        int versionCode = 0;
        byte[] blob = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    content = zza.ॱ(parcel, readInt);
                    break;
                case 3:
                    registerSectionInfo = zza.ˊ(parcel, readInt, RegisterSectionInfo.CREATOR);
                    break;
                case 4:
                    zza.ˊ(parcel, readInt, 4);
                    sectionId = parcel.readInt();
                    break;
                case 5:
                    blob = zza.ʼ(parcel, readInt);
                    break;
                case 1000:
                    zza.ˊ(parcel, readInt, 4);
                    versionCode = parcel.readInt();
                    break;
                default:
                    // skip an unknown field; its size is in the high half of the header or in the next int
                    int size = (~0xffff & readInt) != -65536 ? readInt >> 16 & 0xffff : parcel.readInt();
                    parcel.setDataPosition(parcel.dataPosition() + size);
                    break;
            }
        }
        // Only an exact finish at end is accepted; overrunning means a field size was larger than
        // the block.
        if (parcel.dataPosition() == end) {
            return new DocumentSection(versionCode, content, registerSectionInfo, sectionId, blob);
        }
        throw new zza.zza_2(new StringBuilder("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DocumentSection[i];
    }
}
