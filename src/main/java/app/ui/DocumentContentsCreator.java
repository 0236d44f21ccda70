/*
 * Writes and reads DocumentContents as a sequence of tagged fields inside a length-prefixed block.
 * writeContents emits a header and a zero placeholder, writes each field with its id, then goes
 * back and fills in the body length. createFromParcel reads field headers until the end position
 * and dispatches on each id, then builds the object. The ids passed on the write side (1, 2, 4)
 * are the cases the reader handles, so a field added to one side needs the same id on the other.
 */
package app.ui;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentContents;
import com.google.android.gms.appdatasearch.DocumentSection;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class DocumentContentsCreator implements Parcelable.Creator {
    public static void writeContents(DocumentContents contents, Parcel out, int xiFlags) {
        // object header; the length placeholder is patched once all fields are written
        out.writeInt(-45243);
        out.writeInt(0);
        // start is the first byte after the placeholder, so start - 4 is the placeholder's own
        // position.
        int start = out.dataPosition();
        android.support.design.R.ˋ(out, 1, contents.ॱ, xiFlags);
        out.writeInt(263144);
        out.writeInt(contents.ˋ);
        android.support.design.R.ˊ(out, 2, contents.ˏ);
        out.writeInt(262147);
        out.writeInt(contents.ˊ ? 1 : 0);
        android.support.design.R.ॱ(out, 4, contents.ˎ, xiFlags);
        // Example: with start 8 and end 40, 32 is written at position 4, and the cursor returns to
        // 40 so later writes append after this object instead of overwriting it.
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults survive when a field is absent from the parcel: flag false, sections,
        // text and account null, version 0.
        boolean flag = false;
        int end = zza.ˋ(parcel);
        DocumentSection[] sections = null;
        String text = null;
        int versionCode = 0;
        Account account = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field; the high bits carry size
            // information used by the default branch.
            switch (65535 & readInt) {
                case 1:
                    sections = zza.ॱ(parcel, readInt, DocumentSection.CREATOR);
                    break;
                case 2:
                    text = zza.ॱ(parcel, readInt);
                    break;
                case 3:
                    zza.ˊ(parcel, readInt, 4);
                    flag = parcel.readInt() != 0;
                    break;
                case 4:
                    account = zza.ˊ(parcel, readInt, Account.CREATOR);
                    break;
                case 1000:
                    zza.ˊ(parcel, readInt, 4);
                    versionCode = parcel.readInt();
                    break;
                default:
                    // skip an unknown field; its size is in the high half of the header or in the next int
                    int size = (~0xffff & readInt) != -65536 ? readInt >> 16 & 0xffff : parcel.readInt();
                    parcel.setDataPosition(parcel.dataPosition() + size);
                    break;
            }
        }
        // Landing past end means some field size ran beyond the block, so the parcel is rejected
        // rather than returning a partly read object.
        if (parcel.dataPosition() == end) {
            return new DocumentContents(versionCode, sections, text, flag, account);
        }
        throw new zza.zza_2(new StringBuilder("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Elements start as null; the array exists only so typed Parcelable arrays can be
        // allocated.
        return new DocumentContents[i];
    }
}
