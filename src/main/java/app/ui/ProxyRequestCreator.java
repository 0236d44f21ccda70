/*
 * Writes and reads a ProxyRequest in a safe-parcel layout: an object header, then fields each
 * tagged with an id and a size. writeRequest reserves a length slot and writes the URL, version,
 * method, timeout, body and headers, then patches in the length. createFromParcel reads fields in
 * any order until the recorded end and skips unknown ids. It throws if reading ends past that
 * bound.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ProxyRequestCreator implements Parcelable.Creator {
    public static void writeRequest(ProxyRequest request, Parcel parcel) {
        // object header with a length placeholder, patched once all fields are written
        parcel.writeInt(-45243);
        // The zero reserves room for the payload length, and start marks where the payload begins,
        // so the length can later be written into the four bytes just before start.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        android.support.design.R.ˊ(parcel, 1, request.ˏ);
        int versionCode = request.ॱ;
        // field 1000, 4 bytes
        parcel.writeInt(263144);
        parcel.writeInt(versionCode);
        int httpMethod = request.ˎ;
        // field 2, 4 bytes
        parcel.writeInt(262146);
        parcel.writeInt(httpMethod);
        long timeoutMillis = request.ˊ;
        // field 3, 8 bytes
        parcel.writeInt(524291);
        parcel.writeLong(timeoutMillis);
        // createFromParcel reads field 4 back as the body bytes and field 5 as the headers bundle.
        android.support.design.R.ˊ(parcel, 4, request.ˋ);
        android.support.design.R.ॱ(parcel, 5, request.ᐝ);
        int end;
        // The length counts only the field bytes after the placeholder. Seeking to start - 4
        // overwrites the placeholder, and returning to end lets later writes append after this
        // object.
        int length = (end = parcel.dataPosition()) - start;
        parcel.setDataPosition(start - 4);
        parcel.writeInt(length);
        parcel.setDataPosition(end);
    }

    @Override
    public Object[] newArray(int size) {
        return new ProxyRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fields are read until the position reaches end, and any field not present keeps the
        // default set below.
        int end = zza.ˋ(parcel);
        int httpMethod = 0;
        String url = null;
        Bundle headers = null;
        int versionCode = 0;
        long timeoutMillis = 0;
        byte[] body = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits select the field id, so order does not matter, and a repeated id
            // overwrites the earlier value.
            switch (65535 & header) {
                case 1: {
                    url = zza.ॱ(parcel, header);
                    break;
                }
                case 2: {
                    zza.ˊ(parcel, header, 4);
                    httpMethod = parcel.readInt();
                    break;
                }
                case 3: {
                    zza.ˊ(parcel, header, 8);
                    timeoutMillis = parcel.readLong();
                    break;
                }
                case 4: {
                    body = zza.ʼ(parcel, header);
                    break;
                }
                case 5: {
                    headers = zza.ˊॱ(parcel, header);
                    break;
                }
                case 1000: {
                    zza.ˊ(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                }
                default: {
                    // skip unknown field
                    int size = (~65535 & header) == -65536 ? parcel.readInt() : header >> 16 & 65535;
                    parcel.setDataPosition(parcel.dataPosition() + size);
                }
            }
        }

        // Stopping exactly at end shows that no field ran past the object's bounds; any overshoot
        // throws and reports end.
        if (parcel.dataPosition() == end) {
            return new ProxyRequest(versionCode, url, httpMethod, timeoutMillis, body, headers);
        }

        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
}
