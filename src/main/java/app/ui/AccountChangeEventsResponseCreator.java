/*
 * Serializes an AccountChangeEventsResponse as a size-prefixed record of tagged fields, with a
 * version int as field 1 and a list as field 2, and parses such a record back, skipping any tags
 * it does not know.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator
{
    public static void writeToParcel(final AccountChangeEventsResponse accountChangeEventsResponse, final Parcel parcel)
    {
        // object header; the size placeholder is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        final int start = parcel.dataPosition();
        parcel.writeInt(262145);
        parcel.writeInt(accountChangeEventsResponse.ˋ);
        android.support.design.R.ˏ(parcel, 2, accountChangeEventsResponse.ˊ);
        final int end = parcel.dataPosition();
        // Seek back to the placeholder just before start, store the byte count of the fields
        // (start 8 and end 24 store 16), then return to end so later writes append after the
        // record.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(final int n)
    {
        return new AccountChangeEventsResponse[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        final int end = zza.ˋ(parcel);
        int version = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < end)
        {
            final int header = parcel.readInt();
            // The low 16 bits name the field; the high 16 bits give its size, or are all ones when
            // the size follows as a separate int, so header 0x00080007 skips 8 bytes.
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
                    list = zza.ˏ(parcel, header, AccountChangeEvent.CREATOR);
                    continue;
            }
        }
        // Stopping anywhere but exactly at end means a field read ran past the recorded size.
        if (parcel.dataPosition() != end)
        {
            throw new zza.ParseException("Overread allowed size end=" + end, parcel);
        }
        // Absent fields keep their defaults, so version may be 0 and the list null.
        return new AccountChangeEventsResponse(version, list);
    }
}
