package imagepipeline;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import imagecontroller.ImageControllerBuilder;

public final class PipelineFactory {

    /** Gives a new controller builder for each image. */
    public static final Supplier<ImageControllerBuilder> builderSupplier = ImageControllerBuilder::new;

    private PipelineFactory() {
    }

    /** The image pipeline's settings: encoded images are kept in Java byte buffers, so no native library is needed. */
    public static ImagePipelineConfig config(Context context) {
        return ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build();
    }
}
