package saved;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/*
 * A view's id and saved state; ParcelCreator kind 4 hands the parcel to the
 * constructor, which reads what writeToParcel wrote.
 */
public final class SavedViewState implements Parcelable {
    public final int viewId;
    public final Bundle state;

    public SavedViewState(Parcel parcel) {
        viewId = parcel.readInt();
        state = parcel.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(viewId);
        parcel.writeBundle(state);
    }
}
