/*
 * Wraps one string and writes it alone under tag 15, bracketed by beginObject and endObject;
 * RequestRecord writes an instance of it under its own tag 10.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import static reader.ParcelFieldWriter.*;

/* One string, in the tagged layout; ParcelCreator kind 17 reads it back. */
public final class StringHolder implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(17);

    public final String stringAt15;

    public StringHolder(String stringAt15) {
        this.stringAt15 = stringAt15;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        // Tag 15 is the only tag written, so tags 1 to 14 never appear.
        writeString(parcel, 15, stringAt15);
        endObject(parcel, start);
    }
}
