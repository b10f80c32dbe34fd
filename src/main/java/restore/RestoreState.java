package restore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * An entry id and its arguments; ParcelCreator kind 5 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class RestoreState implements Parcelable {
    public final String id;
    public final Bundle args;

    public RestoreState(Parcel parcel) {
        id = parcel.readString();
        args = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeBundle(args);
    }
}
