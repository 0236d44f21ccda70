/*
 * Converts a FieldMappingDictionary.Entry to and from a safe-parcel layout with three fields: id 1
 * is an int, id 2 a string and id 3 a typed list of FieldMapPair. Writing emits an object header
 * and leaves its size slot at 0. It then appends the three fields and patches the slot with the
 * byte count they used. Reading loops over field headers up to the end taken from the object
 * header. It dispatches on the field id and builds the entry from the values it collected.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.FieldMappingDictionary;

import java.util.ArrayList;

public final class FieldMappingEntryCreator implements Parcelable.Creator {

    public static void writeToParcel(FieldMappingDictionary.Entry obj, Parcel dest) {
        // object header; the size placeholder is patched once all fields are written
        dest.writeInt(-45243);
        dest.writeInt(0);
        int start = dest.dataPosition();
        int field1 = obj.ˋ;
        // field header: (size 4 << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(field1);
        android.support.design.R.ˊ(dest, 2, obj.ˊ);
        android.support.design.R.ˏ(dest, 3, obj.ˏ);
        int end = dest.dataPosition();
        // The slot sits 4 bytes before start; after patching it, restoring end keeps the parcel
        // positioned past this object.
        dest.setDataPosition((start - 4));
        dest.writeInt((end - start));
        dest.setDataPosition(end);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new FieldMappingDictionary.Entry[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        String field2 = null;
        ArrayList field3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Fields may arrive in any order; ids other than 1 to 3 are skipped, and absent fields
            // stay 0 or null.
            switch (65535 & header) {
                case 1:
                    SafeParcelReader.ˊ(parcel, header, 4);
                    field1 = parcel.readInt();
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // Each list element is rebuilt by the FieldMapPair creator.
                    field3 = SafeParcelReader.createTypedList(parcel, header, FieldMappingDictionary.FieldMapPair.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // A position past end means the last field overran the object, so the parcel is rejected.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new FieldMappingDictionary.Entry(field1, field2, field3);
        }
    }
}
