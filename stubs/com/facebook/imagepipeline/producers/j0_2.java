// Stand-in for the image pipeline's job runnable (no served package has it under
// this short name): the work a job scheduler runs on each new image.
package com.facebook.imagepipeline.producers;

import image.EncodedImageData;

public interface j0_2 {
    void b(EncodedImageData image, int flags);
}
