/*
 * Writes a ConnectionEvent's fields into a Parcel as a tagged, length-prefixed record and rebuilds
 * a ConnectionEvent from such a record. writeEvent puts an int header before each int and long
 * field, where the header's low 16 bits are the field id, then goes back and writes the record's
 * size. createFromParcel reads headers until the record's end and picks the field to fill from
 * that same id. newArray gives typed arrays for the Parcelable.Creator contract.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.R;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.stats.ConnectionEvent;

public final class ConnectionEventCreator implements Parcelable.Creator {
    public static void writeEvent(ConnectionEvent connectionEvent, Parcel parcel) {
        parcel.writeInt(-45243);
        // This zero is a size placeholder. dataPosition is taken right after it, so the size
        // written later counts only the field bytes and not the two leading ints.
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        int field1 = connectionEvent.ॱ;
        // Header 262145 & 65535 = 1, the id that case 1 reads. Its upper 16 bits are 4, matching
        // the width the reader passes for an int. Long headers such as 524290 carry 8 and id 2.
        parcel.writeInt(262145);
        parcel.writeInt(field1);
        long field2 = connectionEvent.ˊ;
        parcel.writeInt(524290);
        parcel.writeLong(field2);
        R.ˊ(parcel, 4, connectionEvent.ˋ);
        R.ˊ(parcel, 5, connectionEvent.ˎ);
        R.ˊ(parcel, 6, connectionEvent.ʻ);
        R.ˊ(parcel, 7, connectionEvent.ˊॱ);
        R.ˊ(parcel, 8, connectionEvent.ʽ);
        long field10 = connectionEvent.ᐝ;
        parcel.writeInt(524298);
        parcel.writeLong(field10);
        long field11 = connectionEvent.ͺ;
        parcel.writeInt(524299);
        parcel.writeLong(field11);
        int field12 = connectionEvent.ˏ;
        // 262156 & 65535 = 12, so this int lands in case 12, yet the constructor takes it as its
        // third argument.
        parcel.writeInt(262156);
        parcel.writeInt(field12);
        R.ˊ(parcel, 13, connectionEvent.ʼ);
        int endPosition = parcel.dataPosition();
        int size = endPosition - dataPosition;
        // go back and fill in the object header's size
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(size);
        parcel.setDataPosition(endPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every field starts at null or 0, so an id absent from the parcel reaches the constructor
        // as that default.
        String field4 = null;
        int end = zza.ˋ(parcel);
        int field1 = 0;
        long field2 = 0;
        int field12 = 0;
        String field13 = null;
        String field8 = null;
        String field7 = null;
        String field6 = null;
        String field5 = null;
        long field10 = 0;
        long field11 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the case. The full readInt, upper bits included, is
            // passed on to each case's check.
            switch (65535 & readInt) {
                case 1:
                    zza.ˊ(parcel, readInt, 4);
                    field1 = parcel.readInt();
                    break;
                case 2:
                    zza.ˊ(parcel, readInt, 8);
                    field2 = parcel.readLong();
                    break;
                case 4:
                    field4 = zza.ॱ(parcel, readInt);
                    break;
                case 5:
                    field5 = zza.ॱ(parcel, readInt);
                    break;
                case 6:
                    field6 = zza.ॱ(parcel, readInt);
                    break;
                case 7:
                    field7 = zza.ॱ(parcel, readInt);
                    break;
                case 8:
                    field8 = zza.ॱ(parcel, readInt);
                    break;
                case 10:
                    zza.ˊ(parcel, readInt, 8);
                    field10 = parcel.readLong();
                    break;
                case 11:
                    zza.ˊ(parcel, readInt, 8);
                    field11 = parcel.readLong();
                    break;
                case 12:
                    zza.ˊ(parcel, readInt, 4);
                    field12 = parcel.readInt();
                    break;
                case 13:
                    field13 = zza.ॱ(parcel, readInt);
                    break;
                // Ids with no case land here along with their header. These include 3 and 9, which
                // writeEvent never emits.
                default:
                    zza.ˊ(parcel, readInt);
                    break;
            }
        }
        // Stopping exactly at end means the loop finished on a field boundary. A position past end
        // means the last field ran beyond the record, which is reported by the exception below.
        if (parcel.dataPosition() == end) {
            return new ConnectionEvent(field1, field2, field12, field4, field5, field6, field7, field8, field13, field10, field11);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionEvent[i];
    }
}
