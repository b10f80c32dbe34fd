package transcoder;

/* How a transcode ended */
public final class TranscodeResult {
    /** 0 resized, 1 written without resizing, 2 failed. */
    public final int status;

    public TranscodeResult(int status) {
        this.status = status;
    }
}
