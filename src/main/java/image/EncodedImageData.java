package image;

import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

import references.CloseableRef;

/* An encoded image held in a shared buffer, with the format and size read from its header */
public final class EncodedImageData {
    private final CloseableRef ref;
    /** MIME type such as "image/jpeg", or null while unknown. */
    public String format;
    public int width = -1;
    public int height = -1;

    /** Keeps its own reference to the buffer (a java.nio.ByteBuffer); close releases it. */
    public EncodedImageData(CloseableRef bufferRef) {
        this.ref = bufferRef.clone();
    }

    /** Reads the header unless its format and size are already known. */
    public void ensureMetadata() {
        if (format == null || width < 0 || height < 0) {
            parseMetadata();
        }
    }

    /** Reads format, width and height from the encoded bytes; an unreadable header keeps the format. */
    public void parseMetadata() {
        byte[] bytes = getBytes();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outMimeType != null) {
            format = options.outMimeType;
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    /** A copy of the encoded bytes. */
    public byte[] getBytes() {
        ByteBuffer buffer = ((ByteBuffer) ref.get()).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public static void closeSafely(EncodedImageData image) {
        if (image != null) {
            image.ref.close();
        }
    }
}
