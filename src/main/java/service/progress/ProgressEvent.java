package service.progress;

/** Bytes sent since the last event. */
public class ProgressEvent {
    private final long transferred;

    public ProgressEvent(long transferred) {
        this.transferred = transferred;
    }

    public long getTransferred() {
        return transferred;
    }
}
