/*
 * Holds an IntentSender, its fill-in Intent and two ints as a Parcelable. writeToParcel writes
 * them in a fixed order (sender, intent, then the two ints), and any reader must read them back in
 * that same order.
 */
package app.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/* An IntentSender with its fill-in intent and two flag ints; ParcelCreator kind 1 reads it back. */
public final class IntentSenderData implements Parcelable {
    public final IntentSender intentSender;
    public final Intent intent;
    public final int firstValue;
    public final int secondValue;

    public IntentSenderData(IntentSender intentSender, Intent intent, int firstValue, int secondValue) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable writes each object's class name before its data so the reader can
        // rebuild the right type; flags are passed through unchanged.
        parcel.writeParcelable(intentSender, flags);
        parcel.writeParcelable(intent, flags);
        parcel.writeInt(firstValue);
        parcel.writeInt(secondValue);
    }
}
