/*
 * Writes and reads ProxyResponse in a tagged parcel layout: an object header and a length, then
 * fields that each start with a header int whose low 16 bits hold the field id. writeResponse
 * emits fields 1, 1000, 2, 3, 4 and 5, then patches the length. createFromParcel reads headers
 * until the end position, accepts any order, skips unknown ids and leaves missing fields at zero
 * or null.
 */
package app.ui;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ProxyResponseCreator implements Parcelable.Creator {
    public static void writeResponse(ProxyResponse paramProxyResponse, Parcel paramParcel, int paramInt) {
        // object header followed by a length placeholder, patched once all fields are written
        paramParcel.writeInt(-45243);
        paramParcel.writeInt(0);
        // i marks where field data starts, just after the placeholder, so the stored length
        // excludes the two header ints.
        int i = paramParcel.dataPosition();
        int j = paramProxyResponse.ˎ;
        // field headers: (size 4 << 16) | field id
        paramParcel.writeInt(262145);
        paramParcel.writeInt(j);
        int k = paramProxyResponse.ˏ;
        // 263144 is 262144 + 1000, a 4-byte header for field 1000.
        paramParcel.writeInt(263144);
        paramParcel.writeInt(k);
        android.support.design.R.ॱ(paramParcel, 2, paramProxyResponse.ˊ, paramInt);
        int m = paramProxyResponse.ˋ;
        paramParcel.writeInt(262147);
        paramParcel.writeInt(m);
        android.support.design.R.ॱ(paramParcel, 4, paramProxyResponse.ॱ);
        android.support.design.R.ˊ(paramParcel, 5, paramProxyResponse.ʻ);
        int end = paramParcel.dataPosition();
        int length = end - i;
        // Steps back over the placeholder to store the byte count, then restores the end so later
        // writes append after this object; 40 bytes of fields stores 40.
        paramParcel.setDataPosition(i - 4);
        paramParcel.writeInt(length);
        paramParcel.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new ProxyResponse[paramInt];
    }

    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int i = zza.ˋ(paramParcel);
        int j = 0;
        int k = 0;
        PendingIntent localPendingIntent = null;
        int m = 0;
        Bundle localBundle = null;
        byte[] arrayOfByte = null;
        // Position i bounds this loop and is checked again after it.
        while (paramParcel.dataPosition() < i) {
            int i2 = paramParcel.readInt();
            // The low 16 bits of the header select the field id.
            switch (0xFFFF & i2) {
                default:
                    // skip unknown field: size is in the header unless the upper half is all ones
                    int n = (0xFFFF0000 & i2);
                    if (n != -65536)
                        n = i2 >> 16 & 0xFFFF;
                    else
                        n = paramParcel.readInt();
                    paramParcel.setDataPosition(n + paramParcel.dataPosition());
                    break;
                case 1000:
                    zza.ˊ(paramParcel, i2, 4);
                    j = paramParcel.readInt();
                    break;
                case 1:
                    zza.ˊ(paramParcel, i2, 4);
                    k = paramParcel.readInt();
                    break;
                case 2:
                    localPendingIntent = zza.ˊ(paramParcel, i2, PendingIntent.CREATOR);
                    break;
                case 3:
                    zza.ˊ(paramParcel, i2, 4);
                    m = paramParcel.readInt();
                    break;
                case 4:
                    localBundle = zza.ˊॱ(paramParcel, i2);
                    break;
                case 5:
                    arrayOfByte = zza.ʼ(paramParcel, i2);
                    break;
            }
        }
        // Ending past i means a field read ran beyond the object's declared size, so decoding
        // fails instead of returning partial data.
        if (paramParcel.dataPosition() != i)
            throw new zza.zza_2("Overread allowed size end=" + i, paramParcel);
        // Arguments follow field ids 1000, 1, 2, 3, 4, 5 in that order.
        return new ProxyResponse(j, k, localPendingIntent, m, localBundle, arrayOfByte);
    }
}
