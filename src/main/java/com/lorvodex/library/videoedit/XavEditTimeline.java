/*
 * Wraps a natively held editing timeline. Static factories build one from a file, a file list, a
 * resolution or a type, and instance methods forward the inherited m_internalObject handle to
 * private natives for tracks, clips, filters, themes, background and output format. Most instance
 * methods start with an invalidObject() guard and return a fixed default (0, -1, false, empty
 * string or null) when it fails. Filters are made through XavEditFilter.create and then attached,
 * and they are destroyed again if attaching fails. Format changes are validated in Java first,
 * with changeVideoAspectRatio and changeAudioSampleRate delegating to the general resolution
 * methods.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.lorvodex.library.videoedit.define.XavAVDef;
import com.lorvodex.library.videoedit.define.XavThemeDef;
import com.lorvodex.library.videoedit.internal.XavObject;

import java.util.ArrayList;
import java.util.List;

public class XavEditTimeline extends XavObject {

    private final static String TAG = "XavEditTimeline";

    /**
     * Plain holder that nativeGetResolution fills in; getResolution creates a fresh one per call,
     * so each caller gets its own instance.
     */
    public static class Resolution {
        public int width;
        public int height;
    }

    /**
     * create a timeline from resource paths
     * @param generalResPath common resource path for timeline
     * @param personalResPath personal resource path for timeline
     * @return XavEditTimeline
     */
    @Deprecated
    static private XavEditTimeline createFromResPaths(String generalResPath, String personalResPath) {
        // Both paths must be non-null. Each missing one is logged separately before returning
        // null, and neither path is checked for emptiness.
        if (generalResPath == null) {
            Log.e(TAG, "generalResPath is null");
            return null;
        }
        if (personalResPath == null) {
            Log.e(TAG, "personalResPath is null");
            return null;
        }
        return nativeYear2020(generalResPath, personalResPath);
    }

    /**
     * create a video timeline from file
     * @param fileUrl the path of media file
     * @param start the start time of media file
     * @param time the duration of media file
     * @return XavEditTimeline
     */
    static public XavEditTimeline createTimelineByFile(String fileUrl, long start, long time) {
        // Null and empty paths are both rejected, each with its own log line; start and time go to
        // native code unchecked.
        if (fileUrl == null) {
            Log.e(TAG, "fileUrl is null");
            return null;
        }
        if (fileUrl.isEmpty()) {
            Log.e(TAG, "fileUrl is empty");
            return null;
        }

        return nativeCreateTimelineByFile(fileUrl, start, time);
    }

    /**
     * create audio timeline from file
     * @param fileUrl the path of media file
     * @param start the start time of media file
     * @param time the duration of media file
     * @return XavEditTimeline
     */
    static public XavEditTimeline createAudioTimeline(String fileUrl, long start, long time) {
        // Only null is rejected here, so an empty path still reaches nativeCreateAudioTimeline,
        // unlike in createTimelineByFile.
        if (fileUrl == null) {
            Log.e(TAG, "file url is null");
            return null;
        }
        
        return nativeCreateAudioTimeline(fileUrl, start, time);
    }

    /**
     * create timeline from a list of files
     *
     * @param timelineList the file list
     * @param canvasWidth  the canvas width
     * @param canvasHeight the canvas height
     * @return XavEditTimeline
     */
    static public XavEditTimeline createTimelineByFileList(String[] timelineList, int canvasWidth, int canvasHeight) {
        // An empty array returns null without a log line. A null array throws NullPointerException
        // on length, and the canvas size is passed unchecked.
        if (timelineList.length == 0)
            return null;

        return nativeCreateTimelineByFileList(timelineList, canvasWidth, canvasHeight);
    }

    /**
     * create timeline with the given resolution
     * @param resWidth the timeline width
     * @param resHeight the timeline height
     * @return XavEditTimeline
     */
    static public XavEditTimeline createTimelineWithRes(int resWidth, int resHeight) {
        // Both sides must be strictly positive; for example, 1280 by 0 is logged and returns null.
        if(!(resWidth > 0 && resHeight > 0)) {
            Log.e(TAG, "Invalid params presetWidth = " + resWidth + "presetHeight = " + resHeight);
            return null;
        }

        return nativeCreateTimelineWithRes(resWidth, resHeight);
    }

    static public boolean grabImageFromFile(String inputPath, long pos, int width, int height,  String outputPath) {
        // An empty path or a negative pos returns false. A null path throws on isEmpty, and width,
        // height and outputPath are not checked here.
        if (inputPath.isEmpty() || pos < 0)
            return false;

        return nativeGrabberImageFromFile(inputPath, pos, width, height, outputPath);
    }

    static public Bitmap grabUiImageFromFile(String inputPath, long pos, int width, int height) {
        // Same checks as grabImageFromFile, but the frame comes back as a Bitmap, and null takes
        // the place of false.
        if (inputPath.isEmpty() || pos < 0) {
            return null;
        }

        return nativeGrabberUiImageFromFile(inputPath, pos, width, height);
    }

    /**
     * defaultInlength is forwarded without any check; only the type is validated below.
     */
    static public XavEditTimeline createTimeline(int type, int defaultInlength) {
        // only types 1 to 5 are accepted
        if (type != 1 &&
                type != 2 &&
                type != 3 &&
                type != 4 &&
                type != 5)
            return null;

        return nativeCreateTimeline(type, defaultInlength);
    }

    public boolean setBackground(String pngBitmapPath) {
        if (invalidObject())
            return false;

        return nativeSetBackground(m_internalObject, pngBitmapPath);
    }

    public boolean setBackgroundColor(String colorString){
        if(colorString==null){
            Log.e(TAG, "The input colorString is null");
            return false;
        }
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a few color names. It
        // throws IllegalArgumentException for anything else, and this method does not catch it.
        int colorInt = Color.parseColor(colorString);
        // The background is sent as a 400 by 400 ARGB_8888 bitmap filled with one solid color, so
        // the native side receives an image rather than a color value.
        Bitmap pngBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        pngBitmap.eraseColor(colorInt);
        boolean applied = nativeSetBackgroundBitmap(m_internalObject, pngBitmap);
        // Recycling right after the native call frees the temporary bitmap's pixel memory whatever
        // the result; the bitmap is never handed back to the caller.
        pngBitmap.recycle();
        return applied;
    }

    public boolean removeTrack(int trackType, int trackIndex) {
        if (invalidObject())
            return false;

        return nativeRemoveTrack(m_internalObject, trackType, trackIndex);
    }

    /**
     * clear one track
     *
     * @param trackType  the trackType
     * @param trackIndex the index
     * @return whether clear successfully
     */
    public boolean clearTrack(int trackType, int trackIndex) {
        if (invalidObject())
            return false;

        return nativeTrackClear(m_internalObject, trackType, trackIndex);
    }

    public boolean applyTheme(String themeName) {
        // Passing null configs applies the theme with no custom configuration;
        // applyThemeWithConfigs below makes the same call with caller-supplied configs.
        return nativeApplyTheme(m_internalObject, themeName, null);
    }

    public boolean applyThemeWithConfigs(String themeName, XavThemeDef.XavThemeConfigs configs) {
        return nativeApplyTheme(m_internalObject, themeName, configs);
    }

    public boolean applyMV(String mvName) {
        return nativeApplyMV(m_internalObject, mvName);
    }

    public void destroy() {
        if (invalidObject())
            return;

        nativeDestroy(m_internalObject);
        // Clearing the handle after nativeDestroy means this wrapper no longer holds the released
        // handle value.
        m_internalObject = 0;
    }

    public int getTimelineId() {
        if (invalidObject())
            return 0;

        return nativeGetTimelineId(m_internalObject);
    }

    public float getFrameRate() {
        if (invalidObject())
            return 0.0f;

        return nativeGetFrameRate(m_internalObject);
    }

    public long getCurrentPosition() {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetCurrentPosition(m_internalObject);
    }

    public long getDuration() {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetDuration(m_internalObject);
    }

    public long getActualDuration() {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetActualDuration(m_internalObject);
    }

    public Resolution getResolution() {
        if (invalidObject()) {
            return null;
        }

        Resolution resolution = new Resolution();
        boolean ret = nativeGetResolution(m_internalObject, resolution);
        // A fresh Resolution is returned only when the native fill reports success; otherwise the
        // result is null, the same as for an invalid object.
        return ret ? resolution : null;
    }

    public boolean deleteRange(long from, long to) {
        if (invalidObject()) {
            return false;
        }

        // from and to are passed unchanged to nativeDeleteRange, with no ordering or range check
        // here.
        return nativeDeleteRange(m_internalObject, from, to);
    }

    /**
     * Builds the copy through nativeClone instead of Object.clone, so no Java field copy happens;
     * the result is whatever wrapper nativeClone returns, or null for an invalid object.
     */
    @Override
    public XavEditTimeline clone() {
        if (invalidObject()) {
            return null;
        }

        return nativeClone(m_internalObject);
    }

    public XavEditTrack getTrack(int type, int trackIndex) {
        if (invalidObject()) {
            return null;
        }

        return nativeGetTrack(m_internalObject, type, trackIndex);
    }

    public int getTrackCount(int type) {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetTrackCount(m_internalObject, type);
    }

    public XavEditTrack appendTrack(int type) {
        if (invalidObject()) {
            return null;
        }

        return nativeAppendTrack(m_internalObject, type);
    }

    public XavEditTrack getVirtualVideoTrack() {
        if (invalidObject()) {
            return null;
        }
        return nativeGetVirtualVideoTrack(m_internalObject);
    }

    public XavEditTrack getMainTrack() {
        if (invalidObject()) {
            return null;
        }

        return nativeGetMainTrack(m_internalObject);
    }

    /**
     * Unlike the static grabbers, this method does not check pos for being negative.
     */
    public boolean grabImageFromTimeline(long pos, int width, int height, String outputPath) {
        if (invalidObject()) {
            return false;
        }

        return nativeGrabberImageFromTimeline(m_internalObject, pos, width, height, outputPath);
    }

    public Bitmap grabUiImageFromTimeline(long pos, int width, int height) {
        if (invalidObject()) {
            return null;
        }

        return nativeGrabberUiImageFromTimeline(m_internalObject, pos, width, height);
    }

    /**
     * @param sampleRate sample rate of the audio parameter
     * @param channelCount channel count of the audio parameter
     *
     * @return true if succeed, false if fail.
     */
    public boolean changeAudioResolution(int sampleRate, int channelCount)
    {
        // Zero skips the check for that value and is passed through as is, so
        // changeAudioResolution(0, 0) reaches nativeChangeAudioResolution with both values 0. Any
        // other value must pass the XavAVDef validity test.
        if(0 != sampleRate && !XavAVDef.AudioSampleRate.isValid(sampleRate)){
            Log.e(TAG, "Invalid audio sample rate. value: " + sampleRate);
            return  false;
        }

        if(0 != channelCount && !XavAVDef.AudioChannelCount.isValid(channelCount)){
            Log.e(TAG, "Invalid audio channel count. value: " + channelCount);
            return false;
        }

        // The trailing 0 is passed as audioFrameSize; no caller in this class passes anything
        // else.
        return nativeChangeAudioResolution(m_internalObject, sampleRate, channelCount, 0);
    }

    public boolean changeAudioSampleRate(int auidoSampleRate)
    {
        // The rate is validated here and again in changeAudioResolution, where channel count 0
        // skips the channel check.
        if(0 != auidoSampleRate && !XavAVDef.AudioSampleRate.isValid(auidoSampleRate)){
            Log.e(TAG, "Invalid audio sample rate. value: " + auidoSampleRate);
            return  false;
        }

        return changeAudioResolution(auidoSampleRate, 0);
    }

    /**
     * The difference between this method and XavEditTimeline.changeVideoResolution() is that this
     * function will get the right width and height first, then apply changing.
     *
     * @param videoAspectRatio video aspect ratio, a value from 1 to 5
     * @param videoMinSide the width of the video; the height is derived from it by the aspect ratio,
     *                     e.g. 480 * 360 or 720 * 540 for ratio 2.
     * @return true if succeed, false if fail.
     */
    public boolean changeVideoAspectRatio(int videoAspectRatio, int videoMinSide)
    {
        // videoMinSide is always used as the width, and only the height is derived from the ratio.
        int videoWidth = videoMinSide, videoHeight = 0;

        // Ratios outside 1 to 5 are rejected before the switch, so its default branch is never
        // reached.
        if(1 != videoAspectRatio &&
                2 != videoAspectRatio &&
                3 != videoAspectRatio &&
                4 != videoAspectRatio &&
                5 != videoAspectRatio){
            Log.e(TAG, "Invalid video aspect ration :" + videoAspectRatio);
            return  false;
        }

        // Heights use integer division, which truncates: ratio 2 with 480 gives 480*3/4 = 360,
        // ratio 4 with 1280 gives 1280*9/16 = 720, and ratio 4 with 1000 gives 9000/16 = 562. The
        // multiplication happens first, so very large widths can overflow int before the division.
        switch(videoAspectRatio)
        {
            case 1:
                videoHeight = videoMinSide;
                break;
            case 2:
                videoHeight = videoMinSide * 3 / 4;
                break;
            case 3:
                videoHeight = videoMinSide * 4 / 3;
                break;
            case 4:
                videoHeight = videoMinSide * 9 / 16;
                break;
            case 5:
                videoHeight = videoMinSide * 16 / 9;
                break;
            default:
                return false;
        }

        // A non-positive or very small width ends up rejected in changeVideoResolution; for
        // example, ratio 4 with width 1 gives height 9/16 = 0.
        return changeVideoResolution(videoWidth, videoHeight);
    }

    /**
     * Changing the timeline's video resolution.
     *
     * @return true if succeed, false if fail.
     */
    public boolean changeVideoResolution(int videoWidth, int videoHeight)
    {
        // Both sides must be strictly positive; no aspect or upper bound is checked in Java.
        if(!(videoWidth > 0 && videoHeight > 0)) {
            Log.e(TAG, "Invalid params presetWidth = " + videoWidth + "presetHeight = " + videoHeight);
            return false;
        }

        return nativeChangeVideoResolution(m_internalObject, videoWidth, videoHeight);
    }

    /**
     * Changing the timeline's video frame rate.
     *
     * @param videoFps fps, one of 24, 25 or 30
     * @return true if succeed, false if fail.
     */
    public boolean changeVideoFrameRate(int videoFps)
    {
        int iNativeFps;

        // Only 24, 25 and 30 are accepted, each mapped to the same number; any other rate is
        // logged and rejected.
        switch(videoFps)
        {
            case 24:
                iNativeFps = 24;
                break;
            case 25:
                iNativeFps = 25;
                break;
            case 30:
                iNativeFps = 30;
                break;
            default:
                Log.e(TAG, "videoFps is invalid:" + videoFps);
                return false;
        }

        // The rate goes as a numerator with base 1, so 25 fps is sent as the pair 25 and 1.
        return nativeChangeVideoFrameRate(m_internalObject, iNativeFps, 1);
    }

    public boolean setMainTrackVolume(int trackVolume) {
        if (invalidObject()) {
            return false;
        }

        return nativeSetMainTrackVolume(m_internalObject, trackVolume);
    }

    public int getMainTrackVolume() {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetMainTrackVolume(m_internalObject);
    }

    public XavEditClip getClipByIndex(int trackType, int trackIndex, int clipIndex) {
        if (invalidObject()) {
            return null;
        }

        return nativeGetClipByIndex(m_internalObject, trackType, trackIndex, clipIndex);
    }

    public int getClipCount(int trackType, int trackIndex) {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetClipCount(m_internalObject, trackType, trackIndex);
    }

    public int getClipCountByPosition(int trackType, long pos) {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetClipCountByPosition(m_internalObject, trackType, pos);
    }

    public XavEditClip findClipByPosition(int trackType, int trackIndex, long pos) {
        if (invalidObject()) {
            return null;
        }

        return nativeFindClipByPosition(m_internalObject, trackType, trackIndex, pos);
    }

    public int findEmptyTrackIndexForRegion(int trackType, long fromPos, long toPos, int startIndex) {
        if (invalidObject()) {
            // -1, not 0, is returned for an invalid timeline, since 0 is a valid track index.
            return -1;
        }

        return nativeFindEmptyTrackIndexForRegion(m_internalObject, trackType, fromPos, toPos, startIndex);
    }

    public String getBackgroundFilePath() {
        if (invalidObject()) {
            return "";
        }

        return nativeGetBackgroundFilePath(m_internalObject);
    }

    public XavEditFilter addFilter(String effectId) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return null;
        }

        // A null effectId throws NullPointerException inside create, while an empty one makes
        // create return null, which is logged below.
        XavEditFilter filter = XavEditFilter.create(effectId);

        if (filter == null) {
            Log.e(TAG, "Create filter failed");
            return null;
        }

        // If attaching fails, the freshly created filter is destroyed before returning null, since
        // nothing else holds it. On success the attached filter goes back to the caller.
        if (!nativeAddFilter(m_internalObject, filter)) {
            Log.e(TAG, "Add filter '" + effectId + "' is failed!");
            filter.destroy();
            return null;
        }

        return filter;
    }

    public boolean clearFilters(boolean applyToVideo) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return false;
        }

        return nativeClearFilters(m_internalObject, applyToVideo);
    }

    public int getFilterCount(boolean applyToVideo) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return 0;
        }

        return nativeGetFilterCount(m_internalObject, applyToVideo);
    }

    public XavEditFilter getFilterByIndex(boolean applyToVideo, int index) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return null;
        }

        return nativeGetFilterByIndex(m_internalObject, applyToVideo, index);
    }

    public XavEditFilter modifyFilter(int index, String newEffectId) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return null;
        }

        // Empty ids are rejected before create so that the log names the cause; a null id throws
        // NullPointerException here.
        if (newEffectId.isEmpty()) {
            Log.e(TAG, "fxId is empty");
            return null;
        }

        XavEditFilter filter = XavEditFilter.create(newEffectId);

        if (filter == null) {
            Log.e(TAG, "Create filter failed");
            return null;
        }

        // The new filter is handed to nativeModifyFilter for the given index, which is not
        // range-checked in Java. On failure the new filter is destroyed, as in addFilter.
        if (!nativeModifyFilter(m_internalObject, index, filter)) {
            Log.e(TAG, "Modify filter '" + newEffectId + "' is failed");
            filter.destroy();
            return null;
        }

        return filter;
    }

    public boolean removeFilter(boolean applyToVideo, int index) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return false;
        }

        return nativeRemoveFilter(m_internalObject, applyToVideo, index);
    }

    public int getIndexByFilter(XavEditFilter filter) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            return -1;
        }

        // -1 signals an invalid timeline and cannot collide with any index, since indexes start at
        // 0.
        return nativeGetIndexByFilter(m_internalObject, filter);
    }

    public int getVideoStickerFilterCount(long currTime) {
        if (invalidObject()) {
            Log.e(TAG, "XavEditTimeline invalid");
            // -1 rather than 0 marks an invalid timeline, so it cannot be mistaken for an empty
            // count.
            return -1;
        }

        return nativeGetVideoStickerFilterCount(m_internalObject, currTime);
    }

    public List<XavEditClip> getClipsByType(int trackType, long pos) {
        if (invalidObject()) {
            return null;
        }

        // Tracks of type 0 are always scanned, whatever trackType is; trackType is instead
        // compared with each found clip's getClipType.
        int trackNum = getTrackCount(0);

        // No type-0 tracks gives null, not an empty list. An empty list means tracks exist but no
        // clip at pos matched.
        if (trackNum <= 0) {
            return null;
        }

        XavEditClip clip;
        final List<XavEditClip> clipList = new ArrayList<XavEditClip>();
        int clipType;

        // At most one clip per track is collected: the one findClipByPosition returns at pos. For
        // example, with three tracks where tracks 0 and 2 hold a matching clip at pos, the list
        // has two entries in track order.
        for (int i = 0; i < trackNum; i++) {
            clip = findClipByPosition(0, i, pos);
            if (null != clip) {
                clipType = clip.getClipType();
                if (clipType == trackType) {
                    clipList.add(clip);
                }
            }
        }

        return clipList;
    }

    public XavThemeDef.XavThemeTimeRanges getThemeClipsRange() {
        return nativeGetThemeClipsRange(m_internalObject);
    }

    public XavThemeDef.XavThemeClipsAction getThemeConfig(String actionStrId) {
        // An empty id returns null, and a null id throws NullPointerException on isEmpty.
        if (actionStrId.isEmpty()) {
            return null;
        }

        return nativeGetThemeConfig(m_internalObject, actionStrId);
    }

    /**
     * Static natives take the timeline handle as an explicit long, while instance natives also
     * receive this wrapper; any native that acts on an existing timeline takes m_internalObject as
     * its first argument.
     */
    private native static XavEditTimeline nativeCreateTimeline(int type, int defaultInlength);
    private native static XavEditTimeline nativeYear2020(String generalResPath, String personalResPath);
    private native static XavEditTimeline nativeReadProject(String filePath);

    private native static boolean nativeGrabberImageFromFile(String inputPath, long pos, int width, int height, String outputPath);
    private native static Bitmap nativeGrabberUiImageFromFile(String inputPath, long pos, int width, int height);
    private native static boolean nativeGrabberImageFromTimeline(long tineline, long pos, int width, int height, String outputPath);
    private native static Bitmap nativeGrabberUiImageFromTimeline(long tineline, long pos, int width, int height);

    private native static boolean nativeSaveProject(long timeline, String filePath);

    // meida clip
    private native static XavEditTimeline nativeCreateTimelineByFile(String filePath, long start, long time);
    private native static XavEditTimeline nativeCreateAudioTimeline(String filePath, long start, long time);
    private native static XavEditTimeline nativeCreateTimelineByFileList(String[] timelineList, int canvasWidth, int canvasHeight);
    private native static XavEditTimeline nativeCreateTimelineWithRes(int resWidth, int resHeight);

    private native boolean nativeApplyTheme(long obj, String themeName, XavThemeDef.XavThemeConfigs configs);
    private native boolean nativeApplyMV(long obj, String mvName);

    private native boolean nativeSetBackground(long obj, String imagefile);
    private native boolean nativeSetBackgroundBitmap(long obj, Bitmap pngBitmap);

    private native static boolean nativeRemoveTrack(long obj, int trackType, int trackIndex);
    private native static boolean nativeTrackClear(long obj, int trackType, int trackIndex);

    private native static void nativeDestroy(long obj);

    private native static int nativeGetTimelineId(long obj);
    private native static float nativeGetFrameRate(long obj);

    private native static long nativeGetCurrentPosition(long obj);
    private native static long nativeGetDuration(long obj);
    private native long nativeGetActualDuration(long obj);
    private native static boolean nativeGetResolution(long obj, Resolution resolution);

    private native static boolean nativeInsertTimeline(long obj, long timelineObj, long pos);
    private native static boolean nativeDeleteRange(long obj, long beginTime, long duration);
    private native static boolean nativeAppendTimeline(long obj, long timelineObj);
    private native static XavEditTimeline nativeClone(long obj);

    private native static XavEditTrack nativeGetMainTrack(long obj);
    private native static XavEditTrack nativeGetVirtualVideoTrack(long obj);
    private native static XavEditTrack nativeGetTrack(long obj, int trackType, int trackIndex);
    private native static int nativeGetTrackCount(long obj, int trackType);

    private native static XavEditTrack nativeAppendTrack(long obj, int trackType);

    private native static boolean nativeSetMainTrackVolume(long obj, int trackVolume);
    private native static int nativeGetMainTrackVolume(long obj);

    private native static XavEditClip nativeGetClipByIndex(long obj, int trackType, int trackIndex, int clipIndex);
    private native static int nativeGetClipCount(long obj, int trackType, int trackIndex);
    private native static int nativeGetClipCountByPosition(long obj, int trackType, long pos);
    private native static XavEditClip nativeFindClipByPosition(long obj, int trackType, int trackIndex, long pos);
    private native static int nativeFindEmptyTrackIndexForRegion(long obj, int trackType, long fromPos, long toPos, int startTrackIndex);

    private native boolean nativeAddFilter(long obj, XavEditFilter filter);
    private native boolean nativeClearFilters(long obj, boolean video);
    private native int nativeGetFilterCount(long obj, boolean video);
    private native XavEditFilter nativeGetFilterByIndex(long obj, boolean video, int index);
    private native boolean nativeModifyFilter(long obj, int index, XavEditFilter newFilter);
    private native boolean nativeRemoveFilter(long obj, boolean video, int index);
    private native int nativeGetIndexByFilter(long obj, XavEditFilter filter);
    private native int nativeGetVideoStickerFilterCount(long obj, long time);

    private native XavThemeDef.XavThemeTimeRanges nativeGetThemeClipsRange(long obj);
    private native XavThemeDef.XavThemeClipsAction nativeGetThemeConfig(long obj, String actionStrId);

    private native static String nativeGetBackgroundFilePath(long obj);

    private native boolean nativeChangeVideoResolution(long obj, int videoWidth, int videoheight);
    private native boolean nativeChangeVideoFrameRate(long obj, int videoFrameRate, int videoFrameRateBase);
    private native boolean nativeChangeAudioResolution(long obj, int audioSampleRate, int audioChannelCount, int audioFrameSize);

}
