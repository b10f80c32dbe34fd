/*
 * Holds 25 values of mixed kinds and writes each, in tag order, under the tag that ends its field
 * name, between beginObject and endObject. Ints, the long, flags and strings use their matching
 * writers. The bundles at tags 3, 13 and 14 use writeBundle, and the string lists at 5, 15 and 22
 * use writeStringList. The three parcelables at tags 10, 11 and 19 use writeParcelable with the
 * caller's flags, nesting a StringHolder, a Location and a StringPair inside this object.
 */
package records;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import static reader.ParcelFieldWriter.*;

/*
 * A request of 25 fields, tags 1 to 25,
 * in the tagged layout; ParcelCreator kind 19 reads it back.
 */
public final class RequestRecord implements Parcelable {
    public final int intAt1;
    public final long longAt2;
    public final Bundle bundleAt3;
    public final int intAt4;
    public final List<String> listAt5;
    public final boolean flagAt6;
    public final int intAt7;
    public final boolean flagAt8;
    public final String stringAt9;
    /**
     * Nested object written at tag 10; inside it, StringHolder writes its own string under tag 15.
     */
    public final StringHolder holderAt10;
    public final Location locationAt11;
    public final String stringAt12;
    public final Bundle bundleAt13;
    public final Bundle bundleAt14;
    public final List<String> listAt15;
    public final String stringAt16;
    public final String stringAt17;
    public final boolean flagAt18;
    public final StringPair pairAt19;
    public final int intAt20;
    public final String stringAt21;
    public final List<String> listAt22;
    public final int intAt23;
    public final String stringAt24;
    public final int intAt25;

    /**
     * Stores every argument as given: the Bundle, List and Location objects stay the caller's own,
     * so changes made to them after construction appear in what writeToParcel writes.
     */
    public RequestRecord(int intAt1, long longAt2, Bundle bundleAt3, int intAt4, List<String> listAt5, boolean flagAt6, int intAt7, boolean flagAt8, String stringAt9, StringHolder holderAt10, Location locationAt11, String stringAt12, Bundle bundleAt13, Bundle bundleAt14, List<String> listAt15, String stringAt16, String stringAt17, boolean flagAt18, StringPair pairAt19, int intAt20, String stringAt21, List<String> listAt22, int intAt23, String stringAt24, int intAt25) {
        this.intAt1 = intAt1;
        this.longAt2 = longAt2;
        this.bundleAt3 = bundleAt3;
        this.intAt4 = intAt4;
        this.listAt5 = listAt5;
        this.flagAt6 = flagAt6;
        this.intAt7 = intAt7;
        this.flagAt8 = flagAt8;
        this.stringAt9 = stringAt9;
        this.holderAt10 = holderAt10;
        this.locationAt11 = locationAt11;
        this.stringAt12 = stringAt12;
        this.bundleAt13 = bundleAt13;
        this.bundleAt14 = bundleAt14;
        this.listAt15 = listAt15;
        this.stringAt16 = stringAt16;
        this.stringAt17 = stringAt17;
        this.flagAt18 = flagAt18;
        this.pairAt19 = pairAt19;
        this.intAt20 = intAt20;
        this.stringAt21 = stringAt21;
        this.listAt22 = listAt22;
        this.intAt23 = intAt23;
        this.stringAt24 = stringAt24;
        this.intAt25 = intAt25;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = beginObject(parcel);
        writeInt(parcel, 1, intAt1);
        // Tag 2 is the only long in the record and the only value written with writeLong.
        writeLong(parcel, 2, longAt2);
        writeBundle(parcel, 3, bundleAt3);
        writeInt(parcel, 4, intAt4);
        writeStringList(parcel, 5, listAt5);
        writeBoolean(parcel, 6, flagAt6);
        writeInt(parcel, 7, intAt7);
        writeBoolean(parcel, 8, flagAt8);
        writeString(parcel, 9, stringAt9);
        // This call and the ones at tags 11 and 19 pass the incoming flags on unchanged.
        writeParcelable(parcel, 10, holderAt10, flags);
        writeParcelable(parcel, 11, locationAt11, flags);
        writeString(parcel, 12, stringAt12);
        writeBundle(parcel, 13, bundleAt13);
        writeBundle(parcel, 14, bundleAt14);
        writeStringList(parcel, 15, listAt15);
        writeString(parcel, 16, stringAt16);
        writeString(parcel, 17, stringAt17);
        writeBoolean(parcel, 18, flagAt18);
        writeParcelable(parcel, 19, pairAt19, flags);
        writeInt(parcel, 20, intAt20);
        writeString(parcel, 21, stringAt21);
        writeStringList(parcel, 22, listAt22);
        writeInt(parcel, 23, intAt23);
        writeString(parcel, 24, stringAt24);
        writeInt(parcel, 25, intAt25);
        // Closes the object with the start position taken at the top, so a new field needs its tag
        // written before this call.
        endObject(parcel, start);
    }
}
