/*
 * Holds the pipeline's default image decode options in one shared constant.
 */
package imageoptions;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

public final class ImageRequestDefaults {

    public static final ImageDecodeOptions DEFAULT_OPTIONS = ImageDecodeOptions.defaults();

    private ImageRequestDefaults() {
    }
}
