/*
 * Scans the media store for MP4 videos lasting 3 seconds to 10 minutes and groups them into albums
 * by parent folder name. getAlbumResult drives the scan. It replaces the shared AlbumResult, reads
 * internal then external storage through readVideoFromCursor, and finishes with sortAlbumBeanList.
 * Each video is added both to the flat result list and to its folder album. Sorting prepends an
 * all-videos album that shares the flat list, then orders videos newest first by creation value
 * and albums by video count, largest first. When the scan finds no album, files listed from a
 * fallback directory fill the flat list instead.
 */
package com.lorvodex.capa.lib.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorvodex.capa.lib.R;

import model.annotation.DataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.capa.commons2.CapaLog;
import app.capa.commons2.VideoUtil;
import xy.utils.device.FileUtils;
import xy.utils.device.ListUtils;

@DataModel
public class VideoAlbumBean implements Comparable<Object> {
    private static String TAG = VideoAlbumBean.class.getSimpleName();
    private Bitmap thumbnailBitmap;
    private String folderName;
    private String path;
    private String topVideoPath;
    private int videoCount; // 视频数量
    private List<VideoInfoBean> videos = new ArrayList<>();

    /**
     * Runs a full rescan on every call. An index past the end throws IndexOutOfBoundsException.
     */
    public static VideoAlbumBean getAlbum(Context context, int index) {
        return getAlbumResult(context).albums.get(index);
    }

    public static AlbumResult getAlbumResult(Context context) {
        return getAlbumResult(context, null);
    }

