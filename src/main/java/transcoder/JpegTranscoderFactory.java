package transcoder;

/* Gives every format the JPEG transcoder */
public final class JpegTranscoderFactory implements TranscoderFactory {
    @Override
    public Transcoder createImageTranscoder(String format, boolean resizingEnabled) {
        return new JpegTranscoder(resizingEnabled);
    }
}
