/*
 * Writes and reads ResolveAccountResponse objects to and from a Parcel, field by field.
 * writeResponse writes a leading marker int, a zero size placeholder and five numbered fields: an
 * int, a binder, a ConnectionResult and two booleans, each boolean stored as an int 1 or 0. It
 * then seeks back to patch in the byte count. createFromParcel reads tagged fields until the
 * recorded end, picks each field by the low 16 bits of its tag and skips unknown numbers.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    public static void writeResponse(ResolveAccountResponse resolveAccountResponse, Parcel parcel, int flags) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start lies just after the placeholder, so the size counts only the field bytes, and the
        // placeholder sits 4 bytes earlier, at start - 4.
        int start = parcel.dataPosition();
        int number = resolveAccountResponse.ˋ;
        parcel.writeInt(262145);
        parcel.writeInt(number);
        android.support.design.R.ˋ(parcel, 2, resolveAccountResponse.ˎ);
        android.support.design.R.ॱ(parcel, 3, resolveAccountResponse.ˏ, flags);
        boolean flag = resolveAccountResponse.ˊ;
        parcel.writeInt(262148);
        parcel.writeInt(flag ? 1 : 0);
        flag = resolveAccountResponse.ॱ;
        parcel.writeInt(262149);
        parcel.writeInt(flag ? 1 : 0);
        int end = parcel.dataPosition();
        // For example, if the fields take 40 bytes, size is 40, and that value overwrites the 0
        // written at start - 4.
        int size = end - start;
        // Go back and fill in the object size written as a placeholder above
        parcel.setDataPosition(start - 4);
        parcel.writeInt(size);
        // Restoring the position to end lets later writes follow this object instead of
        // overwriting it.
        parcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResolveAccountResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zza.ˋ(parcel);
        int number = 0;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields may arrive in any order; any field that is absent keeps the default set above.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    zza.ˊ(parcel, readInt, 4);
                    number = parcel.readInt();
                    break;
                case 2:
                    iBinder = zza.ˋ(parcel, readInt);
                    break;
                case 3:
                    connectionResult = zza.ˊ(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    zza.ˊ(parcel, readInt, 4);
                    firstFlag = parcel.readInt() != 0 ? true : false;
                    break;
                case 5:
                    zza.ˊ(parcel, readInt, 4);
                    secondFlag = parcel.readInt() != 0 ? true : false;
                    break;
                // Unknown field numbers go to the two-argument zza helper instead of being
                // rejected, so the loop can continue past them.
                default:
                    zza.ˊ(parcel, readInt);
                    break;
            }
        }
        // The read must stop exactly on end; a position beyond it means a field ran past the
        // recorded size, and an exception is thrown.
        if (parcel.dataPosition() == end) {
            return new ResolveAccountResponse(number, iBinder, connectionResult, firstFlag, secondFlag);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
}
