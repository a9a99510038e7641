package common;

import app.storage3.KeyValueStore;

/**
 * The ids of multipart uploads begun and not completed, by the upload's key (bucket, object, file,
 * size, time, slice size), so that a later upload of the same unchanged file resumes. Kept across
 * starts in its own store.
 */
public final class UploadCache {
    private static final UploadCache INSTANCE = new UploadCache();

    public static UploadCache getInstance() {
        return INSTANCE;
    }

    private KeyValueStore store() {
        return KeyValueStore.getNamed("s3_upload_cache");
    }

    /** The upload id kept under the key, or null. */
    public String get(String key) {
        return key == null ? null : store().getString(key, null);
    }

    /** Keeps the upload id under the key; false when there is no key (nothing to resume). */
    public boolean put(String key, String uploadId) {
        if (key == null) {
            return false;
        }
        if (uploadId == null) {
            store().remove(key);
        } else {
            store().putString(key, uploadId);
        }
        return true;
    }

    /** The upload under the key is done: nothing is left to resume. */
    public boolean put(String key) {
        return put(key, null);
    }
}
