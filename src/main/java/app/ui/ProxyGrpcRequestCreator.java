/*
 * Writes and reads ProxyGrpcRequest in a Parcel as a sequence of headed fields. writeToParcel
 * emits the fields in id order and fixes up the total length afterwards. createFromParcel loops
 * until the end position, dispatching on the low 16 bits of each header and skipping ids it does
 * not know.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyGrpcRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ProxyGrpcRequestCreator implements Parcelable.Creator {
  public static void writeToParcel(ProxyGrpcRequest paramProxyGrpcRequest, Parcel paramParcel) {
    // object header; its length word is patched in at the end
    paramParcel.writeInt(-45243);
    paramParcel.writeInt(0);
    // i marks where the field data begins; the length is later written into the int just before
    // it.
    int i = paramParcel.dataPosition();
    android.support.design.R.ˊ(paramParcel, 1, paramProxyGrpcRequest.ˋ);
    // field headers carry the size in the high half and the field id in the low half
    paramParcel.writeInt(263144);
    paramParcel.writeInt(paramProxyGrpcRequest.ˏ);
    paramParcel.writeInt(262146);
    paramParcel.writeInt(paramProxyGrpcRequest.ˎ);
    paramParcel.writeInt(524291);
    paramParcel.writeLong(paramProxyGrpcRequest.ॱ);
    android.support.design.R.ˊ(paramParcel, 4, paramProxyGrpcRequest.ˊ);
    android.support.design.R.ˊ(paramParcel, 5, paramProxyGrpcRequest.ʻ);
    int j = paramParcel.dataPosition();
    paramParcel.setDataPosition(i - 4);
    // Example: if i is 8 and the fields end at 60, then 52 is written at position 4 and the
    // position returns to 60.
    paramParcel.writeInt(j - i);
    paramParcel.setDataPosition(j);
  }

  public final Object[] newArray(int paramInt) {
    return new ProxyGrpcRequest[paramInt];
  }

  public final Object createFromParcel(Parcel paramParcel) {
    int i = zza.ˋ(paramParcel);
    long l = 0L;
    String str1 = null;
    byte[] arrayOfByte = null;
    String str2 = null;
    int j = 0;
    int k = 0;
    while (paramParcel.dataPosition() < i) {
      int m = paramParcel.readInt();
      // Fields absent from the parcel keep their defaults of 0 or null.
      switch (0xFFFF & m) {
      case 1:
        str1 = zza.ॱ(paramParcel, m);
        break;
      case 2:
        zza.ˊ(paramParcel, m, 4);
        k = paramParcel.readInt();
        break;
      case 3:
        zza.ˊ(paramParcel, m, 8);
        l = paramParcel.readLong();
        break;
      case 4:
        arrayOfByte = zza.ʼ(paramParcel, m);
        break;
      case 5:
        str2 = zza.ॱ(paramParcel, m);
        break;
      case 1000:
        zza.ˊ(paramParcel, m, 4);
        j = paramParcel.readInt();
        break;
      default:
        int n;
        // The skipped size comes from the header's high 16 bits, unless that half is all ones, in
        // which case the size is the next int.
        if ((0xFFFF0000 & m) != -65536)
          n = m >> 16 & 0xFFFF;
        else {
          n = paramParcel.readInt();
        }
        paramParcel.setDataPosition(n + paramParcel.dataPosition());
      }

    }

    // Ending past the end position throws instead of returning a request.
    if (paramParcel.dataPosition() != i) {
      throw new zza.zza_2("Overread allowed size end=" + i, paramParcel);
    }
    return new ProxyGrpcRequest(j, str1, k, l, arrayOfByte, str2);
  }
}
