package widget;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * A widget's position and whether it is expanded; ParcelCreator kind 6 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class WidgetState implements Parcelable {
    public final int position;
    public final boolean expanded;

    public WidgetState(Parcel parcel) {
        position = parcel.readInt();
        expanded = parcel.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeBoolean(expanded);
    }
}
