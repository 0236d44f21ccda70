package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    public static void writeWakeLockEvent(WakeLockEvent wakeLockEvent, Parcel parcel) {
        // object header; its length is written back once all fields are in
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int s = parcel.dataPosition();
        int i = wakeLockEvent.ˋ;
        parcel.writeInt(262145);
        parcel.writeInt(i);
        long j = wakeLockEvent.ॱ;
        parcel.writeInt(524290);
        parcel.writeLong(j);
        android.support.design.R.ˊ(parcel, 4, wakeLockEvent.ˏ);
        i = wakeLockEvent.ˊ;
        parcel.writeInt(262149);
        parcel.writeInt(i);
        android.support.design.R.ˋ(parcel, 6, wakeLockEvent.ʽ);
        j = wakeLockEvent.ʼ;
        parcel.writeInt(524296);
        parcel.writeLong(j);
        android.support.design.R.ˊ(parcel, 10, wakeLockEvent.ʻ);
        i = wakeLockEvent.ˎ;
        parcel.writeInt(262155);
        parcel.writeInt(i);
        android.support.design.R.ˊ(parcel, 12, wakeLockEvent.ˊॱ);
        android.support.design.R.ˊ(parcel, 13, wakeLockEvent.ͺ);
        i = wakeLockEvent.ᐝ;
        parcel.writeInt(262158);
        parcel.writeInt(i);
        float f = wakeLockEvent.ˏॱ;
        parcel.writeInt(262159);
        parcel.writeFloat(f);
        j = wakeLockEvent.ॱˊ;
        parcel.writeInt(524304);
        parcel.writeLong(j);
        int i2 = parcel.dataPosition();
        i = i2 - s;
        parcel.setDataPosition(s - 4);
        parcel.writeInt(i);
        parcel.setDataPosition(i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        long j = 0;
        int i2 = 0;
        String str = null;
        int i3 = 0;
        ArrayList<String> list = null;
        String str2 = null;
        long j2 = 0;
        int i4 = 0;
        String str3 = null;
        String str4 = null;
        float f = 0.0f;
        long j3 = 0;
        while (parcel.dataPosition() < end) {
            int i5 = parcel.readInt();
            switch ((char) i5) {
                case '\u0001':
                    SafeParcelReader.ˊ(parcel, i5, 4);
                    i = parcel.readInt();
                    break;
                case '\u0002':
                    SafeParcelReader.ˊ(parcel, i5, 8);
                    j = parcel.readLong();
                    break;
                case '\u0004':
                    str = SafeParcelReader.createString(parcel, i5);
                    break;
                case '\u0005':
                    SafeParcelReader.ˊ(parcel, i5, 4);
                    i2 = parcel.readInt();
                    break;
                case '\u0006':
                    list = SafeParcelReader.createStringList(parcel, i5);
                    break;
                case '\b':
                    SafeParcelReader.ˊ(parcel, i5, 8);
                    j2 = parcel.readLong();
                    break;
                case '\n':
                    str2 = SafeParcelReader.createString(parcel, i5);
                    break;
                case '\u000b':
                    SafeParcelReader.ˊ(parcel, i5, 4);
                    i3 = parcel.readInt();
                    break;
                case '\f':
                    str3 = SafeParcelReader.createString(parcel, i5);
                    break;
                case '\r':
                    str4 = SafeParcelReader.createString(parcel, i5);
                    break;
                case 14:
                    SafeParcelReader.ˊ(parcel, i5, 4);
                    i4 = parcel.readInt();
                    break;
                case 15:
                    SafeParcelReader.ˊ(parcel, i5, 4);
                    f = parcel.readFloat();
                    break;
                case 16:
                    SafeParcelReader.ˊ(parcel, i5, 8);
                    j3 = parcel.readLong();
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i5);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new WakeLockEvent(i, j, i3, str, i2, list, str3, j2, i4, str2, str4, f, j3);
    }
}
