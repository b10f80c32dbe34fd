package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import static reader.ParcelFieldWriter.*;

/*
 * A sign-in extension: its version, its type and its data,
 * in the tagged layout; ParcelCreator kind 24 reads it back.
 */
public final class SignInExtension implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator(24);

    public final int version;
    public final int type;
    public final Bundle bundle;

    public SignInExtension(int version, int type, Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        writeInt(parcel, 1, version);
        writeInt(parcel, 2, type);
        writeBundle(parcel, 3, bundle);
        endObject(parcel, start);
    }
}
