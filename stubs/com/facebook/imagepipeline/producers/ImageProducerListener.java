// Stand-in for the image pipeline's producer listener: told when each producer starts and how it ends.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;

public interface ImageProducerListener {
    /** The producer started. */
    void onProducerStart(ImageProducerContext context, String producer);

    /** The producer finished with a result. */
    void onProducerFinishWithSuccess(ImageProducerContext context, String producer, ExtraData extras);

    /** The producer failed. */
    void onProducerFinishWithFailure(ImageProducerContext context, String producer, Throwable error, ExtraData extras);

    /** The producer was the last one to run for the request, successful or not. */
    void onUltimateProducerReached(ImageProducerContext context, String producer, boolean successful);
}
