/*
 * Decodes the encoded bytes into a bitmap and, when resizing is enabled, shrinks it to fit the
 * requested size while keeping its aspect ratio. It then compresses the bitmap as JPEG into the
 * output stream. It reports 0 when it scaled, 1 when it wrote the image as decoded, and 2 when
 * decoding failed.
 */
package transcoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;

import java.io.OutputStream;

import image.EncodedImageData;

/* Decodes an image and writes it as a JPEG, scaled down to fit the requested size when resizing is enabled */
public final class JpegTranscoder implements Transcoder {
    private final boolean resizingEnabled;

    public JpegTranscoder(boolean resizingEnabled) {
        this.resizingEnabled = resizingEnabled;
    }

    @Override
    public TranscodeResult transcode(EncodedImageData image, OutputStream output, Size requestedSize, int quality) {
        byte[] bytes = image.getBytes();
        // decodeByteArray returns null for bytes it cannot decode, and then nothing is written to
        // the output.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return new TranscodeResult(2);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A null requested size keeps the image's own size.
        boolean resize = resizingEnabled && requestedSize != null
                && (width > requestedSize.getWidth() || height > requestedSize.getHeight());
        if (resize) {
            // The smaller ratio makes both sides fit: 6x4 into 3x2 gives 0.5 and so 3x2, while
            // 100x1 into 3x2 gives 0.03, and the height of 0 it rounds to is raised to 1.
            float scale = Math.min((float) requestedSize.getWidth() / width, (float) requestedSize.getHeight() / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        return new TranscodeResult(resize ? 0 : 1);
    }

    @Override
    public String getIdentifier() {
        return "JpegTranscoder";
    }
}
