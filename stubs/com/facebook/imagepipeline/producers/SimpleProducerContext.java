// Stand-in for the image pipeline's producer context: the request, its producer listener and the extras
// producers record.
// Fresco's own types work on its EncodedImage and ImageRequest, not on this project's image types.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;
import request.RequestInfo;

public final class SimpleProducerContext implements ImageProducerContext {
    public final RequestInfo request;
    public final ImageProducerListener listener;
    public final ExtraData extras = new ExtraData();

    public SimpleProducerContext(RequestInfo request, ImageProducerListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Records where the result came from, such as "network". */
    public void putOriginExtra(String origin) {
        extras.put("origin", origin);
    }
}
