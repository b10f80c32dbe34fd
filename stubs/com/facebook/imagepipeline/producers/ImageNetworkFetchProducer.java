// Stand-in for the image pipeline's network fetch producer: its buffers and fetch client, and how it
// hands on what was read.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import android.os.SystemClock;

import image.EncodedImageData;
import memory.ByteBufferFactory;
import memory.PooledOutputStream;
import memory.SharedBytePool;
import network.FetchClient;
import references.CloseableRef;

public final class ImageNetworkFetchProducer {
    static final String NAME = "NetworkFetchProducer";
    /** Shortest time between two intermediate results. */
    static final long INTERMEDIATE_GAP_MS = 100;

    public final ByteBufferFactory bufferFactory;
    public final SharedBytePool bytePool;
    public final FetchClient fetchClient;

    public ImageNetworkFetchProducer(ByteBufferFactory bufferFactory, SharedBytePool bytePool, FetchClient client) {
        this.bufferFactory = bufferFactory;
        this.bytePool = bytePool;
        this.fetchClient = client;
    }

    /** The fetch ended: reports success and hands the whole stream on as the last result. */
    public void handleFinalResult(PooledOutputStream stream, NetworkFetchState state) {
        ImageProducerListener listener = state.getListener();
        listener.onProducerFinishWithSuccess(state.context, NAME, null);
        listener.onUltimateProducerReached(state.context, NAME, true);
        ((SimpleProducerContext) state.context).putOriginExtra("network");
        deliver(stream, state, ImageConsumer.IS_LAST);
    }

    /** Hands the bytes read so far on as an intermediate result, at most once per gap. */
    public void maybeHandleIntermediateResult(PooledOutputStream stream, NetworkFetchState state) {
        long now = SystemClock.uptimeMillis();
        if (now - state.lastIntermediateMs >= INTERMEDIATE_GAP_MS) {
            state.lastIntermediateMs = now;
            deliver(stream, state, 0);
        }
    }

    private static void deliver(PooledOutputStream stream, NetworkFetchState state, int flags) {
        CloseableRef ref = CloseableRef.of(stream.toByteBuffer(), CloseableRef.DEFAULT_RELEASER);
        EncodedImageData image = new EncodedImageData(ref);
        try {
            state.consumer.onNewResult(flags, image);
        } finally {
            EncodedImageData.closeSafely(image);
            CloseableRef.closeSafely(ref);
        }
    }
}
