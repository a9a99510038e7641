/*
 * Produces a single summary row for all videos. It runs the inherited query, sums the video counts
 * and takes the first existing file as cover, then returns only that row. The source cursor is
 * closed in both branches. Like the album loader, it trusts per-row count values when
 * AlbumConstants reports a pre-Q device; otherwise it counts rows per bucket_id and sums only the
 * buckets whose first row's file exists.
 */
package app.media.query;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.album.util.AlbumConstants;

public final class VideoCursorLoader extends androidx.loader.content.CursorLoader {
    public static final Companion Companion = new Companion();
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] ALBUM_COLUMNS = {"_id", "bucket_id", "bucket_display_name", "_data", "count"};
    public static final String[] VIDEO_TYPE_ARGS = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    public VideoCursorLoader(Context context, String selection, String[] selectionArgs) {
        // Sorting by date_modified descending makes the most recently modified existing file the
        // cover.
        super(context, QUERY_URI, AlbumConstants.INSTANCE.getPROJECTION(), selection, selectionArgs, "date_modified DESC");
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Cursor loadInBackground() {
        // There is no permission check before this query; if it yields null, the result is still
        // one row, with total 0 and an empty cover.
        Cursor cursor = super.loadInBackground();
        // Single summary row over all videos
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
                    if (!(path.length() == 0)) {
                        File file = new File(path);
                        // This branch also requires a regular file, so a path naming a directory
                        // neither counts nor becomes the cover.
                        if (file.exists() && file.isFile()) {
                            if (TextUtils.isEmpty(coverPath)) {
                                coverPath = path;
                            }
                            total += cursor.getInt(cursor.getColumnIndex("count"));
                        }
                    }
                }
            } else {
                total = 0;
            }
            if (cursor != null) {
                // Only the summary row is returned, so the source cursor is no longer needed.
                cursor.close();
            }
            // The -2 ids mark this row as the video summary, distinct from the -1 ids on the
            // all-albums row.
            summaryCursor.addRow(new String[]{"-2", "-2", "视频", coverPath, String.valueOf(total)});
            return summaryCursor;
        }
        // Per-bucket row counts, e.g. rows in buckets 3, 3, 5 give {3=2, 5=1}.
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
        long total;
        if (cursor != null) {
            // Rewinds so the second pass reads every row again.
            cursor.moveToPosition(-1);
            Set<Long> seenBuckets = new LinkedHashSet<>();
            total = 0L;
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                // Each bucket is judged by its first row only. If bucket 3's first row points to a
                // missing file, both of its rows are left out, the total becomes 1, and bucket 5's
                // file becomes the cover.
                if (seenBuckets.contains(bucketId)) {
                    continue;
                }
                seenBuckets.add(bucketId);
                Long count = bucketCounts.get(bucketId);
                long bucketCount = count != null ? count.longValue() : 0L;
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    if (TextUtils.isEmpty(coverPath)) {
                        coverPath = path;
                    }
                    total += bucketCount;
                }
            }
        } else {
            total = 0L;
        }
        if (cursor != null) {
            cursor.close();
        }
        summaryCursor.addRow(new String[]{"-2", "-2", "视频", coverPath, String.valueOf(total)});
        return summaryCursor;
    }

    public static final class Companion {
    }
}
