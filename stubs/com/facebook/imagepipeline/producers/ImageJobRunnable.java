// Stand-in for the image pipeline's job runnable: the work a job scheduler runs on each new image.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import image.EncodedImageData;

public interface ImageJobRunnable {
    void run(EncodedImageData image, int flags);
}
