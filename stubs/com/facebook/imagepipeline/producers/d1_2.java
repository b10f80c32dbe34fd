// Stand-in for the image pipeline's producer context type (no served package has it
// under this short name); c_2 is its one implementation.
package com.facebook.imagepipeline.producers;

public interface d1_2 {
}
