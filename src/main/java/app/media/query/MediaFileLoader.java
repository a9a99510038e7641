/*
 * Loads individual media rows from the external MediaStore files table with a fixed per-file
 * projection, leaving selection, arguments and sort order to the caller.
 */
package app.media.query;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.collections.ArraysKt;

public final class MediaFileLoader extends androidx.loader.content.CursorLoader {
    public static final Companion Companion = new Companion();
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {"_id", "_display_name", "_data", "mime_type", "_size", "duration", "width", "height"};
    public static final String[] IMAGE_AND_VIDEO_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
    public static final String[] IMAGE_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
    public static final String[] VIDEO_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    public MediaFileLoader(Context context, String selection, String[] selectionArgs, String order) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, order);
    }

    public static final class Companion {
        public final String[] withImageAndVideoTypeArgs(String extraArg) {
            // Returns a new three-element array: image type, video type, then extraArg. It matches
            // a selection whose two media_type placeholders come before one further placeholder.
            return ArraysKt.plus(MediaFileLoader.IMAGE_AND_VIDEO_TYPE_ARGS, extraArg);
        }
    }
}
