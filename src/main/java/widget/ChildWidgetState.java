package widget;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * A child widget's id and state; ParcelCreator kind 7 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class ChildWidgetState implements Parcelable {
    public final int childId;
    public final Bundle state;

    public ChildWidgetState(Parcel parcel) {
        childId = parcel.readInt();
        state = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(childId);
        parcel.writeBundle(state);
    }
}
