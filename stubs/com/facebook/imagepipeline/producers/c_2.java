// Stand-in for the image pipeline's producer context (no served package has it
// under this short name): the request, its producer listener and the extras producers record.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;
import request.RequestInfo;

public final class c_2 implements d1_2 {
    public final RequestInfo a;
    public final e1_2 d;
    public final ExtraData extras = new ExtraData();

    public c_2(RequestInfo request, e1_2 listener) {
        this.a = request;
        this.d = listener;
    }

    /** Records where the result came from, such as "network". */
    public void j(String origin) {
        extras.put("origin", origin);
    }
}
