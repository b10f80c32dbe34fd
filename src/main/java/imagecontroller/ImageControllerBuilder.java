package imagecontroller;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/** The settings of a drawee controller: the image request and whether animations play. */
public final class ImageControllerBuilder {

    public ImageRequest request;
    public boolean autoPlayAnimations;

    public DraweeController build() {
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(autoPlayAnimations)
                .build();
    }
}
