/*
 * Stores two strings and writes them under tags 1 and 2 between beginObject and endObject;
 * RequestRecord writes an instance under its tag 19 through writeParcelable.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import static reader.ParcelFieldWriter.*;

/* Two strings, in the tagged layout; ParcelCreator kind 12 reads it back. */
public final class StringPair implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(12);

    public final String stringAt1;
    public final String stringAt2;

    public StringPair(String stringAt1, String stringAt2) {
        this.stringAt1 = stringAt1;
        this.stringAt2 = stringAt2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must reach endObject, with both string writes between
        // the two calls.
        int start = beginObject(parcel);
        writeString(parcel, 1, stringAt1);
        writeString(parcel, 2, stringAt2);
        endObject(parcel, start);
    }
}
