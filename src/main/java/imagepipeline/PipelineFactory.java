package imagepipeline;

import com.facebook.common.internal.Supplier;

import imagecontroller.ImageControllerBuilder;

public final class PipelineFactory {

    /** Gives a new controller builder for each image. */
    public static final Supplier<ImageControllerBuilder> builderSupplier = ImageControllerBuilder::new;

    private PipelineFactory() {
    }
}
