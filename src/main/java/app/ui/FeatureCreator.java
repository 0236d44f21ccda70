/*
 * Writes and reads Feature, a small record of an int id, a version int and a Bundle, in a
 * tagged-field block. writeFeature puts a header and zero placeholder first, writes the fields,
 * then overwrites the placeholder with the body length. createFromParcel loops over field headers
 * until the end position, keeps the value for each known id and skips the rest, then builds the
 * Feature.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.Feature;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class FeatureCreator implements Parcelable.Creator {
    public static void writeFeature(Feature feature, Parcel out) {
        // object header; the length placeholder is patched once all fields are written
        out.writeInt(-45243);
        out.writeInt(0);
        int start = out.dataPosition();
        // The two ints are written inline as header-then-value pairs; the reader picks them up in
        // the cases that check a size of 4.
        out.writeInt(262145);
        out.writeInt(feature.ॱ);
        out.writeInt(263144);
        out.writeInt(feature.ˊ);
        // Id 2 here matches case 2 in createFromParcel, where the Bundle is read back.
        android.support.design.R.ॱ(out, 2, feature.ˎ);
        // Example: start 16 and end 44 write 28 at position 12, then writing resumes at 44.
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        // id and versionCode stay 0 and bundle stays null when their fields are absent.
        int id = 0;
        int end = zza.ˋ(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    zza.ˊ(parcel, readInt, 4);
                    id = parcel.readInt();
                    break;
                case 2:
                    bundle = zza.ˊॱ(parcel, readInt);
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
        // A position past end means a size overran the block, so the parcel is rejected.
        if (parcel.dataPosition() == end) {
            return new Feature(versionCode, id, bundle);
        }
        throw new zza.zza_2(new StringBuilder("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
