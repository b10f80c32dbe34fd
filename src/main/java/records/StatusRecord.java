/*
 * Stores two ints, a string and a long, and writes each under the tag that ends its field name,
 * bracketed by beginObject and the endObject call that takes its returned start.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* Two ints, a string and a long, in the tagged layout; ParcelCreator kind 21 reads it back. */
public final class StatusRecord implements Parcelable {
    public final int intAt1;
    public final int intAt2;
    public final String stringAt3;
    public final long longAt4;

    public StatusRecord(int intAt1, int intAt2, String stringAt3, long longAt4) {
        this.intAt1 = intAt1;
        this.intAt2 = intAt2;
        this.stringAt3 = stringAt3;
        this.longAt4 = longAt4;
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
        writeString(parcel, 3, stringAt3);
        // Tag 4 is the only value written with writeLong, matching the long field.
        writeLong(parcel, 4, longAt4);
        endObject(parcel, start);
    }
}
