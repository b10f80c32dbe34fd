/*
 * Stores a string and two ints and writes them under tags 3, 1 and 2, in that order, between
 * beginObject and endObject.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* A name and two ints, in the tagged layout; ParcelCreator kind 14 reads it back. */
public final class NamedIntPair implements Parcelable {
    public final String stringAt3;
    public final int intAt1;
    public final int intAt2;

    public NamedIntPair(String stringAt3, int intAt1, int intAt2) {
        this.stringAt3 = stringAt3;
        this.intAt1 = intAt1;
        this.intAt2 = intAt2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        // The string goes out first under tag 3, so the order of values in the parcel follows
        // these calls, not the tag numbers.
        writeString(parcel, 3, stringAt3);
        writeInt(parcel, 1, intAt1);
        writeInt(parcel, 2, intAt2);
        endObject(parcel, start);
    }
}
