/*
 * Fetches thumbnail bitmaps from a file path or an edit timeline through native code. The
 * constructor obtains a native handle that every fetch passes along, and release frees it, so
 * fetches belong between construction and release. Negative timestamps are clamped to zero. The
 * ThumbnailInfo variants return null when native code reports failure.
 */
package com.lorvodex.library.videoedit.thumbnail;

import android.graphics.Bitmap;
import android.util.Log;

import com.lorvodex.library.videoedit.XavEditFilter;
import com.lorvodex.library.videoedit.XavEditTimeline;

public class XavThumbnialGetter {
    private String tag = "XavThumbnailGetter";

    /**
     * Handle returned by nativeInit; zero until the constructor runs, and passed unchanged to each
     * native call.
     */
    private long nativeHandle = 0;

    public XavThumbnialGetter() {
        nativeHandle = nativeInit();
    }

    public Bitmap getThumbnailFromFile(String filePath, long timestamp, long minimalDuration, int width, int height, XavEditFilter filter) {
        if (filePath == null) {
            return null;
        }
        // A negative request such as -500 becomes 0, so the native side always receives a
        // non-negative timestamp.
        if (timestamp < 0) {
            timestamp = 0;
        }

        return nativeGetThumbnailFromFilePath(filePath, timestamp, minimalDuration, width, height, nativeHandle);
    }

    public Bitmap getThumbnailFromTimeline(XavEditTimeline timeline, long timestamp, long minimalDuration, int width, int height, boolean fromSequence) {
        if (timeline == null) {
            return null;
        }

        if (timestamp < 0) {
            timestamp = 0;
        }

        // The timeline is handed to native code as its internal object value rather than as the
        // Java wrapper.
        return nativeGetThumbnailFromTimeline(timeline.getInternalObject(), timestamp, minimalDuration, width, height, nativeHandle);
    }

    public ThumbnailInfo getThumbnailInfo(XavEditTimeline timeline, long timestamp, long minimalDuration, int width, int height, boolean fromSequence) {
        if (timeline == null) {
            return null;
        }

        if (timestamp < 0) {
            timestamp = 0;
        }

        // Fixed to the first track; getThumbnailInfoOnTrack chooses another.
        int trackIndex = 0;

        ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
        // Native code writes its results into thumbnailInfo; on failure that object is discarded
        // and null returned.
        boolean succeeded = nativeGetThumbnailInfoFromTimeline(thumbnailInfo, timeline.getInternalObject(), timestamp, minimalDuration, trackIndex, width, height, nativeHandle);
        if (!succeeded) {
            return null;
        }

        return thumbnailInfo;
    }

    public ThumbnailInfo getThumbnailInfoOnTrack(XavEditTimeline timeline, long timestamp, long minimalDuration, int trackIndex, int width, int height, boolean fromSequence) {
        if (timeline == null) {
            return null;
        }

        if (timestamp < 0) {
            timestamp = 0;
        }

        // track type 0: video tracks
        int videoTrackCount = timeline.getTrackCount(0);
        // Indices are zero-based, so with two video tracks an index of 2 or more is logged and
        // rejected before any native call.
        if (trackIndex >= videoTrackCount) {
            Log.e(tag, "trackIndex : "+ trackIndex +" >= videoTrackCount : "+ videoTrackCount);
            return null;
        }

        ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
        boolean succeeded = nativeGetThumbnailInfoFromTimeline(thumbnailInfo, timeline.getInternalObject(), timestamp, minimalDuration, trackIndex, width, height, nativeHandle);
        if (!succeeded) {
            return null;
        }

        return thumbnailInfo;
    }

    /**
     * Frees the native state behind the handle obtained in the constructor.
     */
    public void release() {
        nativeReleaseThumbnail(nativeHandle);
    }

    private native long nativeInit();
    private native Bitmap nativeGetThumbnailFromFilePath(String filePath, long timestamp, long minimalDuration, int width, int height, long nativeHandle);
    private native Bitmap nativeGetThumbnailFromTimeline(long timeline, long timestamp, long minimalDuration, int width, int height, long nativeHandle);
    private native boolean nativeGetThumbnailInfoFromTimeline(ThumbnailInfo thumbnailInfo, long timeline, long timestamp, long minimalDuration, int trackIndex, int width, int height, long nativeHandle);
    private native void nativeReleaseThumbnail(long native_handle);

}
