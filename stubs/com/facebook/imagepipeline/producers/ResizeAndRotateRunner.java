// Stand-in for the image pipeline's resize-and-rotate runner: what one transcode job needs, and the
// extras it reports.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;
import image.EncodedImageData;
import memory.ByteBufferFactory;
import transcoder.TranscodeResult;
import transcoder.TranscoderFactory;

public final class ResizeAndRotateRunner {
    /** The producer that owns the runner: where its output buffers come from. */
    public static final class Producer {
        public final ByteBufferFactory bufferFactory;

        public Producer(ByteBufferFactory bufferFactory) {
            this.bufferFactory = bufferFactory;
        }
    }

    public final Producer producer;
    public final ImageConsumer consumer;
    public final ImageProducerContext context;
    /** Whether the transcoder may resize. */
    public final boolean resizingEnabled;
    public final TranscoderFactory transcoderFactory;

    public ResizeAndRotateRunner(Producer producer, ImageConsumer consumer, ImageProducerContext context, boolean resizingEnabled, TranscoderFactory factory) {
        this.producer = producer;
        this.consumer = consumer;
        this.context = context;
        this.resizingEnabled = resizingEnabled;
        this.transcoderFactory = factory;
    }

    /** The extras reported for a finished transcode. */
    public ExtraData getExtraMap(EncodedImageData image, TranscodeResult result, String transcoderId) {
        ExtraData extras = new ExtraData();
        extras.put("Original size", image.width + "x" + image.height);
        extras.put("Transcoder id", transcoderId);
        extras.put("Transcoding result", String.valueOf(result.status));
        return extras;
    }
}
