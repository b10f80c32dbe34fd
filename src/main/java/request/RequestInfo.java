package request;

import android.util.Size;

/* What an image request asks of the pipeline */
public final class RequestInfo {
    /** The size a transcoded image is fitted to, or null for its own size. */
    public final Size transcodeOptions;

    public RequestInfo(Size transcodeOptions) {
        this.transcodeOptions = transcodeOptions;
    }
}
