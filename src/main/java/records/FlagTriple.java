/*
 * Writes its three flags as int fields tagged 2, 3 and 4 inside one object, 1 for true and 0 for
 * false; no field uses tag 1.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* Three flags, in the tagged layout; ParcelCreator kind 18 reads it back. */
public final class FlagTriple implements Parcelable {
    public final boolean flagAt2;
    public final boolean flagAt3;
    public final boolean flagAt4;

    public FlagTriple(boolean flagAt2, boolean flagAt3, boolean flagAt4) {
        this.flagAt2 = flagAt2;
        this.flagAt3 = flagAt3;
        this.flagAt4 = flagAt4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        // Each flag takes a 4-byte header plus a 4-byte value, so the object's size comes to 24.
        writeBoolean(parcel, 2, flagAt2);
        writeBoolean(parcel, 3, flagAt3);
        writeBoolean(parcel, 4, flagAt4);
        endObject(parcel, start);
    }
}
