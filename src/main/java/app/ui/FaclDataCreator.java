/*
 * Serializes FACLData as a size-prefixed record of five tagged fields (a version int, a
 * FACLConfig, two strings and a boolean) and parses such a record back. The parser skips tags it
 * does not know and rejects a record whose fields run past its recorded size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.FACLData;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class FaclDataCreator implements Parcelable.Creator
{
    public static void writeToParcel(final FACLData faclData, final Parcel parcel, final int n)
    {
        // object header; the size placeholder is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        final int start = parcel.dataPosition();
        parcel.writeInt(262145);
        parcel.writeInt(faclData.ˊ);
        // n is passed through to the write of field 2.
        android.support.design.R.ॱ(parcel, 2, faclData.ˎ, n);
        android.support.design.R.ˊ(parcel, 3, faclData.ॱ);
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(262148);
        parcel.writeInt(faclData.ˋ ? 1 : 0);
        android.support.design.R.ˊ(parcel, 5, faclData.ˏ);
        final int end = parcel.dataPosition();
        // Patch the placeholder at start - 4 with the byte count of fields 1 to 5, then return to
        // end.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(final int n)
    {
        return new FACLData[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        final int end = zza.ˋ(parcel);
        String extraText = null;
        String text = null;
        boolean flag = false;
        FACLConfig faclConfig = null;
        int version = 0;
        while (parcel.dataPosition() < end)
        {
            final int header = parcel.readInt();
            // The low 16 bits select the field; unmatched ids are skipped using the size in the
            // high 16 bits, or the following int when those bits are all ones, so 0xFFFF0009 takes
            // its size from the next int.
            switch (0xFFFF & header)
            {
                default:
                    int size;
                    if ((0xFFFF0000 & header) != 0xFFFF0000)
                    {
                        size = (header >> 16 & 0xFFFF);
                    }
                    else
                    {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
                    continue;
                case 1:
                    zza.ˊ(parcel, header, 4);
                    version = parcel.readInt();
                    continue;
                case 2:
                    faclConfig = zza.ˊ(parcel, header, FACLConfig.CREATOR);
                    continue;
                case 3:
                    text = zza.ॱ(parcel, header);
                    continue;
                case 4:
                    zza.ˊ(parcel, header, 4);
                    // Any nonzero int reads as true, so a stored 2 also gives true.
                    flag = (parcel.readInt() != 0);
                    continue;
                case 5:
                    extraText = zza.ॱ(parcel, header);
                    continue;
            }
        }
        if (parcel.dataPosition() != end)
        {
            throw new zza.ParseException("Overread allowed size end=" + end, parcel);
        }
        // Missing fields stay 0, null or false.
        return new FACLData(version, faclConfig, text, flag, extraText);
    }
}
