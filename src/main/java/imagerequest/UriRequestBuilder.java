package imagerequest;

import android.net.Uri;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** An image request for a Uri with the given decode options. */
public final class UriRequestBuilder {

    public Uri uri;
    public ImageDecodeOptions options;

    public ImageRequest build() {
        return ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(options).build();
    }
}