    public static AlbumResult getAlbumResult(Context context, String defaultDir) {

        //遍历全部本地视频
        AlbumResult.clearInstance();
        // Clearing and then creating the static instance means AlbumResult.getInstance afterwards
        // returns this scan's result.
        AlbumResult result = AlbumResult.createInstance();
        // Both cursors are opened before either is read. readVideoFromCursor closes each one, and
        // a null cursor is skipped.
        Cursor cursorInternal = getVideoCursor(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        Cursor cursorExternal = getVideoCursor(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        readVideoFromCursor(context, result, cursorInternal);
        readVideoFromCursor(context, result, cursorExternal);

        // The fallback applies only when the media store gave no album and a directory was passed.
        if (ListUtils.INSTANCE.isListEmpty(result.albums)) {
            if (!TextUtils.isEmpty(defaultDir)) {
                VideoAlbumBean newAlbumBean = new VideoAlbumBean();
                newAlbumBean.setFolderName("所有视频");
                // Each listed file becomes a video with only its path set. With no creation value,
                // these compare as equal, so the stable sort keeps the listing order.
                List<String> images = FileUtils.getFilePathList(defaultDir);
                for (String image : images) {
                    VideoInfoBean temp = new VideoInfoBean();
                    temp.setPath(image);
                    if (result.videos == null)
                        result.videos = new ArrayList<>();
                    result.videos.add(temp);
                    newAlbumBean.getVideos().add(temp);
                }
            }
        }
        sortAlbumBeanList(result);

        return result;
    }

    /**
     * Queries all columns, ordered by DATE_MODIFIED; a null cursor is tolerated by
     * readVideoFromCursor.
     */
    public static Cursor getVideoCursor(Context context, Uri uri) {
        String sortOrder = MediaStore.Video.VideoColumns.DATE_MODIFIED;//排序
        ContentResolver cr = context.getContentResolver();
        return cr.query(uri, null, null, null, sortOrder);
    }

    /**
     * Appends each qualifying row to result.videos and to the album matching its folder name,
     * creating that album on first use. The cursor is closed in every case. A missing column
     * throws IllegalArgumentException, which is logged and stops reading this cursor.
     */
    public static void readVideoFromCursor(Context context, AlbumResult result, Cursor cursor) {
        if (cursor == null || cursor.isClosed()) return;

        try {
            int dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int addedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            int durationColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int widthColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
            int heightColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);

            while (cursor.moveToNext()) {

                String path = cursor.getString(dataColumnIndex);
                String added = cursor.getString(addedColumnIndex);
                long duration = cursor.getLong(durationColumnIndex);
                CapaLog.logDebug(TAG, String.format("local video path=%s, dur=%d", path, duration));
                // Durations are in milliseconds, and rows are kept when 3,000 <= duration <=
                // 600,000. Exactly 10 minutes is kept; 2,999 ms is dropped.
                if (duration > 10 * 60 * 1000L) {
                    // 去掉大于10分钟的视频
                    continue;
                }
                if (duration < 3 * 1000L) {
                    // 去掉时长小于3S的视频
                    continue;
                }
                // The extension is the text after the last dot, compared case-insensitively.
                // "/DCIM/a.MP4" gives "MP4" and is kept. A path with no dot uses the whole path.
                int mineIndex = path.lastIndexOf(".");
                String mine = path.substring(mineIndex + 1, path.length());
                if (!mine.toLowerCase().endsWith("mp4")) {
                    // 去掉非mp4视频
                    continue;
                }
                // Stays empty if the parent lookup throws. The search below never matches an empty
                // name, so each such video starts its own album.
                String folder = "";
                try {
                    File cpr = new File(path);
                    File file = cpr.getParentFile();

                    folder = file.getName();
                } catch (Exception ex) {
                    CapaLog.logThrowable(ex);
                }
                // A folder named exactly "album" is grouped and shown under a string resource name
                // instead.
                if (folder.equals("album")) {
                    folder = context.getString(R.string.capa_XHS);
                }

                VideoAlbumBean albumBean = null;

                // A linear search by name, so each folder name maps to at most one album.
                for (VideoAlbumBean temp : result.albums) {
                    if (!TextUtils.isEmpty(temp.getFolderName()) && temp.getFolderName().equals(folder)) {
                        albumBean = temp;
                        break;
                    }
                }

                if (albumBean == null) {
                    albumBean = new VideoAlbumBean();
                    result.albums.add(albumBean);
                }

                if (albumBean.getVideos() == null) {
                    albumBean.setVideos(new ArrayList<>());
                }

                VideoInfoBean temp = new VideoInfoBean();
                temp.setPath(path);
                temp.setCreattime(added);
                // A width or height of zero or less from the media store is re-read from the file
                // through VideoUtil.
                int height = cursor.getInt(heightColumnIndex);
                if (height <= 0) {
                    height = VideoUtil.INSTANCE.getVideoHeight(context, Uri.parse(path));
                }
                temp.setHeight(height);
                int width = cursor.getInt(widthColumnIndex);
                if (width <= 0) {
                    width = VideoUtil.INSTANCE.getVideoWidth(context, Uri.parse(path));
                }
                temp.setWidth(width);
                temp.setDuration(duration);
                result.videos.add(temp);

                albumBean.getVideos().add(temp);
                // The name is set on every add, which also names a newly created album.
                albumBean.setFolderName(folder);

                CapaLog.logDebug(TAG, String.format("local video path=%s, dur=%d, w=%d, h=%d", path, duration, width, height));

            }

        } catch (IllegalArgumentException e) {
            CapaLog.logThrowable(e);
        } finally {
            cursor.close();
        }
    }

    /**
     * Must run after all cursors are read. The all-videos album takes result.videos itself, so
     * sorting it also reorders result.videos. Every video is in that list, so its count is at
     * least any folder album's count, and the stable final sort keeps it first.
     */
    public static void sortAlbumBeanList(AlbumResult result) {
        if (result.videos != null && result.videos.size() > 0) {
            VideoAlbumBean temp = new VideoAlbumBean();
            temp.setFolderName("所有视频");
            temp.setVideos(result.videos);
            temp.setVideoCount(result.videos.size());
            Collections.sort(temp.getVideos());
            // After the sort above, this is the newest video.
            temp.setTopVideoPath(temp.getVideos().get(0).path);
            result.albums.add(0, temp);
        }
        // Also revisits the all-videos album inserted above. Its path becomes the parent directory
        // of its newest video.
        for (VideoAlbumBean albumBean : result.albums) {
            if (albumBean.getVideos() != null && albumBean.getVideos().size() > 0) {
                albumBean.setVideoCount(albumBean.getVideos().size());
                albumBean.setTopVideoPath(albumBean.getVideos().get(0).path);
                Collections.sort(albumBean.getVideos());
                // update path.
                if (albumBean.getVideos().get(0) != null) {
                    File file = new File(albumBean.getVideos().get(0).getPath());
                    // The album path is the parent directory of its first video after sorting;
                    // contains() uses it as a prefix.
                    albumBean.setPath(file.getParent());
                }
            }
        }
        Collections.sort(result.albums);
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public List<VideoInfoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfoBean> videos) {
        this.videos = videos;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    @Override
    public int compareTo(Object o) {
        int result = 0;
        if (o instanceof VideoAlbumBean) {
            VideoAlbumBean temp = (VideoAlbumBean) o;
            Double tempDbl = (double) temp.getVideoCount();
            result = tempDbl.compareTo((double) this.getVideoCount());
        }
        return result;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getTopVideoPath() {
        return topVideoPath;
    }

    public void setTopVideoPath(String topVideoPath) {
        this.topVideoPath = topVideoPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Empty input never matches. An album without a path, or the "所有视频" album, matches any
     * non-empty path. Otherwise a plain string prefix test on the path decides.
     */
    public boolean contains(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (this.path == null) {
            return true;
        }
        return path.startsWith(this.path) || TextUtils.equals(folderName, "所有视频");
    }

    /**
     * Process-wide holder for the latest scan. createInstance replaces it, clearInstance sets it
     * to null, and getInstance returns whichever is current, possibly null.
     */
    public static class AlbumResult {
        private static AlbumResult instance = null;

        public ArrayList<VideoInfoBean> videos = new ArrayList<>();
        public ArrayList<VideoAlbumBean> albums = new ArrayList<>();

        public static AlbumResult getInstance() {
            return instance;
        }

        public static AlbumResult createInstance() {
            instance = new AlbumResult();
            return instance;
        }

        public static void clearInstance() {
            instance = null;
        }
    }
}
