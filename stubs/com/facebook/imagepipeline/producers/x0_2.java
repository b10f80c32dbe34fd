// Stand-in for the image pipeline's network fetch producer (no served package has
// it under this short name): its buffers and fetch client, and how it hands on what was read.
package com.facebook.imagepipeline.producers;

import android.os.SystemClock;

import image.EncodedImageData;
import memory.ByteBufferFactory;
import memory.PooledOutputStream;
import memory.SharedBytePool;
import network.FetchClient;
import references.CloseableRef;

public final class x0_2 {
    static final String NAME = "NetworkFetchProducer";
    /** Shortest time between two intermediate results. */
    static final long INTERMEDIATE_GAP_MS = 100;

    public final ByteBufferFactory b;
    public final SharedBytePool c;
    public final FetchClient d;

    public x0_2(ByteBufferFactory bufferFactory, SharedBytePool bytePool, FetchClient client) {
        this.b = bufferFactory;
        this.c = bytePool;
        this.d = client;
    }

    /** The fetch ended: reports success and hands the whole stream on as the last result. */
    public void c(PooledOutputStream stream, d0_2 state) {
        e1_2 listener = state.a();
        listener.k(state.b, NAME, null);
        listener.a(state.b, NAME, true);
        ((c_2) state.b).j("network");
        deliver(stream, state, b_2.IS_LAST);
    }

    /** Hands the bytes read so far on as an intermediate result, at most once per gap. */
    public void d(PooledOutputStream stream, d0_2 state) {
        long now = SystemClock.uptimeMillis();
        if (now - state.lastIntermediateMs >= INTERMEDIATE_GAP_MS) {
            state.lastIntermediateMs = now;
            deliver(stream, state, 0);
        }
    }

    private static void deliver(PooledOutputStream stream, d0_2 state, int flags) {
        CloseableRef ref = CloseableRef.of(stream.toByteBuffer(), CloseableRef.DEFAULT_RELEASER);
        EncodedImageData image = new EncodedImageData(ref);
        try {
            state.a.g(flags, image);
        } finally {
            EncodedImageData.closeSafely(image);
            CloseableRef.closeSafely(ref);
        }
    }
}
