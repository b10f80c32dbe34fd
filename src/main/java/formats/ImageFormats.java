package formats;

/* The image formats the pipeline names, as MIME types */
public final class ImageFormats {
    /** What transcoders write. */
    public static final String TRANSCODED_FORMAT = "image/jpeg";

    private ImageFormats() {
    }
}
