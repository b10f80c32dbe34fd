/*
 * Each field is a header int with its tag, then its data. Ints and longs use the short header,
 * with the size in the high 16 bits. Objects and reference fields use the long form: 0xFFFF in the
 * high bits and a placeholder size that endObject patches once the data's length is known. A field
 * written for an object must come between that object's beginObject and endObject.
 */
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

/* Writes the tagged layout that ParcelFieldReader reads; a null value is left out. */
public final class ParcelFieldWriter {
    private ParcelFieldWriter() {
    }

    /** Starts an object; pass the result to endObject once its fields are written. */
    public static int beginObject(Parcel parcel) {
        // The object's own header uses tag 0.
        return begin(parcel, 0);
    }

    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by begin. Example: begin at 0 writes the header and
        // placeholder and returns 8; with 12 bytes of data the end is 20, so 12 goes at 4 and the
        // position returns to 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int tag, int value) {
        // The size 4 fills the high half, so the tag must fit in the low 16 bits.
        parcel.writeInt(4 << 16 | tag);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int tag, long value) {
        parcel.writeInt(8 << 16 | tag);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int tag, boolean value) {
        writeInt(parcel, tag, value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int tag, String value) {
        write(parcel, tag, value, Parcel::writeString);
    }

    public static void writeBinder(Parcel parcel, int tag, IBinder value) {
        write(parcel, tag, value, Parcel::writeStrongBinder);
    }

    public static void writeBundle(Parcel parcel, int tag, Bundle value) {
        write(parcel, tag, value, Parcel::writeBundle);
    }

    public static void writeStringList(Parcel parcel, int tag, List<String> value) {
        write(parcel, tag, value, Parcel::writeStringList);
    }

    public static void writeParcelable(Parcel parcel, int tag, Parcelable value, int flags) {
        write(parcel, tag, value, (p, v) -> v.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int tag, T[] value, int flags) {
        write(parcel, tag, value, (p, v) -> p.writeTypedArray(v, flags));
    }

    /** Writes the header in its long form, the size to be filled in by endObject. */
    private static int begin(Parcel parcel, int tag) {
        parcel.writeInt(0xFFFF0000 | tag);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static <T> void write(Parcel parcel, int tag, T value, BiConsumer<Parcel, T> data) {
        // A null value writes nothing, not even a header.
        if (value != null) {
            int start = begin(parcel, tag);
            data.accept(parcel, value);
            endObject(parcel, start);
        }
    }
}
