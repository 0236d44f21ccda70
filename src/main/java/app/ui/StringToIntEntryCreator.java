/*
 * Writes and reads StringToIntConverter.Entry objects to and from a Parcel, using the same layout
 * as ResolveAccountResponseCreator: a marker int, a size placeholder patched after writing, then
 * three numbered fields. These are an int at 1, the String key at 2 and the int value at 3.
 * createFromParcel reads tagged fields in any order until the recorded end, skips unknown numbers
 * and throws if it reads past that end.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.StringToIntConverter;

public final class StringToIntEntryCreator implements Parcelable.Creator {
    public static void writeEntry(StringToIntConverter.Entry entry, Parcel parcel) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // As in the response writer, the size counts only the bytes after the placeholder, which
        // lies at start - 4.
        int start = parcel.dataPosition();
        int number = entry.ˎ;
        parcel.writeInt(262145);
        parcel.writeInt(number);
        android.support.design.R.ˊ(parcel, 2, entry.ˊ);
        int value = entry.ˋ;
        parcel.writeInt(262147);
        parcel.writeInt(value);
        int end = parcel.dataPosition();
        int size = end - start;
        // Go back and fill in the object size written as a placeholder above
        parcel.setDataPosition(start - 4);
        parcel.writeInt(size);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter.Entry[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zza.ˋ(parcel);
        String key = null;
        int number = 0;
        int value = 0;
        // If a field is absent, the key stays null and the ints stay 0.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    zza.ˊ(parcel, readInt, 4);
                    number = parcel.readInt();
                    break;
                case 2:
                    key = zza.ॱ(parcel, readInt);
                    break;
                case 3:
                    zza.ˊ(parcel, readInt, 4);
                    value = parcel.readInt();
                    break;
                default:
                    zza.ˊ(parcel, readInt);
                    break;
            }
        }
        // Stopping anywhere past end means a field overran the recorded size, so the code throws
        // instead of building an Entry.
        if (parcel.dataPosition() == end) {
            return new StringToIntConverter.Entry(number, key, value);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
}
