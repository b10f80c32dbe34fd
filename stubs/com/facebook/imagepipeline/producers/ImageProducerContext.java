// Stand-in for the image pipeline's producer context type; SimpleProducerContext is its one implementation.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

public interface ImageProducerContext {
}
