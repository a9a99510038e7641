package app.zoom.tile;

import android.net.Uri;

/**
 * The image a FileImageView shows: a uri (a file path becomes a file uri) or a resource id.
 */
public final class ImageSource {

    private final Uri uri;

    private final int resourceId;

    private ImageSource(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** A uri string, or a plain file path. */
    public static ImageSource uri(String uri) {
        if (!uri.contains("://")) {
            return new ImageSource(Uri.fromFile(new java.io.File(uri)), 0);
        }
        return new ImageSource(Uri.parse(uri), 0);
    }

    public static ImageSource resource(int resourceId) {
        return new ImageSource(null, resourceId);
    }

    public Uri getUri() {
        return uri;
    }

    public int getResourceId() {
        return resourceId;
    }
}
