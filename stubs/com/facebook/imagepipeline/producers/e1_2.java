// Stand-in for the image pipeline's producer listener (no served package has it
// under this short name): told when each producer starts and how it ends.
package com.facebook.imagepipeline.producers;

import extras.ExtraData;

public interface e1_2 {
    /** The producer started. */
    void b(d1_2 context, String producer);

    /** The producer finished with a result. */
    void k(d1_2 context, String producer, ExtraData extras);

    /** The producer failed. */
    void f(d1_2 context, String producer, Throwable error, ExtraData extras);

    /** The producer was the last one to run for the request, successful or not. */
    void a(d1_2 context, String producer, boolean successful);
}
