package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * A name and its extras; ParcelCreator kind 0 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class ParcelRecord implements Parcelable {
    public final String name;
    public final Bundle extras;

    public ParcelRecord(Parcel parcel) {
        name = parcel.readString();
        extras = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(extras);
    }
}
