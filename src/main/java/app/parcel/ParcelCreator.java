/*
 * Rebuilds objects from a Parcel for twenty-nine kinds of record, picking the kind by the integer
 * fixed when the creator is built, and makes arrays of the matching element type. Kinds 0 and 2
 * through 9 hand the parcel to the target type's own parcel constructor or CREATOR, and kind 1
 * reads four untagged values in a fixed order. Kinds 10 and up, and the default branch, walk a run
 * of tagged fields bounded by an end position from ParcelFieldReader. In that walk each field
 * starts with an int header whose low 16 bits pick the slot, other tags go to skipField, and the
 * gathered values feed one constructor call. createFromParcel and newArray map each kind to the
 * same type, and any value outside 0 to 28 falls to Scope.
 */
package app.parcel;

import android.accounts.Account;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.holder.HolderSavedState;
import app.holder.HolderState;

import binder.BinderFlagHolder;
import binder.BinderPairHolder;

import checks.NullChecks;

import reader.ParcelFieldReader;

import records.EventRecord;
import records.FlagTriple;
import records.IntPair;
import records.IntRecord;
import records.IntWrapper;
import records.LinkedRecord;
import records.NamedIntPair;
import records.RequestRecord;
import records.SpecRecord;
import records.StatusRecord;
import records.StringHolder;
import records.StringPair;

import restore.RestoreState;

import saved.SavedViewState;

import signin.SignInExtension;

import widget.ChildWidgetState;
import widget.PendingWidgetState;
import widget.WidgetState;

/**
 * Parcelable creator shared by several types; {@code kind} selects the type that is created.
 */
public final class ParcelCreator implements Parcelable.Creator {

            /**
             * Set once in the constructor and read on every call. Both createFromParcel and
             * newArray switch on it, so one instance only ever yields one type. Any value outside
             * 0 to 28, negatives included, selects Scope.
             */
            public final int kind;

            /**
             * Takes the kind as given, with no range check. A number outside 0 to 28 is accepted
             * here and maps to the Scope branch in both methods.
             */
            public ParcelCreator(int i) {
                kind = i;
            }

