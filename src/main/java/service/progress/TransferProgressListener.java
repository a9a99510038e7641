package service.progress;

/** Hears a transfer's bytes as they are sent. */
public interface TransferProgressListener {
    void progressChanged(ProgressEvent progressEvent);
}
