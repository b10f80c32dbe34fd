/*
 * Tests each role TaggedHolder plays, one group per role: binding SQL arguments, parsing ad sizes,
 * forwarding a signal, wrapping EditText input, tracking an operation, posting font results,
 * padding a card, dispatching fragment lifecycle calls, reading a remote name, and building
 * gradients and insets text. The anonymous callbacks and the SqlProgram append what they receive
 * to the shared told list, so each test asserts on the order and content of those calls. Work
 * posted to the main looper only runs when idle() is called, so tests call it before checking
 * posted results.
 */
package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.cardview.widget.CardShadow;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.valreren.enlazar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import ads.AdSize;
import dbprogram.SqlProgram;
import fontresult.TypefaceResult;
import fontui.TypefaceCallback;
import fragments.FragmentItem;
import fragments.FragmentRegistry;
import future.ResultFuture;
import operation.FailureState;
import operation.SuccessState;
import operation.TrackedOperation;
import remote.RemoteServiceProxy;

// The roles of TaggedHolder, one group each.
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderRolesTest {
    /**
     * The Robolectric application, used as the Context for every view and registry the tests
     * build.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every recording callback appends here; JUnit 4 makes a new test instance per method, so each
     * test starts with an empty list.
     */
    private final List<Object> told = new ArrayList<>();

    /**
     * Records each bind as "index kind value", for example bindLong(5, 3) becomes "5 long 3";
     * blobs record only their length, so arrays compare by size rather than identity.
     */
    private final SqlProgram program = new SqlProgram() {
        public void bindNull(int index) { told.add(index + " null"); }
        public void bindLong(int index, long value) { told.add(index + " long " + value); }
        public void bindDouble(int index, double value) { told.add(index + " double " + value); }
        public void bindString(int index, String value) { told.add(index + " string " + value); }
        public void bindBlob(int index, byte[] value) { told.add(index + " blob " + value.length); }
    };

    /**
     * Runs everything queued on the main looper; the font test shows that posted work has not run
     * until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // SQL query
    @Test
    public void sqlQueryBindsEachArgumentByItsType() {
        TaggedHolder query = new TaggedHolder("SELECT ?", 9,
                new Object[]{null, new byte[2], 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "s", true, false});
        query.bindTo(program);
        // A holder built from SQL alone binds nothing, since told holds only the eleven entries
        // from the first query.
        new TaggedHolder("SELECT 1").bindTo(program);
        assertEquals("SELECT ?", query.getSql());
        // The expected list traces the mapping from the 1-based index: null goes to bindNull, the
        // 2-byte array to a blob of length 2, float 1.5 is widened to a double, int, short and
        // byte become longs, the String stays a string, and true and false become the longs 1 and
        // 0.
        assertEquals(Arrays.asList("1 null", "2 blob 2", "3 double 1.5", "4 double 2.5", "5 long 3", "6 long 4",
                "7 long 5", "8 long 6", "9 string s", "10 long 1", "11 long 0"), told);
    }

    @Test
    public void sqlQueryRejectsAnUnsupportedType() {
        TaggedHolder query = new TaggedHolder("SELECT ?", 9, new Object[]{"a", new Object()});
        // "a" at index 1 binds, but the plain Object has no matching bind method, so bindTo
        // throws.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> query.bindTo(program));
        // The message names the failing argument by its 1-based index, the same numbering the bind
        // calls use.
        assertTrue(e.getMessage(), e.getMessage().contains(" at index 2 "));
    }

    // Ad sizes
    @Test
    public void adSizesAreParsedFromNumbersAndNames() {
        // Entries are split on commas with surrounding spaces ignored; a "WxH" entry takes numbers
        // or the names FULL_WIDTH and AUTO_HEIGHT, and a bare name resolves to an existing AdSize
        // constant.
        AdSize[] sizes = TaggedHolder.parseAdSizes("320x50 , FULL_WIDTH x AUTO_HEIGHT,BANNER");
        // FULL_WIDTH and AUTO_HEIGHT come back as the widths and heights -1 and -2.
        assertArrayEquals(new int[]{320, 50, -1, -2}, new int[]{sizes[0].width, sizes[0].height, sizes[1].width, sizes[1].height});
        assertSame(AdSize.BANNER, sizes[2]);
        // Rejected inputs: a lowercase name, an empty string, a size with no height, and a width
        // too large for an int.
        for (String bad : new String[]{"banner", "", "320x", "99999999999x50"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> TaggedHolder.parseAdSizes(bad));
        }
    }

    // Signal on the ad holder
    @Test
    public void signalReachesTheAdapter() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
            @Override
            public void signal() { told.add("signal"); }
        };
        // A holder built from an adapter forwards notifyTarget to the adapter's signal exactly
        // once.
        new TaggedHolder(adapter, null).notifyTarget();
        assertEquals(Arrays.asList("signal"), told);
    }

    // EditText input helper
    @Test
    public void keyListenersAreWrappedExceptNumberOnes() {
        TaggedHolder holder = new TaggedHolder(new EditText(context));
        KeyListener digits = DigitsKeyListener.getInstance("0123");
        // A digits-only listener is returned unchanged.
        assertSame(digits, holder.filterKeyListener(digits));
        KeyListener text = TextKeyListener.getInstance();
        // Any other listener is wrapped in a new object that still reports the wrapped listener's
        // input type.
        KeyListener wrapped = holder.filterKeyListener(text);
        assertNotSame(text, wrapped);
        assertEquals(text.getInputType(), wrapped.getInputType());
    }

    @Test
    public void connectionKeepsSurrogatePairsWholeUntilAttributesDisableIt() {
        EditText editText = new EditText(context);
        TaggedHolder holder = new TaggedHolder(editText);
        EditorInfo info = new EditorInfo();
        // With no connection to wrap, the holder returns null rather than a wrapper.
        assertNull(holder.wrapInputConnection(null, info));
        InputConnection connection = holder.wrapInputConnection(editText.onCreateInputConnection(info), info);
        editText.setText("a\uD83D\uDE00");
        editText.setSelection(3);
        // The cursor sits after the two chars of one surrogate pair; deleting one char before it
        // removes the whole pair and leaves "a".
        connection.deleteSurroundingText(1, 0);
        assertEquals("a", editText.getText().toString());
        // Turning inputHelperEnabled off affects the connection already created, so the wrapper
        // checks the setting on each call, not when it is built.
        holder.applyAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.inputHelperEnabled, "false").build(), 0);
        editText.setText("a\uD83D\uDE00");
        editText.setSelection(3);
        connection.deleteSurroundingText(1, 0);
        // With the helper off, the same delete removes only the low surrogate and leaves the high
        // one behind.
        assertEquals("a\uD83D", editText.getText().toString());
    }

    // Tracked operation
    @Test
    public void operationRecordsItsStateAndSettlesItsFuture() throws Exception {
        TaggedHolder running = new TaggedHolder(4);
        idle();
        // After idling, the holder's first slot (a MutableLiveData) reports IN_PROGRESS, and its
        // second slot (a ResultFuture) is still pending.
        assertSame(TrackedOperation.IN_PROGRESS, ((MutableLiveData) running.first).getValue());
        assertFalse(((ResultFuture) running.second).isDone());
        SuccessState success = new SuccessState();
        // Passing a state to addListener sets it as the current state, and the LiveData only shows
        // it once the main looper is idled.
        running.addListener(success);
        idle();
        assertSame(success, ((MutableLiveData) running.first).getValue());
        // A success state also completes the future with that same state object.
        assertSame(success, ((ResultFuture) running.second).get());

        TaggedHolder failing = new TaggedHolder(4);
        IOException error = new IOException();
        FailureState failure = new FailureState(error);
        failing.addListener(failure);
        idle();
        assertSame(failure, ((MutableLiveData) failing.first).getValue());
        // A failure state fails the future instead, and get() wraps the state's IOException as the
        // cause of an ExecutionException.
        ExecutionException e = assertThrows(ExecutionException.class, () -> ((ResultFuture) failing.second).get());
        assertSame(error, e.getCause());
    }

    // Font result dispatch
    @Test
    public void fontResultsArePostedOnTheHandler() {
        TypefaceCallback callback = new TypefaceCallback() {
            public void onTypefaceRetrieved(Typeface typeface) { told.add(typeface); }
            public void onTypefaceRequestFailed(int reason) { told.add(reason); }
        };
        TaggedHolder holder = new TaggedHolder(callback, 8, new Handler(Looper.getMainLooper()));
        // A result that carries a typeface goes to onTypefaceRetrieved, while one with a null
        // typeface goes to onTypefaceRequestFailed with its code, here 3.
        holder.onFailure(new TypefaceResult(Typeface.MONOSPACE, 0));
        holder.onFailure(new TypefaceResult(null, 3));
        // Both results are posted to the handler, so nothing has reached the callback before the
        // looper runs.
        assertTrue(told.isEmpty());
        idle();
        // The results are delivered in the order they were posted.
        assertEquals(Arrays.asList(Typeface.MONOSPACE, 3), told);
    }

    // Card shadow padding
    @Test
    public void cardIsPaddedByShadowPlusContentPadding() {
        CardView card = new CardView(context);
        card.setContentPadding(1, 2, 3, 4);
        // The shadow insets are recorded as the card's shadow bounds and added to its content
        // padding.
        new TaggedHolder(card).setShadowPadding(10, 20, 30, 40);
        assertEquals(new Rect(10, 20, 30, 40), CardShadow.shadowBounds(card));
        // Each side is shadow plus content padding: 10+1, 20+2, 30+3, 40+4.
        assertArrayEquals(new int[]{11, 22, 33, 44},
                new int[]{card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()});
    }

    // Fragment lifecycle dispatch
    @Test
    public void everyDispatchReachesTheParentRegistry() throws Exception {
        FragmentRegistry.Host host = new FragmentRegistry.Host(context);
        FragmentRegistry top = new FragmentRegistry(host, null);
        // The child registry's parent item points at the top registry, so the child's dispatches
        // can reach the top.
        FragmentRegistry child = new FragmentRegistry(host, new FragmentItem(top));
        List<Object> topListeners = (List<Object>) top.lifecycleDispatcher.first;
        int dispatches = 0;
        // Reflection finds every public method whose name starts with "dispatch", so a newly added
        // dispatch method is covered automatically but also changes the expected count.
        for (Method dispatch : TaggedHolder.class.getMethods()) {
            if (dispatch.getName().startsWith("dispatch")) {
                dispatches++;
                // With the top registry's listener list empty, the dispatch completes.
                dispatch.invoke(child.lifecycleDispatcher, false);
                topListeners.add(new Object());
                // With a plain Object in the top's list, the same dispatch fails, which proves it
                // reached the parent registry; reflection wraps the failure in
                // InvocationTargetException.
                assertThrows(dispatch.getName(), InvocationTargetException.class, () -> dispatch.invoke(child.lifecycleDispatcher, false));
                // Clearing the list lets the next method start from a dispatch that succeeds.
                topListeners.clear();
            }
        }
        // There are 14 public dispatch methods.
        assertEquals(14, dispatches);
    }

    // Remote service name
    @Test
    public void remoteServiceNameComesFromTransactionOne() {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface checks that the proxy wrote the "Servicio" descriptor before
                // reading the call.
                data.enforceInterface("Servicio");
                told.add(code);
                reply.writeNoException();
                reply.writeString("nombre");
                return true;
            }
        };
        assertEquals("nombre", new TaggedHolder(new RemoteServiceProxy(service, "Servicio")).toString());
        // Only one transaction, code 1, is made. Since the failing case below throws from the
        // constructor, the name is fetched during construction.
        assertEquals(Arrays.asList(1), told);
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        // A RemoteException from the binder is absorbed, and the holder's text becomes null.
        assertNull(new TaggedHolder(new RemoteServiceProxy(dead, "Servicio")).toString());
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new IllegalStateException("fallo"));
                return true;
            }
        };
        // An exception written into the reply is rethrown from the constructor.
        assertThrows("fallo", IllegalStateException.class, () -> new TaggedHolder(new RemoteServiceProxy(failing, "Servicio")));
    }

    // Plain kinds
    @Test
    public void gradientPositionsMatchTheirColours() {
        TaggedHolder two = new TaggedHolder(0xff000000, 0xffffffff);
        // Two colours get the positions 0 and 1.
        assertArrayEquals(new int[]{0xff000000, 0xffffffff}, (int[]) two.first);
        assertArrayEquals(new float[]{0f, 1f}, (float[]) two.second, 0f);
        // Positions are spread evenly, so three colours give 0, 0.5 and 1.
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, (float[]) new TaggedHolder(1, 2, 3).second, 0f);
        TaggedHolder lists = new TaggedHolder(new ArrayList<>(Arrays.asList(7, 8)), new ArrayList<>(Arrays.asList(0.2f, 0.9f, 1f)));
        assertArrayEquals(new int[]{7, 8}, (int[]) lists.first);
        // List inputs are unboxed, and only as many positions as colours are kept, so the third
        // value, 1, is dropped.
        assertArrayEquals(new float[]{0.2f, 0.9f}, (float[]) lists.second, 0f);
        // Fewer positions than colours makes the position lookup run off the end of the list.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new TaggedHolder(new ArrayList<>(Arrays.asList(7, 8)), new ArrayList<>(Arrays.asList(0.2f))));
    }

    @Test
    public void insetsBoundsReadAsText() {
        // The holder's text is the Bounds' own text, lower insets first and then upper.
        TaggedHolder bounds = new TaggedHolder(new WindowInsetsAnimation.Bounds(Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8)));
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
                bounds.toString());
    }
}
