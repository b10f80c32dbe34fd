// Stand-in for the image pipeline's resize-and-rotate runner (no served package has
// it under this short name): what one transcode job needs, and the extras it reports.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;
import image.EncodedImageData;
import memory.ByteBufferFactory;
import transcoder.TranscodeResult;
import transcoder.TranscoderFactory;

public final class g1_2 {
    /** The producer that owns the runner: where its output buffers come from. */
    public static final class Producer {
        public final ByteBufferFactory b;

        public Producer(ByteBufferFactory bufferFactory) {
            this.b = bufferFactory;
        }
    }

    public final Producer h;
    public final b_2 b;
    public final d1_2 e;
    /** Whether the transcoder may resize. */
    public final boolean c;
    public final TranscoderFactory d;

    public g1_2(Producer producer, b_2 consumer, d1_2 context, boolean resizingEnabled, TranscoderFactory factory) {
        this.h = producer;
        this.b = consumer;
        this.e = context;
        this.c = resizingEnabled;
        this.d = factory;
    }

    /** The extras reported for a finished transcode. */
    public ExtraData m(EncodedImageData image, TranscodeResult result, String transcoderId) {
        ExtraData extras = new ExtraData();
        extras.put("Original size", image.width + "x" + image.height);
        extras.put("Transcoder id", transcoderId);
        extras.put("Transcoding result", String.valueOf(result.status));
        return extras;
    }
}
