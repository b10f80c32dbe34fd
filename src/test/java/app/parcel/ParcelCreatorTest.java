/*
 * Checks ParcelCreator, which reads one record type from a Parcel, chosen by its int kind: nested
 * tagged records, a kind 0 that reads the parcel in its own fixed layout, a default kind that
 * reads by tags, lengths that run past their end, and newArray for each kind. roundTrip writes a
 * record, adds a trailer int, rewinds, and reads the record back; finding the trailer next shows
 * the reader used exactly the record's bytes.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import reader.ParcelFieldWriter;
import records.LinkedRecord;
import records.RequestRecord;
import records.SpecRecord;
import records.StringHolder;
import records.StringPair;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * A marker int written after the record; reading it back right after the record shows where
     * the reader stopped.
     */
    private static final int TRAILER = 0x7E57;

    /** Writes the record and a trailer, reads it back through kind and checks the trailer follows. */
    private static Object roundTrip(Parcelable record, int kind) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.writeInt(TRAILER);
        // Rewinding to 0 is needed because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        Object read = new ParcelCreator(kind).createFromParcel(parcel);
        assertEquals(TRAILER, parcel.readInt());
        // Returns the parcel to the platform's pool once the trailer check is done.
        parcel.recycle();
        return read;
    }

    @Test
    public void taggedRecordsNestThroughTheirCreators() {
        Binder binder = new Binder();
        LinkedRecord inner = new LinkedRecord(2, "inner", null, null, binder);
        // Kind 15 reads a LinkedRecord whose field 4 holds another LinkedRecord, so nested records
        // use their own reader.
        LinkedRecord outer = (LinkedRecord) roundTrip(new LinkedRecord(1, "outer", "third", inner, null), 15);
        assertEquals(1, outer.intAt1);
        assertEquals("outer", outer.stringAt2);
        assertEquals("third", outer.stringAt3);
        assertNull(outer.binderAt5);
        assertEquals(2, outer.linkedAt4.intAt1);
        assertEquals("inner", outer.linkedAt4.stringAt2);
        assertNull(outer.linkedAt4.stringAt3);
        // In the same process the binder comes back as the same object, and fields written as null
        // come back null.
        assertSame(binder, outer.linkedAt4.binderAt5);

        SpecRecord leaf = new SpecRecord("leaf", 3, 4, true, 6, 7, null, false, false, false, false, false, false, false, true);
        // Kind 20 reads a SpecRecord whose field 8 is an array of nested SpecRecords, here the
        // same leaf twice.
        SpecRecord spec = (SpecRecord) roundTrip(new SpecRecord("root", 0, 0, false, 0, 0, new SpecRecord[] {leaf, leaf}, true, false, false, false, false, false, false, false), 20);
        assertEquals("root", spec.stringAt2);
        assertTrue(spec.flagAt9);
        assertEquals(2, spec.nestedAt8.length);
        assertEquals("leaf", spec.nestedAt8[1].stringAt2);
        assertEquals(7, spec.nestedAt8[1].intAt7);
        assertTrue(spec.nestedAt8[1].flagAt5);
        assertTrue(spec.nestedAt8[1].flagAt16);
        assertNull(spec.nestedAt8[1].nestedAt8);

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Kind 19 reads a RequestRecord; the long 1L << 40 checks that bits above 32 survive, and
        // the run of nulls checks that absent objects come back null.
        RequestRecord request = (RequestRecord) roundTrip(new RequestRecord(1, 1L << 40, bundle, 4, Arrays.asList("a", "b"), true, 7, false, "nine",
                new StringHolder("held"), null, null, null, null, null, null, null, true, new StringPair("x", "y"), 20, null, null, 23, "24", 25), 19);
        assertEquals(1L << 40, request.longAt2);
        assertEquals("v", request.bundleAt3.getString("k"));
        assertEquals(Arrays.asList("a", "b"), request.listAt5);
        assertEquals("nine", request.stringAt9);
        assertEquals("held", request.holderAt10.stringAt15);
        assertNull(request.locationAt11);
        assertEquals("y", request.pairAt19.stringAt2);
        assertTrue(request.flagAt18);
        assertEquals(25, request.intAt25);
    }

    @Test
    public void delegatingKindHandsTheParcelToItsType() {
        Parcel written = Parcel.obtain();
        written.writeString("name");
        Bundle extras = new Bundle();
        extras.putInt("n", 5);
        written.writeBundle(extras);
        written.setDataPosition(0);
        // Kind 0 reads a plain string and then a bundle straight from the parcel, with no tagged
        // header.
        ParcelRecord record = (ParcelRecord) new ParcelCreator(0).createFromParcel(written);
        assertEquals("name", record.name);
        assertEquals(5, record.extras.getInt("n"));

        // The record's own writeToParcel produces that same layout, so it reads back through kind
        // 0.
        ParcelRecord again = (ParcelRecord) roundTrip(record, 0);
        assertEquals("name", again.name);
        assertEquals(5, again.extras.getInt("n"));
    }

    @Test
    public void defaultKindSkipsUnknownTagsAndKeepsLastValue() {
        Parcel parcel = Parcel.obtain();
        // beginObject writes an object header and returns where it starts, so endObject can fill
        // in the final length.
        int start = ParcelFieldWriter.beginObject(parcel);
        // Field 7 is unknown to Scope and is skipped by its stored size, however long it is.
        ParcelFieldWriter.writeString(parcel, 7, "unknown, long header");
        ParcelFieldWriter.writeInt(parcel, 1, 3);
        ParcelFieldWriter.writeInt(parcel, 9, 99);
        // Field 1 appears twice, and the later value, 5, overwrites 3.
        ParcelFieldWriter.writeInt(parcel, 1, 5);
        ParcelFieldWriter.endObject(parcel, start);
        parcel.writeInt(TRAILER);
        parcel.setDataPosition(0);
        // Kind -1 reads a Scope; field 2 was never written, so it stays null.
        Scope scope = (Scope) new ParcelCreator(-1).createFromParcel(parcel);
        assertEquals(5, scope.intAt1);
        assertNull(scope.stringAt2);
        // The trailer shows that reading jumped to the end of the object, past every skipped
        // field.
        assertEquals(TRAILER, parcel.readInt());
    }

    @Test
    public void fieldsAndObjectsThatRunPastTheirEndAreCaught() {
        // These words build an object whose field claims to end beyond the end of the object.
        Parcel fieldPastObject = Parcel.obtain();
        fieldPastObject.writeInt(0xFFFF0000);
        fieldPastObject.writeInt(4);
        fieldPastObject.writeInt(4 << 16 | 1);
        fieldPastObject.writeInt(3);
        fieldPastObject.setDataPosition(0);
        // The reader throws BadParcelableException rather than reading past the object into
        // whatever follows.
        assertThrows(BadParcelableException.class, () -> Scope.CREATOR.createFromParcel(fieldPastObject));

        Parcel objectPastParcel = Parcel.obtain();
        // A lone header whose stated length runs past the end of the parcel's data.
        objectPastParcel.writeInt(100 << 16);
        objectPastParcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> Scope.CREATOR.createFromParcel(objectPastParcel));
    }

    @Test
    public void newArrayMatchesTheBuiltType() {
        // Covers each kind from -1 to 29.
        for (int kind = -1; kind <= 29; kind++) {
            if (kind == 1) {
                continue; // kind 1 needs an IntentSender
            }
            ParcelCreator creator = new ParcelCreator(kind);
            // An empty parcel is enough to build each kind.
            Object built = creator.createFromParcel(Parcel.obtain());
            Object[] array = creator.newArray(2);
            // newArray must create an array whose element type is the class that createFromParcel
            // builds, so typed arrays of the result can be made.
            assertEquals("kind " + kind, built.getClass(), array.getClass().getComponentType());
            assertEquals(2, array.length);
        }
    }
}
