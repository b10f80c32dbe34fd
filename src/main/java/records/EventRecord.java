/*
 * Writes eight fields under tags 1 to 8 inside one object: five strings, a long, a nested
 * LinkedRecord written through its own writeToParcel, and a Bundle. A null string, record or
 * bundle is left out entirely, while the long is always written.
 */
package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/*
 * An event with a LinkedRecord and a bundle,
 * in the tagged layout; ParcelCreator kind 22 reads it back.
 */
public final class EventRecord implements Parcelable {
    public final String stringAt1;
    public final long longAt2;
    public final LinkedRecord recordAt3;
    public final Bundle bundleAt4;
    public final String stringAt5;
    public final String stringAt6;
    public final String stringAt7;
    public final String stringAt8;

    public EventRecord(String stringAt1, long longAt2, LinkedRecord recordAt3, Bundle bundleAt4, String stringAt5, String stringAt6, String stringAt7, String stringAt8) {
        this.stringAt1 = stringAt1;
        this.longAt2 = longAt2;
        this.recordAt3 = recordAt3;
        this.bundleAt4 = bundleAt4;
        this.stringAt5 = stringAt5;
        this.stringAt6 = stringAt6;
        this.stringAt7 = stringAt7;
        this.stringAt8 = stringAt8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        writeString(parcel, 1, stringAt1);
        writeLong(parcel, 2, longAt2);
        // The record's writeToParcel runs inside this field's long header, so its own object
        // header nests within it; flags pass through.
        writeParcelable(parcel, 3, recordAt3, flags);
        writeBundle(parcel, 4, bundleAt4);
        writeString(parcel, 5, stringAt5);
        writeString(parcel, 6, stringAt6);
        writeString(parcel, 7, stringAt7);
        writeString(parcel, 8, stringAt8);
        // Must come last, so that the patched size covers every field above.
        endObject(parcel, start);
    }
}
