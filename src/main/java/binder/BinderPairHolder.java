/*
 * A Parcelable of a boolean and two IBinders, written as fields 1, 2 and 3 between
 * ParcelFieldWriter's beginObject and endObject.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import static reader.ParcelFieldWriter.*;

/* A flag and two binders, in the tagged layout; ParcelCreator kind 11 reads it back. */
public final class BinderPairHolder implements Parcelable {
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public BinderPairHolder(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field ids follow the constructor's order. The two binders are told apart only by ids
        // 2 and 3, so swapping them here swaps them for any reader.
        int start = beginObject(parcel);
        writeBoolean(parcel, 1, flag);
        writeBinder(parcel, 2, firstBinder);
        writeBinder(parcel, 3, secondBinder);
        endObject(parcel, start);
    }
}
