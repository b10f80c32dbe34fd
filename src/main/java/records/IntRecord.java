/*
 * Writes its single int under tag 2 inside one object; the object's size is 8 bytes, one header
 * int and one value int.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* One int, in the tagged layout; ParcelCreator kind 23 reads it back. */
public final class IntRecord implements Parcelable {
    public final int intAt2;

    public IntRecord(int intAt2) {
        this.intAt2 = intAt2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        writeInt(parcel, 2, intAt2);
        endObject(parcel, start);
    }
}
