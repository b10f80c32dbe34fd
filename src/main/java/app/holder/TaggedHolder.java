/*
 * A holder of two untyped slots, first and second, whose int kind says what the slots hold. Each
 * constructor sets kind and fills the slots for one role, and each instance method casts the slots
 * back to the types that role needs. The roles include gradient colour and position arrays, an
 * edit text with an input helper, card shadow padding, an operation state that feeds a live value
 * and a future, collecting disk cache files, counting memory-cache lookups, resizing and rotating
 * an encoded image, streaming a network image, binding SQL arguments and forwarding fragment
 * lifecycle events. A method is only usable on an instance built by the constructor of its role;
 * instances share no state with each other.
 */
package app.holder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorSpace;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardShadow;
import androidx.cardview.widget.CardView;

import com.facebook.imagepipeline.producers.ImageConsumer;
import com.facebook.imagepipeline.producers.SimpleProducerContext;
import com.facebook.imagepipeline.producers.NetworkFetchState;
import com.facebook.imagepipeline.producers.ImageProducerContext;
import com.facebook.imagepipeline.producers.ImageProducerListener;
import com.facebook.imagepipeline.producers.ResizeAndRotateRunner;
import com.facebook.imagepipeline.producers.ImageJobRunnable;
import com.facebook.imagepipeline.producers.ImageNetworkFetchProducer;
import com.google.ads.mediation.AbstractAdViewAdapter;

import adevents.AdCallback;
import adevents.AdEventCallback;
import ads.AdSize;
import binder.ErrorLog;
import cachekey.ImageKey;
import config.ConfigPair;
import dbprogram.SqlProgram;
import dbquery.SqlQuery;
import diskcache.DiskEntry;
import diskcache.DiskStorage;
import diskcache.FileInfo;
import extras.ExtraData;
import filetree.FileVisitor;
import fontrequest.FontRequestCallback;
import fontresult.TypefaceResult;
import fontresult.TypefaceRunnable;
import fontui.TypefaceCallback;
import formats.ImageFormats;
import fragments.FragmentItem;
import fragments.FragmentRegistry;
import future.ResultFuture;
import image.EncodedImageData;
import input.InputHelper;
import insets.EdgeInsets;
import leaks.LeakTracker;
import logging.LogUtil;
import mediation.MediationListener;
import memcache.CacheEntry;
import memcache.CacheTracker;
import memcache.CountingCache;
import memcache.ReferenceCache;
import memcache.SizeDescriptor;
import memory.ByteBufferFactory;
import memory.BytePool;
import memory.PooledOutputStream;
import memory.SharedBytePool;
import network.FetchClient;
import operation.FailureState;
import operation.SuccessState;
import operation.TrackedOperation;
import opstate.OperationState;
import references.CloseableRef;
import references.LeakReporter;
import references.SharedRef;
import remote.RemoteService;
import remote.RemoteServiceProxy;
import request.RequestInfo;
import signals.SignalTarget;
import styleable.StyleableAttrs;
import tasks.TaskRunnable;
import tracing.Tracer;
import transcoder.TranscodeResult;
import transcoder.Transcoder;
import transcoder.TranscoderFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Multi-purpose holder: kind selects the role and how first and second are used.
public final class TaggedHolder implements SqlQuery, FontRequestCallback, TrackedOperation, FileVisitor, ReferenceCache, SizeDescriptor, LeakReporter, ImageJobRunnable, AdCallback, AdEventCallback {
    /**
     * Every method casts these slots without checking kind, so a method called on an instance of
     * another role fails at the cast or on a slot left null.
     */
    public Object first, second;
    /**
     * Of the shown methods only toString reads kind, to choose custom text for kinds 5 and 24.
     */
    public int kind;

    /**
     * Kind 22: first is a Pair of the two ints, or null when either int is -1, and second is the
     * colour space. For example, (3, -1) stores null, while (3, 4) stores the pair (3, 4).
     */
    public TaggedHolder(int i, int i2, ColorSpace colorSpace) {
        Pair pair = (i == -1 || i2 == -1) ? null : new Pair(i, i2);
        kind = 22;
        first = pair;
        second = colorSpace;
    }

