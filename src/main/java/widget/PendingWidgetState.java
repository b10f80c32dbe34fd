package widget;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * A pending action and its request code; ParcelCreator kind 8 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class PendingWidgetState implements Parcelable {
    public final String action;
    public final int requestCode;

    public PendingWidgetState(Parcel parcel) {
        action = parcel.readString();
        requestCode = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(action);
        parcel.writeInt(requestCode);
    }
}
