/*
 * Writes and reads ValidateAccountRequest in a tagged-field parcel layout. Each field starts with
 * an int header whose low 16 bits hold the field id. writeToParcel emits fields 1 to 6 inside an
 * object header whose length is patched in afterwards. createFromParcel reads headers until the
 * recorded end and keeps the fields whose ids it knows. It passes every other header to a helper
 * and builds the request from whatever it found.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ValidateAccountRequest;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class ValidateAccountRequestCreator implements
		Parcelable.Creator {
	public static void writeToParcel(ValidateAccountRequest request,
			Parcel parcel, int i) {
		// object header; the length is patched in once all fields are written
		parcel.writeInt(-45243);
		parcel.writeInt(0);
		int start = parcel.dataPosition();
		// field 1, 4-byte int
		parcel.writeInt(262145);
		parcel.writeInt(request.ˎ);
		// field 2, 4-byte int
		parcel.writeInt(262146);
		parcel.writeInt(request.ˏ);
		android.support.design.R.ˋ(parcel, 3, request.ॱ);
		android.support.design.R.ˋ(parcel, 4, request.ˊ, i);
		android.support.design.R.ॱ(parcel, 5, request.ˋ);
		android.support.design.R.ˊ(parcel, 6, request.ᐝ);
		int end = parcel.dataPosition();
		// Steps back onto the placeholder 0 and stores the payload length; e.g. start 8 and end 40
		// store 32, then the position returns to the end.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ValidateAccountRequest[i];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = zza.ˋ(parcel);
		// Fields missing from the parcel keep these defaults, 0 or null, in the built request.
		int j = 0;
		int k = 0;
		IBinder binder = null;
		Scope[] scopes = null;
		Bundle bundle = null;
		String s = null;
		do {
			if (parcel.dataPosition() >= end) {
				// A position past end means a field length overshot, so reading fails instead of
				// returning a partial request.
				if (parcel.dataPosition() != end) {
					throw new zza.zza_2("Overread allowed size end=" + end,
							parcel);
				} else {
					return new ValidateAccountRequest(j, k, binder, scopes,
							bundle, s);
				}
			}
			int header = parcel.readInt();
			// The mask keeps the low 16 bits, the field id that selects the case.
			switch ('\uFFFF' & header) {
			default:
				// Ids other than 1 to 6 are not stored; the header goes to zza.ˊ instead.
				zza.ˊ(parcel, header);
				break;

			case 1:
				zza.ˊ(parcel, header, 4);
				j = parcel.readInt();
				break;

			case 2:
				zza.ˊ(parcel, header, 4);
				k = parcel.readInt();
				break;

			case 3:
				binder = zza.ˋ(parcel, header);
				break;

			case 4:
				scopes = zza.ॱ(parcel, header, Scope.CREATOR);
				break;

			case 5:
				bundle = zza.ˊॱ(parcel, header);
				break;

			case 6:
				s = zza.ॱ(parcel, header);
				break;
			}
		} while (true);
	}
}
