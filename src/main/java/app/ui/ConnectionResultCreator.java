package app.ui;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    public static void writeConnectionResult(ConnectionResult connectionResult, Parcel parcel, int i) {
        // object header; its length is written back once all fields are in
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int s = parcel.dataPosition();
        int i2 = connectionResult.ˋ;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        i2 = connectionResult.ˏ;
        parcel.writeInt(262146);
        parcel.writeInt(i2);
        android.support.design.R.ॱ(parcel, 3, connectionResult.ˎ, i);
        android.support.design.R.ˊ(parcel, 4, connectionResult.ˊ);
        i2 = parcel.dataPosition();
        i = i2 - s;
        parcel.setDataPosition(s - 4);
        parcel.writeInt(i);
        parcel.setDataPosition(i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int i3 = parcel.readInt();
            switch ((char) i3) {
                case '\u0001':
                    SafeParcelReader.ˊ(parcel, i3, 4);
                    i2 = parcel.readInt();
                    break;
                case '\u0002':
                    SafeParcelReader.ˊ(parcel, i3, 4);
                    i = parcel.readInt();
                    break;
                case '\u0003':
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, i3, PendingIntent.CREATOR);
                    break;
                case '\u0004':
                    str = SafeParcelReader.createString(parcel, i3);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i3);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new ConnectionResult(i2, i, pendingIntent, str);
    }
}
