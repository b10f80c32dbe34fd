/*
 * Writes both ints as 4-byte fields tagged 1 and 2 inside one object, whose patched size is 16:
 * one header and one value for each.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* Two ints, in the tagged layout; ParcelCreator kind 16 reads it back. */
public final class IntPair implements Parcelable {
    public final int intAt1;
    public final int intAt2;

    public IntPair(int intAt1, int intAt2) {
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
        writeInt(parcel, 1, intAt1);
        writeInt(parcel, 2, intAt2);
        endObject(parcel, start);
    }
}
