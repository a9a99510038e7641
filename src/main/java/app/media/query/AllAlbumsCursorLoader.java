/*
 * Lists albums. The inherited MediaStore query runs over the external files table, and the result
 * is a cursor whose first row summarises all albums, followed by one row per album. When
 * AlbumConstants reports a pre-Q device, the query rows are kept as they come and their count
 * values are summed. Otherwise the loader counts rows per bucket_id itself in two passes and
 * builds fresh album rows. Every row follows ALBUM_COLUMNS, so MergeCursor can stack the summary
 * on top of the album rows.
 */
package app.media.query;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.album.util.AlbumConstants;

public final class AllAlbumsCursorLoader extends androidx.loader.content.CursorLoader {
    public static final Companion Companion = new Companion();
    /**
     * The external files table mixes images, videos and other files, so the selection a caller
     * passes is what narrows the rows to media.
     */
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Column layout shared by the summary row and every album row; MergeCursor exposes the columns
     * of its first cursor, so the stacked cursors must agree on it for indexes to line up.
     */
    public static final String[] ALBUM_COLUMNS = {"_id", "bucket_id", "bucket_display_name", "_data", "count"};
    /**
     * Media type codes as strings, ready to bind to media_type placeholders in a caller's
     * selection; the combined array fills two placeholders in order, image then video.
     */
    public static final String[] VIDEO_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
    public static final String[] IMAGE_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
    public static final String[] IMAGE_AND_VIDEO_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    public AllAlbumsCursorLoader(Context context, String selection, String[] selectionArgs) {
        // Rows come newest-taken first, which is why the first row met in each bucket, and the
        // first existing file overall, end up as covers.
        super(context, QUERY_URI, AlbumConstants.INSTANCE.getPROJECTION(), selection, selectionArgs, "datetaken DESC");
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Cursor loadInBackground() {
        Cursor cursor;
        // Without the storage permission the query is skipped and cursor stays null, so the result
        // is only the summary row, with an empty cover and a total of 0.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            cursor = super.loadInBackground();
        } else {
            cursor = null;
        }
        // First row: summary over all albums
        MatrixCursor summaryCursor = new MatrixCursor(ALBUM_COLUMNS);
        boolean groupedByBucket = AlbumConstants.INSTANCE.isBeforeAndroidQ();
        String coverPath = "";
        if (groupedByBucket) {
            // Rows are already one per bucket and carry a "count" column
            int total;
            if (cursor != null) {
                coverPath = "";
                total = 0;
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    if (path == null) {
                        path = "";
                    }
                    // Only rows whose file still exists on disk add to the total or may become the
                    // cover, but all rows are still merged in after the summary below.
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        if (TextUtils.isEmpty(coverPath)) {
                            coverPath = path;
                        }
                        total += cursor.getInt(cursor.getColumnIndex("count"));
                    }
                }
            } else {
                total = 0;
            }
            summaryCursor.addRow(new String[]{"-1", "-1", "全部", coverPath, String.valueOf(total)});
            // The source cursor is handed to MergeCursor without being closed, so closing the
            // returned cursor closes it too.
            return new MergeCursor(cursor != null ? new Cursor[]{summaryCursor, cursor} : new MatrixCursor[]{summaryCursor});
        }
        // First pass: row counts per bucket_id, e.g. rows in buckets 7, 7, 9 give {7=2, 9=1}.
        Map<Long, Long> bucketCounts = new LinkedHashMap<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                Long count = bucketCounts.get(bucketId);
                if (count == null) {
                    bucketCounts.put(bucketId, 1L);
                    continue;
                }
                bucketCounts.put(bucketId, count + 1L);
            }
        }
        MatrixCursor albumCursor = new MatrixCursor(ALBUM_COLUMNS);
        long total;
        if (cursor != null) {
            // Rewinds to before the first row so the second pass reads every row again.
            cursor.moveToPosition(-1);
            Set<Long> seenBuckets = new LinkedHashSet<>();
            total = 0L;
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                // Only the first row of each bucket is used, supplying the album's _id, name and
                // cover path; with the counts above, bucket 7 becomes one row with count 2 and
                // bucket 9 one with count 1, for a total of 3. If that first row's file is
                // missing, the whole bucket is left out, since it is already marked seen.
                if (seenBuckets.contains(bucketId)) {
                    continue;
                }
                seenBuckets.add(bucketId);
                Long count = bucketCounts.get(bucketId);
                long bucketCount;
                if (count != null) {
                    bucketCount = count;
                } else {
                    bucketCount = 0L;
                }
                String id = String.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
                String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    if (TextUtils.isEmpty(coverPath)) {
                        coverPath = path;
                    }
                    total += bucketCount;
                    albumCursor.addRow(new Object[]{id, String.valueOf(bucketId), bucketName, path, Long.valueOf(bucketCount)});
                }
            }
            // All needed values have been copied into MatrixCursors, so the source cursor can be
            // closed before returning.
            cursor.close();
        } else {
            total = 0L;
        }
        // The fixed -1 ids mark this as the summary row; its total counts only the buckets that
        // were added as rows.
        summaryCursor.addRow(new String[]{"-1", "-1", "全部", coverPath, String.valueOf(total)});
        return new MergeCursor(new MatrixCursor[]{summaryCursor, albumCursor});
    }

    public static final class Companion {
    }
}
