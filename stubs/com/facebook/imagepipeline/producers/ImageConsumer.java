// Stand-in for the image pipeline's consumer: receives results, failures and progress from a producer.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import image.EncodedImageData;

public interface ImageConsumer {
    /** Flag bit set on the last result of a request. */
    int IS_LAST = 1;

    /** Whether the flags mark the last result. */
    static boolean isLast(int flags) {
        return (flags & IS_LAST) != 0;
    }

    /** A new result with its flags; the image is only valid during the call. */
    void onNewResult(int flags, EncodedImageData result);

    /** The request failed. */
    void onFailure(Throwable error);

    /** Progress between 0 and 1. */
    void onProgressUpdate(float progress);
}
