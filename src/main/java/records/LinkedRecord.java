/*
 * Holds five values and writes each into a parcel under the tag that ends its field name, between
 * beginObject and the endObject call that takes the start position beginObject returned. The
 * record at tag 4 goes through writeParcelable with the same flags, so a chain of linked records
 * is written one inside another.
 */
package records;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import static reader.ParcelFieldWriter.*;

/*
 * A record that may hold another LinkedRecord,
 * in the tagged layout; ParcelCreator kind 15 reads it back.
 */
public final class LinkedRecord implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(15);

    public final int intAt1;
    public final String stringAt2;
    public final String stringAt3;
    public final LinkedRecord linkedAt4;
    public final IBinder binderAt5;

    public LinkedRecord(int intAt1, String stringAt2, String stringAt3, LinkedRecord linkedAt4, IBinder binderAt5) {
        this.intAt1 = intAt1;
        this.stringAt2 = stringAt2;
        this.stringAt3 = stringAt3;
        this.linkedAt4 = linkedAt4;
        this.binderAt5 = binderAt5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start is the position to hand back to endObject; every field write must fall between
        // these two calls.
        int start = beginObject(parcel);
        writeInt(parcel, 1, intAt1);
        writeString(parcel, 2, stringAt2);
        writeString(parcel, 3, stringAt3);
        writeParcelable(parcel, 4, linkedAt4, flags);
        writeBinder(parcel, 5, binderAt5);
        endObject(parcel, start);
    }
}
