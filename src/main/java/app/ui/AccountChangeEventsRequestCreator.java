/*
 * Serializes an AccountChangeEventsRequest into a Parcel and rebuilds it from one. In the layout,
 * each field is an int header (field number in the low 16 bits, byte size in the high 16 bits)
 * followed by its data, all wrapped in an object header whose length is patched in after writing.
 * createFromParcel walks the headers until the end position, so fields may arrive in any order and
 * an absent field keeps its default of 0 or null.
 */
package app.ui;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(AccountChangeEventsRequest request, Parcel parcel, int flags) {
        // object header; its length is written back once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int field1Value = request.ˊ;
        // header of field 1 with a size of 4 bytes
        parcel.writeInt(262145);
        parcel.writeInt(field1Value);
        int field2Value = request.ॱ;
        // header of field 2 with a size of 4 bytes
        parcel.writeInt(262146);
        parcel.writeInt(field2Value);
        android.support.design.R.ˊ(parcel, 3, request.ˋ);
        android.support.design.R.ॱ(parcel, 4, request.ˎ, flags);
        int end;
        int length = (end = parcel.dataPosition()) - start;
        // start - 4 is the position of the zero placeholder written just before start, so the
        // length overwrites it; for example, 40 bytes of fields gives a length of 40.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(length);
        // Moving back to end makes later writes append after this object instead of overwriting
        // its fields.
        parcel.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zza.ˋ(parcel);
        String str = null;
        Account account = null;
        int field2Value = 0;
        int field1Value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field, so the size in the high half does not affect
            // the match.
            switch (0xffff & header) {
                case 1: {
                    zza.ˊ(parcel, header, 4);
                    field1Value = parcel.readInt();
                    break;
                }
                case 2: {
                    zza.ˊ(parcel, header, 4);
                    field2Value = parcel.readInt();
                    break;
                }
                case 3: {
                    str = zza.ॱ(parcel, header);
                    break;
                }
                case 4: {
                    account = zza.ˊ(parcel, header, Account.CREATOR);
                    break;
                }
                default: {
                    // skip an unknown field; a high half of 0xffff means the size follows as an int
                    int size = (header & -65536) != -65536 ? header >> 16 & 65535 : parcel.readInt();
                    // For example, header 0x00080009 skips 8 bytes of unknown field 9, while
                    // 0xFFFF0009 first reads the next int as the size.
                    parcel.setDataPosition(parcel.dataPosition() + size);
                    break;
                }
            }
        }
        // The loop stops at the first position not below end, so a field that ran past end leaves
        // the position beyond it and throws here instead of returning partial data.
        if (parcel.dataPosition() != end) {
            throw new zza.zza_2("Overread allowed size end=" + end, parcel);
        }
        return new AccountChangeEventsRequest(field1Value, field2Value, str, account);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEventsRequest[n];
    }
}
