package app.robuster.core.util;

import android.webkit.MimeTypeMap;

/**
 * The MIME type of a file to upload, told by its extension.
 */
public final class MimeTypeUtils {
    public static final String DEFAULT = "application/octet-stream";

    private MimeTypeUtils() {
    }

    public static String getMimeType(String path) {
        if (path == null) {
            return DEFAULT;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : DEFAULT;
    }
}