            /**
             * Reads one object starting at the parcel's current position, with the branch chosen
             * by kind. Reading advances the parcel, so the caller must position it at the start of
             * this object's data. Each branch returns directly, so nothing carries over between
             * calls.
             */
            @Override
            public final Object createFromParcel(Parcel parcel) {
                // Shared int slot for kinds 13, 14, 16, 23 and 26 and for the default branch. Its
                // starting 0 is the value passed on when the matching tag never appears.
                int i = 0;
                switch (kind) {
                    case 0: {
                        // Kind 0 leaves all reading to ParcelRecord's parcel constructor, so the
                        // layout is whatever that constructor expects.
                        return new ParcelRecord(parcel);
                    }
                    case 1: {
                        // Kind 1 reads untagged values, so the order IntentSender, Intent, int,
                        // int must match the writer exactly. If that order shifted, every later
                        // value would be read from the wrong position, since nothing here marks
                        // where a field begins.
                        NullChecks.checkParameter(parcel, "inParcel");
                        // The IntentSender class loader is used to resolve the parcelled class.
                        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                        // Only this first value goes through checkNotNull before the cast. The
                        // Intent read next gets no such check, so it can reach the constructor as
                        // null.
                        NullChecks.checkNotNull(readParcelable);
                        IntentSender intentSender = (IntentSender) readParcelable;
                        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                        // The two ints are taken as firstValue then secondValue and passed to
                        // IntentSenderData in that order, after the sender and the Intent.
                        int firstValue = parcel.readInt();
                        int secondValue = parcel.readInt();
                        IntentSenderData request = new IntentSenderData(intentSender, intent, firstValue, secondValue);
                        return request;
                    }
                    case 2: {
                        // Kinds 2 through 4 and 6 through 8 pass the parcel straight to each
                        // type's constructor with no check here, so the format is owned by those
                        // classes.
                        HolderState holderState = new HolderState(parcel);
                        return holderState;
                    }
                    case 3: {
                        HolderSavedState holderSavedState = new HolderSavedState(parcel);
                        return holderSavedState;
                    }
                    case 4: {
                        SavedViewState savedViewState = new SavedViewState(parcel);
                        return savedViewState;
                    }
                    case 5: {
                        // Among the delegating kinds 0 and 2 to 8, only kind 5 runs checkParameter
                        // on the parcel first.
                        NullChecks.checkParameter(parcel, "inParcel");
                        RestoreState restoreState = new RestoreState(parcel);
                        return restoreState;
                    }
                    case 6: {
                        WidgetState widgetState = new WidgetState(parcel);
                        return widgetState;
                    }
                    case 7: {
                        ChildWidgetState childState = new ChildWidgetState(parcel);
                        return childState;
                    }
                    case 8: {
                        PendingWidgetState pendingState = new PendingWidgetState(parcel);
                        return pendingState;
                    }
                    case 9: {
                        // Kind 9 goes through ParcelImpl's own CREATOR rather than a constructor,
                        // so its format is set by that library class.
                        ParcelImpl parcelImpl = ParcelImpl.CREATOR.createFromParcel(parcel);
                        return parcelImpl;
                    }
                    case 10: {
                        // Kind 10 starts with flag false and binder null. These defaults reach
                        // BinderFlagHolder when tag 1 or tag 2 is absent.
                        boolean flag = false;
                        IBinder binder = null;
                        // readObjectEnd yields the position at which this object's fields stop.
                        // The loop keeps reading headers while dataPosition is below it.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            // Each field begins with an int header. The cast to char keeps its low
                            // 16 bits as the tag, while the full header goes on to the reader
                            // call. For example, header 0x00050002 gives tag 2, so it is read as
                            // the binder.
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                // If tag 1 shows up more than once, the last value read wins,
                                // because each read simply overwrites flag.
                                flag = ParcelFieldReader.readBoolean(parcel, header);
                            } else if (tag != 2) {
                                // A tag other than 1 or 2 is handed to skipField instead of being
                                // stored, so extra fields do not stop the rest from being decoded.
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                binder = ParcelFieldReader.readBinder(parcel, header);
                            }
                        }
                        // ensureAtEnd receives the same end once the loop has left it. It
                        // therefore sees where reading actually stopped next to where the object
                        // said it ends.
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new BinderFlagHolder(flag, binder);
                    }
                    case 11: {
                        // Kind 11 follows the same walk with one more slot. Tag 2 fills the first
                        // binder and tag 3 the second, so swapping the tags in the data swaps the
                        // binders in BinderPairHolder.
                        boolean flag = false;
                        IBinder firstBinder = null;
                        IBinder secondBinder = null;
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                flag = ParcelFieldReader.readBoolean(parcel, header);
                            } else if (tag == 2) {
                                firstBinder = ParcelFieldReader.readBinder(parcel, header);
                            } else if (tag != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                secondBinder = ParcelFieldReader.readBinder(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new BinderPairHolder(flag, firstBinder, secondBinder);
                    }
                    case 12: {
                        // Kind 12 keeps two strings by tag. Either stays null if its tag is
                        // absent, and StringPair gets them in tag order.
                        String stringAt1 = null;
                        String stringAt2 = null;
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                stringAt1 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag != 2) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                stringAt2 = ParcelFieldReader.readString(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new StringPair(stringAt1, stringAt2);
                    }
                    case 13: {
                        // Kind 13 stores only tag 2, in i. Tag 1 and every other tag are skipped,
                        // so an object carrying only tag 1 decodes as IntWrapper(0).
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            if (((char) header) != 2) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                i = ParcelFieldReader.readInt(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new IntWrapper(i);
                    }
                    case 14: {
                        // Kind 14 reads tag 1 into i, tag 2 into intAt2 and tag 3 into stringAt3.
                        // NamedIntPair takes them as string, tag-1 int, tag-2 int, so tags 1=7,
                        // 2=9, 3="x" give NamedIntPair("x", 7, 9).
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt3 = null;
                        int intAt2 = 0;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            // The nested not-equal tests reach skipField only when the tag is none
                            // of 1, 2 or 3.
                            if (tag != 1) {
                                if (tag != 2) {
                                    if (tag != 3) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        stringAt3 = ParcelFieldReader.readString(parcel, header);
                                    }
                                } else {
                                    intAt2 = ParcelFieldReader.readInt(parcel, header);
                                }
                            } else {
                                i = ParcelFieldReader.readInt(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new NamedIntPair(stringAt3, i, intAt2);
                    }
                    case 15: {
                        // Kind 15 reads an int, two strings, a nested LinkedRecord and a binder at
                        // tags 1 to 5. Tag 4 uses LinkedRecord.CREATOR, so one LinkedRecord can
                        // carry another inside it.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        int intAt1 = 0;
                        String stringAt2 = null;
                        String stringAt3 = null;
                        LinkedRecord linkedAt4 = null;
                        IBinder binderAt5 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            // Tags are tested in ascending order and the final else takes tag 5.
                            // The chain therefore leaves skipField for every tag outside 1 to 5.
                            if (tag == 1) {
                                intAt1 = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag == 2) {
                                stringAt2 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag == 3) {
                                stringAt3 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag == 4) {
                                linkedAt4 = (LinkedRecord) ParcelFieldReader.readParcelable(parcel, header, LinkedRecord.CREATOR);
                            } else if (tag != 5) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                binderAt5 = ParcelFieldReader.readBinder(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new LinkedRecord(intAt1, stringAt2, stringAt3, linkedAt4, binderAt5);
                    }
                    case 16: {
                        // Kind 16 reads tag 1 into i and tag 2 into intAt2 and passes them to
                        // IntPair in that order. An absent tag leaves 0.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        int intAt2 = 0;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag != 1) {
                                if (tag != 2) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    intAt2 = ParcelFieldReader.readInt(parcel, header);
                                }
                            } else {
                                i = ParcelFieldReader.readInt(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new IntPair(i, intAt2);
                    }
                    case 17: {
                        // Kind 17 keeps only tag 15 and skips every lower or higher tag.
                        // StringHolder therefore gets null when tag 15 is missing.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt15 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            if (((char) header) != 15) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                stringAt15 = ParcelFieldReader.readString(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new StringHolder(stringAt15);
                    }
                    case 18: {
                        // Kind 18 has no slot for tag 1. Tags 2, 3 and 4 fill the three flags,
                        // which FlagTriple takes in tag order even though the locals are declared
                        // in reverse.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        boolean flagAt4 = false;
                        boolean flagAt3 = false;
                        boolean flagAt2 = false;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 2) {
                                flagAt2 = ParcelFieldReader.readBoolean(parcel, header);
                            } else if (tag == 3) {
                                flagAt3 = ParcelFieldReader.readBoolean(parcel, header);
                            } else if (tag != 4) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                flagAt4 = ParcelFieldReader.readBoolean(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new FlagTriple(flagAt2, flagAt3, flagAt4);
                    }
                    case 19: {
                        // Kind 19 collects 25 slots, tags 1 through 25. Each keeps its default of
                        // 0, 0L, false or null until its tag is read, and all of them go to
                        // RequestRecord in tag order.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        int intAt1 = 0;
                        long longAt2 = 0;
                        Bundle bundleAt3 = null;
                        int intAt4 = 0;
                        ArrayList listAt5 = null;
                        boolean flagAt6 = false;
                        int intAt7 = 0;
                        boolean flagAt8 = false;
                        String stringAt9 = null;
                        StringHolder holderAt10 = null;
                        Location location = null;
                        String stringAt12 = null;
                        Bundle bundleAt13 = null;
                        Bundle bundleAt14 = null;
                        ArrayList listAt15 = null;
                        String stringAt16 = null;
                        String stringAt17 = null;
                        boolean flagAt18 = false;
                        StringPair pairAt19 = null;
                        int intAt20 = 0;
                        String stringAt21 = null;
                        ArrayList listAt22 = null;
                        int intAt23 = 0;
                        String stringAt24 = null;
                        int intAt25 = 0;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            // The switch is on the char tag, so labels written as escapes are
                            // ordinary numbers: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13.
                            switch ((char) header) {
                                case 1:
                                    intAt1 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 2:
                                    longAt2 = ParcelFieldReader.readLong(parcel, header);
                                    break;
                                case 3:
                                    // Tags 3, 13 and 14 are bundles, and each is read through
                                    // readBundle with its own header.
                                    bundleAt3 = ParcelFieldReader.readBundle(parcel, header);
                                    break;
                                case 4:
                                    intAt4 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 5:
                                    // Tags 5, 15 and 22 are string lists read through
                                    // readStringList.
                                    listAt5 = ParcelFieldReader.readStringList(parcel, header);
                                    break;
                                case 6:
                                    flagAt6 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 7:
                                    intAt7 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case '\b':
                                    flagAt8 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case '\t':
                                    stringAt9 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\n':
                                    // Tags 10, 11 and 19 are nested parcelables, each read with
                                    // the creator of its own type: StringHolder, Location and
                                    // StringPair.
                                    holderAt10 = (StringHolder) ParcelFieldReader.readParcelable(parcel, header, StringHolder.CREATOR);
                                    break;
                                case 11:
                                    location = (Location) ParcelFieldReader.readParcelable(parcel, header, Location.CREATOR);
                                    break;
                                case '\f':
                                    stringAt12 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\r':
                                    bundleAt13 = ParcelFieldReader.readBundle(parcel, header);
                                    break;
                                case 14:
                                    bundleAt14 = ParcelFieldReader.readBundle(parcel, header);
                                    break;
                                case 15:
                                    listAt15 = ParcelFieldReader.readStringList(parcel, header);
                                    break;
                                case 16:
                                    stringAt16 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 17:
                                    stringAt17 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 18:
                                    flagAt18 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 19:
                                    pairAt19 = (StringPair) ParcelFieldReader.readParcelable(parcel, header, StringPair.CREATOR);
                                    break;
                                case 20:
                                    intAt20 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 21:
                                    stringAt21 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 22:
                                    listAt22 = ParcelFieldReader.readStringList(parcel, header);
                                    break;
                                case 23:
                                    intAt23 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 24:
                                    stringAt24 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 25:
                                    intAt25 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                default:
                                    // Tag 0 and any tag above 25 fall here and are skipped.
                                    ParcelFieldReader.skipField(parcel, header);
                                    break;
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        // Because every slot starts from a default, a RequestRecord can be built
                        // from data that carries only some tags. The constructor then sees zeros,
                        // false and nulls for the rest.
                        return new RequestRecord(intAt1, longAt2, bundleAt3, intAt4, listAt5, flagAt6, intAt7, flagAt8, stringAt9, holderAt10, location, stringAt12, bundleAt13, bundleAt14, listAt15, stringAt16, stringAt17, flagAt18, pairAt19, intAt20, stringAt21, listAt22, intAt23, stringAt24, intAt25);
                    }
                    case 20: {
                        // Kind 20 has no slot for tag 1, so such a field is skipped. Tags 2
                        // through 16 fill the slots, and SpecRecord receives them in tag order.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt2 = null;
                        SpecRecord[] nestedAt8 = null;
                        int intAt3 = 0;
                        int intAt4 = 0;
                        int intAt6 = 0;
                        int intAt7 = 0;
                        boolean flagAt5 = false;
                        boolean flagAt9 = false;
                        boolean flagAt10 = false;
                        boolean flagAt11 = false;
                        boolean flagAt12 = false;
                        boolean flagAt13 = false;
                        boolean flagAt14 = false;
                        boolean flagAt15 = false;
                        boolean flagAt16 = false;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            switch ((char) header) {
                                case 2:
                                    stringAt2 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 3:
                                    intAt3 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 4:
                                    intAt4 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 5:
                                    flagAt5 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 6:
                                    intAt6 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 7:
                                    intAt7 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 8:
                                    // Tag 8 is a typed array read with SpecRecord.CREATOR, so a
                                    // SpecRecord can hold further SpecRecords. The result is cast
                                    // to SpecRecord[] before it is stored.
                                    nestedAt8 = (SpecRecord[]) ParcelFieldReader.readTypedArray(parcel, header, SpecRecord.CREATOR);
                                    break;
                                case 9:
                                    // Tags 9 through 16 are all booleans, and each stays false
                                    // when absent.
                                    flagAt9 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 10:
                                    flagAt10 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 11:
                                    flagAt11 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 12:
                                    flagAt12 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 13:
                                    flagAt13 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 14:
                                    flagAt14 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 15:
                                    flagAt15 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 16:
                                    flagAt16 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                default:
                                    ParcelFieldReader.skipField(parcel, header);
                                    break;
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new SpecRecord(stringAt2, intAt3, intAt4, flagAt5, intAt6, intAt7, nestedAt8, flagAt9, flagAt10, flagAt11, flagAt12, flagAt13, flagAt14, flagAt15, flagAt16);
                    }
                    case 21: {
                        // Kind 21 maps tags 1 and 2 to ints, tag 3 to a string and tag 4 to a
                        // long, and StatusRecord takes them in that order. The long stays 0 if tag
                        // 4 is absent.
                        long longAt4 = 0;
                        String stringAt3 = null;
                        int intAt1 = 0;
                        int intAt2 = 0;
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                intAt1 = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag == 2) {
                                intAt2 = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag == 3) {
                                stringAt3 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag != 4) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                longAt4 = ParcelFieldReader.readLong(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new StatusRecord(intAt1, intAt2, stringAt3, longAt4);
                    }
                    case 22: {
                        // Kind 22 fills eight slots: a string, a long, a nested LinkedRecord read
                        // with its creator, a bundle, and four more strings at tags 5 to 8.
                        // EventRecord receives them in tag order.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt1 = null;
                        long longAt2 = 0;
                        LinkedRecord recordAt3 = null;
                        Bundle bundleAt4 = null;
                        String stringAt5 = null;
                        String stringAt6 = null;
                        String stringAt7 = null;
                        String stringAt8 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            switch ((char) header) {
                                case 1:
                                    stringAt1 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 2:
                                    longAt2 = ParcelFieldReader.readLong(parcel, header);
                                    break;
                                case 3:
                                    recordAt3 = (LinkedRecord) ParcelFieldReader.readParcelable(parcel, header, LinkedRecord.CREATOR);
                                    break;
                                case 4:
                                    bundleAt4 = ParcelFieldReader.readBundle(parcel, header);
                                    break;
                                case 5:
                                    stringAt5 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 6:
                                    stringAt6 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 7:
                                    stringAt7 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                // '\b' is tag 8, the last of the four string slots.
                                case '\b':
                                    stringAt8 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                default:
                                    ParcelFieldReader.skipField(parcel, header);
                                    break;
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new EventRecord(stringAt1, longAt2, recordAt3, bundleAt4, stringAt5, stringAt6, stringAt7, stringAt8);
                    }
                    case 23: {
                        // Kind 23 reads the same layout as kind 13, only tag 2 into i, but returns
                        // IntRecord instead of IntWrapper.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            if (((char) header) != 2) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                i = ParcelFieldReader.readInt(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new IntRecord(i);
                    }
                    case 24: {
                        // Kind 24 reads two ints and a bundle at tags 1 to 3. SignInExtension
                        // objects are also what kind 27 reads as its tag 9 list, through
                        // SignInExtension.CREATOR.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        int intAt1 = 0;
                        int intAt2 = 0;
                        Bundle bundleAt3 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                intAt1 = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag == 2) {
                                intAt2 = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                bundleAt3 = ParcelFieldReader.readBundle(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new SignInExtension(intAt1, intAt2, bundleAt3);
                    }
                    case 25: {
                        // Kind 25 keeps tag 2 as a string and tag 5 as GoogleSignInOptions, read
                        // with that class's CREATOR. Tags 1, 3 and 4 are skipped like any other
                        // tag.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt2 = null;
                        GoogleSignInOptions googleSignInOptions = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 2) {
                                stringAt2 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag != 5) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                googleSignInOptions = (GoogleSignInOptions) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        // A missing tag 5 leaves the options null, and that null is passed to
                        // SignInConfiguration as is.
                        return new SignInConfiguration(stringAt2, googleSignInOptions);
                    }
                    case 26: {
                        // Kind 26 puts tag 1 into i and fills tags 2 to 12 with strings, a Uri, a
                        // long at tag 8 and a Scope list at tag 10. All twelve go to
                        // GoogleSignInAccount in tag order.
                        long longAt8 = 0;
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt2 = null;
                        String stringAt3 = null;
                        String stringAt4 = null;
                        String stringAt5 = null;
                        Uri uriAt6 = null;
                        String stringAt7 = null;
                        String stringAt9 = null;
                        ArrayList scopesAt10 = null;
                        String stringAt11 = null;
                        String stringAt12 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            switch ((char) header) {
                                case 1:
                                    i = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 2:
                                    stringAt2 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 3:
                                    stringAt3 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 4:
                                    stringAt4 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 5:
                                    stringAt5 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case 6:
                                    // The Uri at tag 6 is read with Uri.CREATOR and stays null
                                    // when absent.
                                    uriAt6 = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                                    break;
                                case 7:
                                    stringAt7 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\b':
                                    longAt8 = ParcelFieldReader.readLong(parcel, header);
                                    break;
                                case '\t':
                                    stringAt9 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\n':
                                    // Tag 10 is a list of Scope read with Scope.CREATOR, held in a
                                    // raw ArrayList, so its element type is not checked at compile
                                    // time here.
                                    scopesAt10 = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                                    break;
                                case 11:
                                    stringAt11 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\f':
                                    stringAt12 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                default:
                                    ParcelFieldReader.skipField(parcel, header);
                                    break;
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new GoogleSignInAccount(i, stringAt2, stringAt3, stringAt4, stringAt5, uriAt6, stringAt7, longAt8, stringAt9, scopesAt10, stringAt11, stringAt12);
                    }
                    case 27: {
                        // Kind 27 reads ten slots, among them a Scope list at tag 2, an Account at
                        // tag 3, three flags at tags 4 to 6 and a SignInExtension list at tag 9.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        Account account = null;
                        String stringAt7 = null;
                        String stringAt8 = null;
                        String stringAt10 = null;
                        int intAt1 = 0;
                        boolean flagAt4 = false;
                        boolean flagAt5 = false;
                        boolean flagAt6 = false;
                        ArrayList extensionsAt9 = null;
                        ArrayList scopesAt2 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            switch ((char) header) {
                                case 1:
                                    intAt1 = ParcelFieldReader.readInt(parcel, header);
                                    break;
                                case 2:
                                    scopesAt2 = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                                    break;
                                case 3:
                                    // The Account is read with the platform Account.CREATOR and
                                    // stays null when tag 3 is absent.
                                    account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                                    break;
                                case 4:
                                    flagAt4 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 5:
                                    flagAt5 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 6:
                                    flagAt6 = ParcelFieldReader.readBoolean(parcel, header);
                                    break;
                                case 7:
                                    stringAt7 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\b':
                                    stringAt8 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                case '\t':
                                    extensionsAt9 = ParcelFieldReader.readTypedList(parcel, header, SignInExtension.CREATOR);
                                    break;
                                case '\n':
                                    stringAt10 = ParcelFieldReader.readString(parcel, header);
                                    break;
                                default:
                                    ParcelFieldReader.skipField(parcel, header);
                                    break;
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        // The extension list goes through GoogleSignInOptions.mapExtensionsByType before
                        // it is passed on, rather than being handed to the constructor as read.
                        return new GoogleSignInOptions(intAt1, scopesAt2, account, flagAt4, flagAt5, flagAt6, stringAt7, stringAt8, GoogleSignInOptions.mapExtensionsByType(extensionsAt9), stringAt10);
                    }
                    case 28: {
                        // Kind 28 is the only branch whose strings default to the empty string
                        // instead of null.
                        String stringAt4 = "";
                        GoogleSignInAccount googleSignInAccount = null;
                        // stringAt8 copies stringAt4 before the loop, while both still hold the
                        // empty string. A later tag 4 read changes only stringAt4, so tag 8 must
                        // be present to set stringAt8.
                        String stringAt8 = stringAt4;
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 4) {
                                stringAt4 = ParcelFieldReader.readString(parcel, header);
                            } else if (tag == 7) {
                                // Tag 7 is a nested GoogleSignInAccount, read with that class's
                                // CREATOR. That is the type kind 26 builds.
                                googleSignInAccount = (GoogleSignInAccount) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            } else if (tag != '\b') {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                stringAt8 = ParcelFieldReader.readString(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        // The constructor receives tag 4, then the account from tag 7, then tag 8.
                        // This is not the order the tags are tested in the loop.
                        return new SignInAccount(stringAt4, googleSignInAccount, stringAt8);
                    }
                    default: {
                        // Every kind other than 0 to 28 lands here, including negatives, so kind
                        // 29 and kind -1 both give a Scope. Tag 1 goes into i and tag 2 becomes
                        // the string.
                        int end = ParcelFieldReader.readObjectEnd(parcel);
                        String stringAt2 = null;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char tag = (char) header;
                            if (tag == 1) {
                                i = ParcelFieldReader.readInt(parcel, header);
                            } else if (tag != 2) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                stringAt2 = ParcelFieldReader.readString(parcel, header);
                            }
                        }
                        ParcelFieldReader.ensureAtEnd(parcel, end);
                        return new Scope(i, stringAt2);
                    }
                }
            }

            /**
             * Returns an array of length i whose element type matches what createFromParcel builds
             * for the same kind, branch by branch. A negative i makes the array creation throw
             * NegativeArraySizeException.
             */
            @Override
            public final Object[] newArray(int i) {
                switch (kind) {
                    // Kind 0 gives ParcelRecord[], the same type kind 0 decodes above, and each
                    // case below keeps that pairing through kind 28.
                    case 0: {
                        return new ParcelRecord[i];
                    }
                    case 1: {
                        return new IntentSenderData[i];
                    }
                    case 2: {
                        return new HolderState[i];
                    }
                    case 3: {
                        return new HolderSavedState[i];
                    }
                    case 4: {
                        return new SavedViewState[i];
                    }
                    case 5: {
                        return new RestoreState[i];
                    }
                    case 6: {
                        return new WidgetState[i];
                    }
                    case 7: {
                        return new ChildWidgetState[i];
                    }
                    case 8: {
                        return new PendingWidgetState[i];
                    }
                    case 9: {
                        return new ParcelImpl[i];
                    }
                    case 10: {
                        return new BinderFlagHolder[i];
                    }
                    case 11: {
                        return new BinderPairHolder[i];
                    }
                    case 12: {
                        return new StringPair[i];
                    }
                    case 13: {
                        return new IntWrapper[i];
                    }
                    case 14: {
                        return new NamedIntPair[i];
                    }
                    case 15: {
                        return new LinkedRecord[i];
                    }
                    case 16: {
                        return new IntPair[i];
                    }
                    case 17: {
                        return new StringHolder[i];
                    }
                    case 18: {
                        return new FlagTriple[i];
                    }
                    case 19: {
                        return new RequestRecord[i];
                    }
                    case 20: {
                        return new SpecRecord[i];
                    }
                    case 21: {
                        return new StatusRecord[i];
                    }
                    case 22: {
                        return new EventRecord[i];
                    }
                    case 23: {
                        return new IntRecord[i];
                    }
                    case 24: {
                        return new SignInExtension[i];
                    }
                    case 25: {
                        return new SignInConfiguration[i];
                    }
                    case 26: {
                        return new GoogleSignInAccount[i];
                    }
                    case 27: {
                        return new GoogleSignInOptions[i];
                    }
                    case 28: {
                        return new SignInAccount[i];
                    }
                    // Kinds outside 0 to 28 break out of the switch and reach the Scope array
                    // below, matching the default branch of createFromParcel.
                    default:
                        break;
                }
                return new Scope[i];
            }
        }
