// Stand-in for the image pipeline's network fetch state (no served package has it
// under this short name): the consumer and context of one fetch.
package com.facebook.imagepipeline.producers;

public final class d0_2 {
    public final b_2 a;
    public final d1_2 b;
    /** When x0_2 last handed on an intermediate result. */
    long lastIntermediateMs = Long.MIN_VALUE / 2;

    public d0_2(b_2 consumer, d1_2 context) {
        this.a = consumer;
        this.b = context;
    }

    /** The producer listener of the fetch's context. */
    public e1_2 a() {
        return ((c_2) b).d;
    }
}
