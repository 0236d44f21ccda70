/*
 * Writes a FastJsonResponse.Field into a Parcel and reads it back. It uses the same layout as
 * ConverterWrapperCreator: two leading ints, numbered fields 1 to 9, and a body size filled in at
 * the end. The reader loops until its position reaches the limit taken from zza.ˋ, stores each
 * known field by number, and skips unknown ones. It then builds the Field with its arguments in
 * field order 1 through 9.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.response.FastJsonResponse;

/**
 * 自动序列化。
 */
public final class FieldCreator implements Parcelable.Creator {
	public static void writeField(FastJsonResponse.Field field, Parcel parcel, int flags) {
		parcel.writeInt(-45243);
		parcel.writeInt(0);
		int startPos = parcel.dataPosition();

		parcel.writeInt(262145);
		parcel.writeInt(field.ˋ);

		parcel.writeInt(262146);
		parcel.writeInt(field.ॱ);

		// Booleans are written as 1 or 0; the reader takes any non-zero int as true.
		boolean bool = field.ˎ;
		parcel.writeInt(262147);
		parcel.writeInt((bool ? 1 : 0));

		parcel.writeInt(262148);
		parcel.writeInt(field.ˏ);

		bool = field.ˊ;
		parcel.writeInt(262149);
		parcel.writeInt((bool ? 1 : 0));

		android.support.design.R.ˊ(parcel, 6, field.ˊॱ);
		parcel.writeInt(262151);
		parcel.writeInt(field.ʽ);

		String str = field.ᐝ == null ? null : field.ᐝ;
		android.support.design.R.ˊ(parcel, 8, str);

		// Field 9 holds the converter wrapped by ConverterWrapper.ˏ, or null when the field has no
		// converter.
		ConverterWrapper wrapper = field.ˏॱ == null ? null : ConverterWrapper.ˏ(field.ˏॱ);
		android.support.design.R.ॱ(parcel, 9, wrapper, flags);

		int endPos = parcel.dataPosition();
		// Size of the body only, since startPos comes after the placeholder.
		int length = endPos - startPos;
		// patch the size placeholder written before the body
		parcel.setDataPosition(startPos - 4);
		parcel.writeInt(length);
		parcel.setDataPosition(endPos);
	}

	@Override
	public Object[] newArray(int i) {
		return new FastJsonResponse.Field[i];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		int length = zza.ˋ(parcel);
		// Each local keeps its default (0, false or null) when its field is absent from the
		// parcel.
		boolean secondFlag = false;
		int versionCode = 0;
		int valueTypeId = 0;
		int secondTypeId = 0;
		boolean firstFlag = false;
		String fallbackDeserializer = null;
		int idx = 0;
		String extraString = null;
		ConverterWrapper converterwrapper = null;
		do {
			// The check runs before each header read, so an empty body at once returns a Field
			// built from the defaults.
			if (parcel.dataPosition() >= length) {
				// A position past the limit means the last field overran the size given, so
				// reading fails.
				if (parcel.dataPosition() != length) {
					throw new zza.zza_2("Overread allowed size end=" + length, parcel);
				}
				return new FastJsonResponse.Field<>(versionCode, valueTypeId, firstFlag, secondTypeId, secondFlag,
						fallbackDeserializer, idx, extraString, converterwrapper);
			}
			int header = parcel.readInt();
			// A repeated field number overwrites the earlier value, so the last one wins.
			switch (header & 0xffff) {
			case 1:
				zza.ˊ(parcel, header, 4);
				versionCode = parcel.readInt();
				break;
			case 2:
				zza.ˊ(parcel, header, 4);
				valueTypeId = parcel.readInt();
				break;
			case 3:
				zza.ˊ(parcel, header, 4);
				firstFlag = parcel.readInt() != 0;
				break;
			case 4:
				zza.ˊ(parcel, header, 4);
				secondTypeId = parcel.readInt();
				break;
			case 5:
				zza.ˊ(parcel, header, 4);
				secondFlag = parcel.readInt() != 0;
				break;
			case 6:
				fallbackDeserializer = zza.ॱ(parcel, header);
				break;
			case 7:
				zza.ˊ(parcel, header, 4);
				idx = parcel.readInt();
				break;
			case 8:
				extraString = zza.ॱ(parcel, header);
				break;
			case 9:
				converterwrapper = zza.ˊ(parcel, header, ConverterWrapper.CREATOR);
				break;
			default:
				zza.ˊ(parcel, header);
				break;
			}
		} while (true);
	}
}