    /**
     * Kind 6 fills exactly one slot: this form puts the Animator in second and leaves first null,
     * and the Animation form does the reverse, so a reader can tell the two apart by which slot is
     * set.
     */
    public TaggedHolder(Animator animator) {
        kind = 6;
        this.first = null;
        this.second = animator;
    }

    public TaggedHolder(Animation animation) {
        kind = 6;
        this.first = animation;
        this.second = null;
    }

    /**
     * Kind 0: filterKeyListener, applyAttributes and wrapInputConnection read first as this
     * EditText and second as an InputHelper built around it.
     */
    public TaggedHolder(EditText editText) {
        kind = 0;
        this.first = editText;
        this.second = new InputHelper(editText);
    }

    /**
     * Kind 2 sets only second; first stays null, and setShadowPadding reads only second.
     */
    public TaggedHolder(CardView cardView) {
        kind = 2;
        this.second = cardView;
    }

    /**
     * Kind 9 with the SQL text in first and second null; getSql returns the text and bindTo binds
     * nothing when second is null.
     */
    public TaggedHolder(String str) {
        this(str, 9, null);
    }

    public TaggedHolder(Object firstValue, int type, Object secondValue) {
        this.kind = type;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Same as the previous constructor but with the second slot's value first in the argument
     * list, so swapping the arguments stores them in opposite slots.
     */
    public TaggedHolder(Object secondValue, Object firstValue, int type) {
        this.kind = type;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * this(29) first sets first to Boolean.FALSE, and the assignments below then replace it with
     * the pair's values.
     */
    public TaggedHolder(ConfigPair configPair) {
        this(29);
        // getClass throws NullPointerException here when configPair is null, before any of its
        // fields is read.
        configPair.getClass();
        first = configPair.primary;
        second = configPair.secondary;
    }

    /**
     * For any kind other than 29 the slots become a live value and a future that addListener keeps
     * in step; kind 29 only sets first to Boolean.FALSE and leaves second null.
     */
    public TaggedHolder(int type) {
        this.kind = type;
        if (type != 29) {
            this.first = new androidx.lifecycle.MutableLiveData();
            this.second = new ResultFuture();
            // This has to come after both slots are assigned, because addListener casts first and
            // second; it posts the in-progress state as the starting value.
            addListener(TrackedOperation.IN_PROGRESS);
        } else {
            this.first = Boolean.FALSE;
        }
    }

    /**
     * Kind 3: first holds colours and second holds their positions; this two-colour form places
     * them at 0 and 1.
     */
    public TaggedHolder(int startColor, int endColor) {
        this.kind = 3;
        // The positions are spread evenly from 0 to 1, one per colour, so both arrays always
        // have the same length.
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0f, 1f};
    }

    public TaggedHolder(DiskStorage diskStorage, int i) {
        this(diskStorage);
    }

    /**
     * The three-colour form puts the centre colour at position 0.5, halfway between start and end.
     */
    public TaggedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 3;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0f, 0.5f, 1f};
    }

    public TaggedHolder(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener mediationListener) {
        this.kind = 23;
        this.first = abstractAdViewAdapter;
        this.second = mediationListener;
    }

    /**
     * The length comes from the first list. The second list needs at least that many elements, or
     * get throws IndexOutOfBoundsException, and any extra elements are ignored. A null element in
     * either list throws NullPointerException when it is unboxed.
     */
    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 3;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        // Each index i fills both arrays, so a colour and its position always share an index.
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Kind 13: first starts as an empty list that visitFile appends to, and second is the storage
     * that parses each file's name. The directory callbacks do nothing, so a walk only collects
     * files.
     */
    public TaggedHolder(DiskStorage diskStorage) {
        this.kind = 13;
        this.second = diskStorage;
        this.first = new ArrayList();
    }

    /**
     * Kind 5 turns both platform bounds into EdgeInsets, the lower one in first and the upper one
     * in second, and toString prints them in that order.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 5;
        first = EdgeInsets.fromPlatform(bounds.getLowerBound());
        second = EdgeInsets.fromPlatform(bounds.getUpperBound());
    }

    public TaggedHolder(TextView textView) {
        this.kind = 1;
        // getClass makes a null text view fail here with NullPointerException instead of later.
        textView.getClass();
        this.first = textView;
    }

    /**
     * Kind 7: first is an empty copy-on-write list, which can be iterated while listeners are
     * added or removed, and second is the registry whose parent the dispatch methods forward to.
     */
    public TaggedHolder(FragmentRegistry registry) {
        this.kind = 7;
        this.first = new CopyOnWriteArrayList();
        this.second = registry;
    }

    /**
     * Kind 24 makes one remote call, with transaction code 1, while the object is being built and
     * keeps the reply string in first for toString. A RemoteException is logged and leaves first
     * null. A service that is not a RemoteServiceProxy fails the cast with ClassCastException,
     * which is not caught.
     */
    public TaggedHolder(RemoteService remoteService) {
        this.kind = 24;
        this.second = remoteService;
        String str;
        try {
            RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
            Parcel data = proxy.obtainData();
            Parcel reply = proxy.transact(data, 1);
            str = reply.readString();
            // The reply parcel is recycled only after its string has been read.
            reply.recycle();
        } catch (RemoteException e) {
            ErrorLog.error("", e);
            str = null;
        }
        this.first = str;
    }

    /**
     * Splits the value on commas, together with any spaces around them, and maps each part to a
     * size. Parts may be WIDTHxHEIGHT, where FULL_WIDTH gives -1 and AUTO_HEIGHT gives -2, or one
     * of the named constants. For example, "320x50, BANNER" gives AdSize(320, 50) and BANNER, and
     * "FULL_WIDTH x AUTO_HEIGHT" gives (-1, -2). Any other part throws IllegalArgumentException.
     */
    public static AdSize[] parseAdSizes(String adSizeString) {
        String[] adSizeStringParts = adSizeString.split("\\s*,\\s*");
        // An array of length zero happens only for inputs made only of separators, such as ",",
        // because split drops trailing empty strings. An empty string instead gives one empty
        // part, which the final else rejects.
        if (adSizeStringParts.length == 0) {
            throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(adSizeString));
        }
        AdSize[] adSizeArr = new AdSize[adSizeStringParts.length];
        for (int i = 0; i < adSizeStringParts.length; i++) {
            String adSizePart = adSizeStringParts[i].trim();
            if (adSizePart.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                // Neither FULL_WIDTH nor AUTO_HEIGHT contains an x, and the pattern allows only
                // one x between the two sides, so this split always gives exactly two parts.
                String[] split = adSizePart.split("[xX]");
                split[0] = split[0].trim();
                split[1] = split[1].trim();
                // The pattern already limits the parts to digits, so parseInt fails only when a
                // value is too large for an int, such as 99999999999x50.
                try {
                    int width = "FULL_WIDTH".equals(split[0]) ? -1 : Integer.parseInt(split[0]);
                    int height = "AUTO_HEIGHT".equals(split[1]) ? -2 : Integer.parseInt(split[1]);
                    adSizeArr[i] = new AdSize(width, height);
                } catch (NumberFormatException e2) {
                    throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(adSizePart));
                }
            } else if ("BANNER".equals(adSizePart)) {
                adSizeArr[i] = AdSize.BANNER;
            } else if ("LARGE_BANNER".equals(adSizePart)) {
                adSizeArr[i] = AdSize.LARGE_BANNER;
            } else if ("FULL_BANNER".equals(adSizePart)) {
                adSizeArr[i] = AdSize.FULL_BANNER;
            } else if ("LEADERBOARD".equals(adSizePart)) {
                adSizeArr[i] = AdSize.LEADERBOARD;
            } else if ("MEDIUM_RECTANGLE".equals(adSizePart)) {
                adSizeArr[i] = AdSize.MEDIUM_RECTANGLE;
            } else if ("SMART_BANNER".equals(adSizePart)) {
                adSizeArr[i] = AdSize.SMART_BANNER;
            } else if ("WIDE_SKYSCRAPER".equals(adSizePart)) {
                adSizeArr[i] = AdSize.WIDE_SKYSCRAPER;
            } else if ("FLUID".equals(adSizePart)) {
                adSizeArr[i] = AdSize.FLUID;
            } else if ("ICON".equals(adSizePart)) {
                adSizeArr[i] = AdSize.ICON;
            } else {
                throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(adSizePart));
            }
        }
        return adSizeArr;
    }

    /**
     * A NumberKeyListener is returned unchanged; any other listener, including null, is passed to
     * the helper to be wrapped.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((InputHelper) second).helper.wrapKeyListener(keyListener) : keyListener;
    }

    /**
     * Reads the boolean at index 14 of the text-view attributes. It defaults to true when that
     * attribute is absent, and the result switches the helper on or off.
     */
    public final void applyAttributes(AttributeSet values, int defStyleAttr) {
        Context context = ((EditText) first).getContext();
        TypedArray attributes = context.obtainStyledAttributes(values, StyleableAttrs.TEXT_VIEW, defStyleAttr, 0);
        boolean enabled = true;
        try {
            boolean hasValue = attributes.hasValue(14);
            if (hasValue) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the typed array even when reading it throws; in that
            // case setEnabled is not reached.
            attributes.recycle();
        }
        ((InputHelper) second).helper.setEnabled(enabled);
    }

    /**
     * Posts every state to the live value, which delivers it to observers later on the main
     * thread. A success state also completes the future with that state, a failure state completes
     * it with the failure's error, and any other state only updates the live value.
     */
    public final void addListener(OperationState listener) {
        ((androidx.lifecycle.MutableLiveData) first).postValue(listener);
        if (listener instanceof SuccessState) {
            ((ResultFuture) this.second).set((SuccessState) listener);
        } else if (listener instanceof FailureState) {
            FailureState failureState = (FailureState) listener;
            ((ResultFuture) this.second).setException(failureState.error);
        }
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputHelper inputHelper = ((InputHelper) second);
        // A null connection is returned as null without asking the helper; getClass only makes
        // sure second is not null.
        if (inputConnection == null) {
            inputHelper.getClass();
            return null;
        } else {
            return inputHelper.helper.createInputConnection(inputConnection, editorInfo);
        }
    }

    /**
     * Does nothing, so visiting a directory adds no entry; only visitFile collects.
     */
    @Override
    public final void beforeDirectory(File file) {
    }

    /**
     * The tracker is told about the put before the call goes to the cache in first, and the result
     * is that cache's return value unchanged.
     */
    @Override
    public final CloseableRef cache(ImageKey key, CloseableRef reference) {
        ((CacheTracker) second).onCachePut(key);
        return ((ReferenceCache) first).cache(key, reference);
    }

    @Override
    public final CloseableRef get(ImageKey key) {
        CloseableRef reference = ((ReferenceCache) first).get(key);
        CacheTracker tracker = (CacheTracker) this.second;
        // The lookup is reported as a miss when the cache in first returns null and as a hit
        // otherwise, so each call to get counts exactly once.
        if (reference == null) {
            tracker.onCacheMiss(key);
        } else {
            tracker.onCacheHit(key);
        }
        return reference;
    }

    /**
     * Transcodes the encoded image into a pooled buffer, wraps the result as a new encoded image
     * and passes it to the runner's consumer. The producer listener gets a start event first and
     * then exactly one success or failure event. The pooled output stream is closed in the outer
     * finally on every path.
     */
    @Override
    public final void run(EncodedImageData image, int flags) {
        ResizeAndRotateRunner runner = (ResizeAndRotateRunner) second;
        TranscoderFactory transcoderFactory = runner.transcoderFactory;
        // Metadata has to be loaded before image.format is read to pick the transcoder.
        image.ensureMetadata();
        Transcoder transcoder = transcoderFactory.createImageTranscoder(image.format, ((ResizeAndRotateRunner) second).resizingEnabled);
        transcoder.getClass();
        ImageConsumer consumer = runner.consumer;
        ImageProducerContext producerContext = runner.context;
        SimpleProducerContext context = (SimpleProducerContext) producerContext;
        context.listener.onProducerStart(producerContext, "ResizeAndRotateProducer");
        RequestInfo request = context.request;
        ByteBufferFactory pooledByteBufferFactory = runner.producer.bufferFactory;
        pooledByteBufferFactory.getClass();
        PooledOutputStream newOutputStream = new PooledOutputStream(pooledByteBufferFactory.pool);
        try {
            // This is declared outside the inner try so the failure callback gets whatever extras
            // were built. It is null when the failure happens before runner.getExtraMap returns.
            ExtraData extras = null;
            try {
                TranscodeResult transcodeResult = transcoder.transcode(image, newOutputStream, request.transcodeOptions, 85);
                // A status of 2 is turned into an exception so that it goes down the same failure
                // path as a thrown error.
                if (transcodeResult.status == 2) {
                    throw new RuntimeException("Error while transcoding the image");
                }
                extras = runner.getExtraMap(image, transcodeResult, transcoder.getIdentifier());

                // The buffer reference is closed in the finally below, after the consumer has been
                // called, whether or not building the output succeeds.
                CloseableRef bufferRef = CloseableRef.of(newOutputStream.toByteBuffer(), CloseableRef.DEFAULT_RELEASER);
                try {
                    EncodedImageData output = new EncodedImageData(bufferRef);
                    output.format = ImageFormats.TRANSCODED_FORMAT;
                    try {
                        output.parseMetadata();

                        ((SimpleProducerContext) producerContext).listener.onProducerFinishWithSuccess(producerContext, "ResizeAndRotateProducer", extras);
                        // Any status other than 1 adds bit 16 to the flags handed to the consumer.
                        // The bits already in flags are kept.
                        if (transcodeResult.status != 1) {
                            // For example, flags 1 with status 0 become 17, while status 1 leaves
                            // flags as they are.
                            flags |= 16;
                        }
                        consumer.onNewResult(flags, output);
                    } finally {
                        // This releases the holder's own reference to the output as soon as
                        // onNewResult returns.
                        EncodedImageData.closeSafely(output);
                    }
                } finally {
                    CloseableRef.closeSafely(bufferRef);
                }
            } catch (Exception e) {
                ((SimpleProducerContext) producerContext).listener.onProducerFinishWithFailure(producerContext, "ResizeAndRotateProducer", e, extras);
                // Every failure is reported to the listener, but the consumer receives it only
                // when ImageConsumer.isLast(flags) holds for the incoming flags.
                if (ImageConsumer.isLast(flags)) {
                    // When isLast does not hold, the consumer is not told and only the listener
                    // sees the failure.
                    consumer.onFailure(e);
                }
            }
        } finally {
            newOutputStream.close();
        }
    }

    @Override
    public final void visitFile(File file) {
        // getFileInfo can return null for a file it cannot parse, and such files are skipped.
        FileInfo fileInfo = DiskStorage.getFileInfo(((DiskStorage) second), file);
        // Only files whose parsed type is the ".cnt" value are collected, each with its resource
        // id and file.
        if (fileInfo != null && fileInfo.type == ".cnt") {
            ((List) first).add(new DiskEntry(fileInfo.resourceId, file));
        }
    }

    @Override
    public final void prepareReport() {
        ((LeakTracker) first).getClass();
    }

    @Override
    public final String getSql() {
        return (String) first;
    }

    /**
     * Reports to the fetch state's listener in this order: a failure event with no extras, the
     * ultimate-producer event with false, the "network" origin on the context, and then the
     * consumer's failure.
     */
    public final void reportNetworkError(IOException iOException) {
        ImageNetworkFetchProducer producer = ((ImageNetworkFetchProducer) second);
        NetworkFetchState fetchState = ((NetworkFetchState) first);
        ImageProducerListener producerListener2 = fetchState.getListener();
        ImageProducerContext context = fetchState.context;
        producerListener2.onProducerFinishWithFailure(context, "NetworkFetchProducer", iOException, null);
        fetchState.getListener().onUltimateProducerReached(context, "NetworkFetchProducer", false);
        ((SimpleProducerContext) context).putOriginExtra("network");
        fetchState.consumer.onFailure(iOException);
    }

    /**
     * Copies the response into a pooled output stream, using a 16384-byte buffer borrowed from the
     * byte pool. Each chunk read may produce an intermediate result and a progress update. End of
     * stream tells the fetch client and then hands over the final result. The buffer is released
     * and the stream closed whether the loop ends normally or by a throw, and a throw is passed on
     * unchanged.
     */
    public final void streamResponse(InputStream inputStream) throws IOException {
        Tracer.isTracing();
        ImageNetworkFetchProducer producer = (ImageNetworkFetchProducer) second;
        NetworkFetchState fetchState = (NetworkFetchState) first;
        ByteBufferFactory bufferFactory = (ByteBufferFactory) producer.bufferFactory;
        PooledOutputStream outputStream = new PooledOutputStream(bufferFactory.pool);
        BytePool bytePool = (SharedBytePool) producer.bytePool;
        byte[] buffer = (byte[]) bytePool.get(16384);
        while (true) {
            try {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    ((FetchClient) producer.fetchClient).onFetchComplete(fetchState);
                    // The fetch client is told the fetch is complete before producer.handleFinalResult receives
                    // the accumulated stream.
                    producer.handleFinalResult(outputStream, fetchState);
                    break;
                }
                // A read of zero bytes writes nothing and reports no progress, and the loop simply
                // reads again.
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    producer.maybeHandleIntermediateResult(outputStream, fetchState);
                    // Progress is 1 - e^(-bytes/50000). For example, 50000 bytes give about 0.63
                    // and 100000 give about 0.86; the value rises toward 1 but never reaches it,
                    // since the total size is not known.
                    fetchState.consumer.onProgressUpdate(1.0f - ((float) Math.exp(((double) -outputStream.count) / 50000.0d)));
                }
            } catch (Throwable th) {
                bytePool.release(buffer);
                outputStream.close();
                throw th;
            }
        }
        bytePool.release(buffer);
        outputStream.close();
        Tracer.isTracing();
    }

    /**
     * Both branches post to the handler in second, so the callback in first runs on that handler's
     * thread. Result code 0 posts the typeface, and any other code posts the code itself.
     */
    public final void onFailure(TypefaceResult result) {
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            TypefaceCallback callback = ((TypefaceCallback) first);
            ((Handler) second).post(new TypefaceRunnable(this, callback, result.typeface, 0));
        } else {
            TypefaceCallback callback = ((TypefaceCallback) first);
            ((Handler) second).post(new TaskRunnable(this, callback, resultCode, 3, 0));
        }
    }

    /**
     * The given values are stored as the shadow bounds unchanged; only the padding set on the view
     * adds the content padding.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        CardShadow.shadowBounds((CardView) this.second).set(left, top, right, bottom);
        CardView cardView = (CardView) this.second;
        // Each side passed on is the given value plus the matching side of the card's content
        // padding; left 4 with a content padding left of 2 passes 6.
        CardShadow.setPadding(cardView, left + CardShadow.contentPadding(cardView).left, top + CardShadow.contentPadding(cardView).top,
                right + CardShadow.contentPadding(cardView).right, bottom + CardShadow.contentPadding(cardView).bottom);
    }

    @Override
    public final int getSizeInBytes(Object obj) {
        CacheEntry entry = (CacheEntry) obj;
        CountingCache countingCache = (CountingCache) second;
        // When the cache stores entry sizes, the stored size is returned without looking at the
        // value; otherwise the descriptor in first measures the value behind the entry's
        // reference.
        if (countingCache.storeEntrySize) {
            return entry.size;
        }
        return ((SizeDescriptor) first).getSizeInBytes(entry.valueRef.get());
    }

    @Override
    public final void notifyTarget() {
        ((SignalTarget) first).signal();
    }

    /**
     * The parent fragment's registry is always told with true, whatever recursive says. The call
     * returns right after that forwarding when no listener is registered in first.
     */
    public final void dispatchResumed(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchResumed(true);
        }
        // The list in first is iterated after the parent has been told, so listeners in this
        // registry come after those in the parent chain.
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    /**
     * Follows the same pattern as dispatchResumed and also reads the host's context, which fails
     * with NullPointerException when the registry has no host.
     */
    public final void dispatchAttached(boolean recursive) {
        FragmentRegistry registry = (FragmentRegistry) second;
        Context context = registry.host.context;
        FragmentItem parentFragment = registry.parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchCreated(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchPreCreated(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchPreCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    /**
     * Like dispatchAttached, this reads the host's context before forwarding to the parent.
     */
    public final void dispatchPreAttached(boolean recursive) {
        FragmentRegistry registry = (FragmentRegistry) second;
        Context context = registry.host.context;
        FragmentItem parentFragment = registry.parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchPreAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchDestroyed(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchPaused(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchPaused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchStarted(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchStarted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchStopped(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchStopped(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchViewDestroyed(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchViewDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchViewCreated(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchViewCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchSaveInstanceState(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchSaveInstanceState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    public final void dispatchActivityCreated(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    /**
     * As with every dispatch method here, the recursive argument is not read; the parent is always
     * told with true.
     */
    public final void dispatchDetached(boolean recursive) {
        FragmentItem parentFragment = ((FragmentRegistry) second).parent;
        if (parentFragment != null) {
            parentFragment.getParentRegistry().lifecycleDispatcher.dispatchDetached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) first).iterator();
        if (!it.hasNext()) {
            return;
        }
        androidx.lifecycle.LifecycleListenerCast.cast(it.next());
        throw null;
    }

    @Override
    public final void afterDirectory(File file) {
    }

    /**
     * Binds each element of the array in second at its 1-based index, and binds nothing when the
     * array is null. For example, {null, 5, "a"} calls bindNull(1), bindLong(2, 5) and
     * bindString(3, "a").
     */
    @Override
    public final void bindTo(SqlProgram program) {
        final Object[] bindArgs = (Object[]) this.second;
        if (bindArgs != null) {
            final int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                final Object obj = bindArgs[i];
                // bind indexes are 1-based
                final int n = i + 1;
                if (obj == null) {
                    program.bindNull(n);
                }
                else if (obj instanceof byte[]) {
                    program.bindBlob(n, (byte[]) obj);
                }
                else if (obj instanceof Float) {
                    // A Float is widened to double, so 1.5f binds as 1.5.
                    program.bindDouble(n, (double)(float)obj);
                }
                else if (obj instanceof Double) {
                    program.bindDouble(n, (double)obj);
                }
                else if (obj instanceof Long) {
                    program.bindLong(n, (long)obj);
                }
                else if (obj instanceof Integer) {
                    // Integer, Short and Byte all bind through bindLong after widening, so 7 of
                    // any of these types binds as 7L.
                    program.bindLong(n, (long)(int)obj);
                }
                else if (obj instanceof Short) {
                    program.bindLong(n, (long)(short)obj);
                }
                else if (obj instanceof Byte) {
                    program.bindLong(n, (long)(byte)obj);
                }
                else if (obj instanceof String) {
                    program.bindString(n, (String)obj);
                }
                else {
                    // Boolean is checked last and binds as 1 or 0; any other type throws, and the
                    // message gives its 1-based index.
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + n + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    program.bindLong(n, (long)((boolean)obj ? 1 : 0));
                }
                // n is already i + 1, so this advances the loop to the next element.
                i = n;
            }
        }
    }

    /**
     * Logs one warning for a reference that was finalized without being closed. It includes the
     * identity hashes of this holder and of the reference in hex, the value's class name or a
     * placeholder when the value is null, and the stack trace of t, or empty text when t is null.
     */
    @Override
    public final void reportLeak(SharedRef reference, Throwable t) {
        ((LeakTracker) first).getClass();
        Object value = reference.get();
        String name = value != null ? value.getClass().getName() : "<value is null>";
        Object[] args = new Object[4];
        args[0] = Integer.valueOf(System.identityHashCode(this));
        args[1] = Integer.valueOf(System.identityHashCode(reference));
        args[2] = name;
        String trace;
        if (t == null) {
            trace = "";
        }
        else {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            trace = w.toString();
        }
        args[3] = trace;
        LogUtil.warn("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", args);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Kind 5 lists both insets, and kind 24 returns the remote reply string, which is null
        // when the remote call failed; every other kind uses Object's default text.
        switch (this.kind) {
            case 5:
                return "Bounds{lower=" + (EdgeInsets) first + " upper=" + (EdgeInsets) second + "}";
            case 24:
                return (String) first;
            default:
                return super.toString();
        }
    }
}
