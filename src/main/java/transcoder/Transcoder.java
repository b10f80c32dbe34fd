package transcoder;

import android.util.Size;

import java.io.IOException;
import java.io.OutputStream;

import image.EncodedImageData;

/* Resizes and rotates an encoded image into an output stream */
public interface Transcoder {
    /** Writes the image, fitted to the requested size, at the given quality (0-100). */
    TranscodeResult transcode(EncodedImageData image, OutputStream output, Size requestedSize, int quality) throws IOException;

    /** Names the transcoder in reports. */
    String getIdentifier();
}
