/*
 * Writes and reads DocumentId objects in a Parcel as a length-prefixed run of tagged fields. There
 * are three fields numbered 1 to 3, read back as strings, and an int version field numbered 1000.
 * Reading loops over field headers until the announced end, and skips any field it does not
 * recognise.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentId;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class DocumentIdCreator implements Parcelable.Creator {
	public static void writeToParcel(DocumentId parcel, Parcel out) {
		out.writeInt(-45243);
		out.writeInt(0);
		// The int written just before start is a placeholder for the total length, overwritten
		// once all fields are written.
		int start = out.dataPosition();
		android.support.design.R.ˊ(out, 1, parcel.ˏ);
		int versionCode = parcel.ˋ;
		// header of field 1000 with a length of 4
		out.writeInt(263144);
		out.writeInt(versionCode);
		android.support.design.R.ˊ(out, 2, parcel.ॱ);
		android.support.design.R.ˊ(out, 3, parcel.ˎ);
		int end = out.dataPosition();
		int length = end - start;
		// Jumps back to the placeholder, stores the byte count of the fields, then returns to the
		// end so later writes append. For example, start 20 and end 120 store 100.
		out.setDataPosition(start - 4);
		out.writeInt(length);
		out.setDataPosition(end);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DocumentId[size];
	}

	@Override
	public final Object createFromParcel(Parcel inParcel) {
		int parcelSize = zza.ˋ(inParcel);
		int versionCode = 0;
		String packageName = null;
		String corpusName = null;
		String uri = null;

		while (inParcel.dataPosition() < parcelSize) {
			int headerValue = inParcel.readInt();
			// The low 16 bits of each header hold the field number.
			switch (65535 & headerValue) {
				case 1:
					packageName = zza.ॱ(inParcel, headerValue);
					continue;
				case 2:
					corpusName = zza.ॱ(inParcel, headerValue);
					continue;
				case 3:
					uri = zza.ॱ(inParcel, headerValue);
					continue;
				case 1000:
					zza.ˊ(inParcel, headerValue, 4);
					versionCode = inParcel.readInt();
					continue;
				default:
					int skipLength;
					// When the upper 16 bits are all ones, the field's length follows as a
					// separate int; otherwise the upper 16 bits are the length itself.
					if ((-65536 & headerValue) != -65536) {
						skipLength = headerValue >> 16 & '\uffff';
					} else {
						skipLength = inParcel.readInt();
					}

					inParcel.setDataPosition(inParcel.dataPosition() + skipLength);
					continue;
			}
		}

		// Ending past the announced size means some field length overran the object, and the read
		// is rejected with an exception.
		if (inParcel.dataPosition() != parcelSize) {
			throw new zza.zza_2("Overread allowed size end=" + parcelSize, inParcel);
		}

		return new DocumentId(versionCode, packageName, corpusName, uri);
	}
}
