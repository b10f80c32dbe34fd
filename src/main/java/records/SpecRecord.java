/*
 * Holds a string, four ints, nine flags and an array of nested specs, and writes them under tags 2
 * to 16 between beginObject and endObject; no tag 1 is written. The array at tag 8 goes through
 * writeTypedArray with the caller's flags. A spec can therefore carry sub-specs that carry their
 * own, forming a tree written inside one object.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import static reader.ParcelFieldWriter.*;

/*
 * A spec that may hold an array of SpecRecords,
 * in the tagged layout; ParcelCreator kind 20 reads it back.
 */
public final class SpecRecord implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(20);

    public final String stringAt2;
    public final int intAt3;
    public final int intAt4;
    public final boolean flagAt5;
    public final int intAt6;
    public final int intAt7;
    /**
     * Children of this spec; the constructor keeps the caller's array itself, so later changes to
     * its elements show in what is written.
     */
    public final SpecRecord[] nestedAt8;
    public final boolean flagAt9;
    public final boolean flagAt10;
    public final boolean flagAt11;
    public final boolean flagAt12;
    public final boolean flagAt13;
    public final boolean flagAt14;
    public final boolean flagAt15;
    public final boolean flagAt16;

    public SpecRecord(String stringAt2, int intAt3, int intAt4, boolean flagAt5, int intAt6, int intAt7, SpecRecord[] nestedAt8, boolean flagAt9, boolean flagAt10, boolean flagAt11, boolean flagAt12, boolean flagAt13, boolean flagAt14, boolean flagAt15, boolean flagAt16) {
        this.stringAt2 = stringAt2;
        this.intAt3 = intAt3;
        this.intAt4 = intAt4;
        this.flagAt5 = flagAt5;
        this.intAt6 = intAt6;
        this.intAt7 = intAt7;
        this.nestedAt8 = nestedAt8;
        this.flagAt9 = flagAt9;
        this.flagAt10 = flagAt10;
        this.flagAt11 = flagAt11;
        this.flagAt12 = flagAt12;
        this.flagAt13 = flagAt13;
        this.flagAt14 = flagAt14;
        this.flagAt15 = flagAt15;
        this.flagAt16 = flagAt16;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every write below must lie between this call and endObject, which takes the returned
        // start.
        int start = beginObject(parcel);
        writeString(parcel, 2, stringAt2);
        writeInt(parcel, 3, intAt3);
        writeInt(parcel, 4, intAt4);
        writeBoolean(parcel, 5, flagAt5);
        writeInt(parcel, 6, intAt6);
        writeInt(parcel, 7, intAt7);
        // The only nested write: the array sits between the int at tag 7 and the flags at tags 9
        // to 16.
        writeTypedArray(parcel, 8, nestedAt8, flags);
        writeBoolean(parcel, 9, flagAt9);
        writeBoolean(parcel, 10, flagAt10);
        writeBoolean(parcel, 11, flagAt11);
        writeBoolean(parcel, 12, flagAt12);
        writeBoolean(parcel, 13, flagAt13);
        writeBoolean(parcel, 14, flagAt14);
        writeBoolean(parcel, 15, flagAt15);
        writeBoolean(parcel, 16, flagAt16);
        endObject(parcel, start);
    }
}
