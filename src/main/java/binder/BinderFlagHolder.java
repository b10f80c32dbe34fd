/*
 * A Parcelable pair of a boolean and an IBinder, written as fields 1 and 2 between
 * ParcelFieldWriter's beginObject and endObject.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* A flag and a binder, in the tagged layout; ParcelCreator kind 10 reads it back. */
public final class BinderFlagHolder implements Parcelable {
    public final boolean flag;
    public final IBinder binder;

    public BinderFlagHolder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start goes back to endObject, so these two calls must enclose every field write.
        int start = beginObject(parcel);
        writeBoolean(parcel, 1, flag);
        writeBinder(parcel, 2, binder);
        endObject(parcel, start);
    }
}
