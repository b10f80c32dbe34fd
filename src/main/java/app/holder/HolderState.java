package app.holder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * A holder's kind and state; ParcelCreator kind 2 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class HolderState implements Parcelable {
    public final int kind;
    public final Bundle state;

    public HolderState(Parcel parcel) {
        kind = parcel.readInt();
        state = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(kind);
        parcel.writeBundle(state);
    }
}
