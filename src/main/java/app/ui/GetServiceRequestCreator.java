/*
 * Parcelable creator for GetServiceRequest that writes and reads a length-prefixed block of
 * numbered fields. writeToParcel writes a leading int and a zero placeholder, then eight fields,
 * and then patches the block length into the placeholder. createFromParcel reads field headers
 * until it reaches an end position and builds the request from the fields it found; any field that
 * is absent stays at 0 or null. Field numbers 1 to 8 on the write side match the case labels in
 * the reader's switch.
 */
package app.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(GetServiceRequest request, Parcel dest, int flags) {
        dest.writeInt(-45243);
        dest.writeInt(0);
        // start is the position just after the zero placeholder, so start - 4 is where the real
        // length goes once the payload size is known.
        int start = dest.dataPosition();
        int x = request.ˋ;
        dest.writeInt(262145);
        dest.writeInt(x);
        x = request.ˎ;
        dest.writeInt(262146);
        dest.writeInt(x);
        x = request.ˏ;
        dest.writeInt(262147);
        dest.writeInt(x);
        // Fields 4 to 8 are written through helper calls tagged with the same numbers that
        // createFromParcel switches on; only fields 6 and 8 receive the flags.
        android.support.design.R.ˊ(dest, 4, request.ˊ);
        android.support.design.R.ˋ(dest, 5, request.ॱ);
        android.support.design.R.ˋ(dest, 6, request.ʼ, flags);
        android.support.design.R.ॱ(dest, 7, request.ʽ);
        android.support.design.R.ॱ(dest, 8, request.ʻ, flags);
        int end = dest.dataPosition();
        x = end - start;
        // write the payload length in front of the payload
        dest.setDataPosition(start - 4);
        dest.writeInt(x);
        // Moving back to end makes later writes go after the block, not over it. For example,
        // start 8 and end 48 store 40 at position 4, and writing resumes at 48.
        dest.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int end = zza.ˋ(p);
        int version = 0;
        int serviceId = 0;
        int libraryVersion = 0;
        String str = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The low 16 bits of each header select the field. Fields may arrive in any order, and
            // a repeated field overwrites the earlier value.
            switch (header & 65535) {
                case 1:
                    zza.ˊ(p, header, 4);
                    version = p.readInt();
                    break;
                case 2:
                    zza.ˊ(p, header, 4);
                    serviceId = p.readInt();
                    break;
                case 3:
                    zza.ˊ(p, header, 4);
                    libraryVersion = p.readInt();
                    break;
                case 4:
                    str = zza.ॱ(p, header);
                    break;
                case 5:
                    binder = zza.ˋ(p, header);
                    break;
                case 6:
                    scopes = zza.ॱ(p, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = zza.ˊॱ(p, header);
                    break;
                case 8:
                    account = zza.ˊ(p, header, Account.CREATOR);
                    break;
                // Headers with ids outside 1 to 8 are passed to the default call, together with
                // the parcel.
                default:
                    zza.ˊ(p, header);
                    break;
            }
        }
        // Returns a request only when reading stopped exactly at end. Reading past end throws,
        // with end in the message.
        if (p.dataPosition() == end) {
            return new GetServiceRequest(version, serviceId, libraryVersion, str, binder, scopes, bundle, account);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, p);
    }
}
