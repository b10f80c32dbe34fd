package transcoder;

/* Picks the transcoder for an image format */
public interface TranscoderFactory {
    Transcoder createImageTranscoder(String format, boolean resizingEnabled);
}
