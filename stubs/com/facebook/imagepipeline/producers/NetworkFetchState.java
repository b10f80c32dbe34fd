// Stand-in for the image pipeline's network fetch state: the consumer and context of one fetch.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

public final class NetworkFetchState {
    public final ImageConsumer consumer;
    public final ImageProducerContext context;
    /** When ImageNetworkFetchProducer last handed on an intermediate result. */
    long lastIntermediateMs = Long.MIN_VALUE / 2;

    public NetworkFetchState(ImageConsumer consumer, ImageProducerContext context) {
        this.consumer = consumer;
        this.context = context;
    }

    /** The producer listener of the fetch's context. */
    public ImageProducerListener getListener() {
        return ((SimpleProducerContext) context).listener;
    }
}
