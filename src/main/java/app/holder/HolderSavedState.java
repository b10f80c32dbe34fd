package app.holder;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * A holder's kind and position; ParcelCreator kind 3 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class HolderSavedState implements Parcelable {
    public final int kind;
    public final int position;

    public HolderSavedState(Parcel parcel) {
        kind = parcel.readInt();
        position = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(kind);
        parcel.writeInt(position);
    }
}
