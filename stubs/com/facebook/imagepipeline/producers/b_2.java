// Stand-in for the image pipeline's consumer (no served package has it under
// this short name): receives results, failures and progress from a producer.
package com.facebook.imagepipeline.producers;

import image.EncodedImageData;

public interface b_2 {
    /** Flag bit set on the last result of a request. */
    int IS_LAST = 1;

    /** Whether the flags mark the last result. */
    static boolean a(int flags) {
        return (flags & IS_LAST) != 0;
    }

    /** A new result with its flags; the image is only valid during the call. */
    void g(int flags, EncodedImageData result);

    /** The request failed. */
    void e(Throwable error);

    /** Progress between 0 and 1. */
    void i(float progress);
}
