package app.core.robuster;

import app.storage3.KeyValueStore;

/**
 * The ids of uploads begun and not finished, by the upload's fingerprint (bucket, name, file, size,
 * time, threshold), so that a later try of the same file goes on with the same upload. Kept across
 * starts in its own store.
 */
public final class UploadIdCache {
    private static final UploadIdCache INSTANCE = new UploadIdCache();

    public static UploadIdCache getInstance() {
        return INSTANCE;
    }

    private KeyValueStore store() {
        return KeyValueStore.getNamed("upload_id_cache");
    }

    /** The upload id kept for the fingerprint, or null; a null fingerprint has none. */
    public String get(String fingerprint) {
        return fingerprint == null ? null : store().getString(fingerprint, null);
    }

    public void put(String fingerprint, String uploadId) {
        if (fingerprint != null && uploadId != null) {
            store().putString(fingerprint, uploadId);
        }
    }

    public void remove(String fingerprint) {
        if (fingerprint != null) {
            store().remove(fingerprint);
        }
    }
}
