package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.zeus.filter.XavZeusBaseFilter;

import java.nio.ByteBuffer;

/**
 *
 * Editing track that holds clips, transitions, sticker animations and zeus filters
 *
 */
public class XavEditTrack extends XavFilterOperations {

    private static final String TAG = "XavEditTrack";

    /**
     * Kind constants, separate from the TYPE_ values; they start at 1, not 0.
     */
    public static class TrackKind {
        public static final int KIND_ONE = 1;
        public static final int KIND_TWO = 2;
    }

    /**
     * Values compared with getTrackType; 0 and 1 are the only documented types.
     */
    public static final int TYPE_VIDEO = 0; ///< video type
    public static final int TYPE_AUDIO = 1; ///< audio type

    /**
     * Clear all data objects in current track
     *
     * @return Is or not clear track object in current track
     */
    public boolean clearTrack() {
        // Every public method first checks for a live native object and returns a neutral value
        // (false, null, 0 or -1) without calling native code.
        if (invalidObject()) {
            return false;
        }
        return nativeClear(m_internalObject);
    }

    /**
     *
     * Clear all animation objects in current track
     *
     * @return Is or not clear all animation objects in current track
     */
    public boolean clearStickerAnimations() {
        if (invalidObject()) {
            return false;
        }
        return nativeClearStickerAnimation(m_internalObject);
    }

    /**
     *
     * Clear all transition data in current track
     *
     * @return Is or not clear all transition objects in current track
     */
    public boolean clearTransitions() {
        if (invalidObject()) {
            return false;
        }
        return nativeClearTransitions(m_internalObject);
    }

    /**
     *
     * Clear all zeus filter data in current track
     *
     */
    public void clearZeusFilters() {
        if (invalidObject()) {
            return;
        }
        // No result is reported, so callers cannot tell whether anything was cleared.
        nativeClearZeusFilters(m_internalObject);
    }
    
    /**
     *
     * Delete clip with specified index
     *
     * @param index the index of clip that will be deleted
     * @return Is or not delete the clip
     */
    public boolean deleteClip(int index) {
        if (invalidObject()) {
            return false;
        }
        // The index is forwarded unchecked; range handling happens in native code, and the boolean
        // reports the outcome.
        return nativeDeleteClip(m_internalObject, index);
    }

    /**
     *
     * Delete sticker animation at specified index in current track
     *
     * @param index the animation index
     * @return Is or not delete specified index sticker animation
     */
    public boolean deleteStickerAnimation(int index) {
        if (invalidObject()) {
            return false;
        }
        return nativeDeleteStickerAnimation(m_internalObject, index);
    }

    /**
     *
     * Delete range clip in current track
     *
     * @param start The start time in current track timebase to be delete
     * @param duration The duration that will be deleted
     * @param closeGap Is or not close the gap after deleted
     * @return Is or not delete range in current track
     */
    public boolean deleteTrackRange(long start, long duration, boolean closeGap) {
        if (invalidObject()) {
            return false;
        }
        // start and duration are in this track's timebase; closeGap decides whether later content
        // shifts back into the removed range.
        return nativeDeleteTrackRange(m_internalObject, start, duration, closeGap);
    }

    /**
     *
     * Duplicate specified clip object in current track
     *
     * @param index The clip index in current track that will be duplicate
     * @return the duplicated clip cursor instance
     */
    public XavEditClip duplicateClip(int index) {
        if (invalidObject()) {
            return null;
        }
        // May return null both when the object is invalid and when native code produces no clip.
        return nativeDuplicateClip(m_internalObject, index);
    }

    /**
     *
     * Find specify clip object by position
     *
     * @param position The position in current track timebase that clip will be find
     * @return the clip cursor instance in current track
     */
    public XavEditClip findClipByPosition(long position) {
        if (invalidObject()) {
            return null;
        }
        // Position is in track timebase; null comes back when no native object exists.
        return nativeFindClipByPosition(m_internalObject, position);
    }

    /**
     *
     * Get specified clip object
     *
     * @param index The clip index in current track
     * @return the clip cursor instance in current track
     */
    public XavEditClip getClipByIndex(int index) {
        if (invalidObject()) {
            return null;
        }
        return nativeGetClipByIndex(m_internalObject, index);
    }

    /**
     *
     * Get clip count in current track
     *
     * @return clip count in current track
     */
    public int getClipCount() {
        if (invalidObject()) {
            return 0;
        }
        // 0 doubles as the result for an invalid track, so it cannot be told apart from an empty
        // track.
        return nativeGetClipCount(m_internalObject);
    }
    
    /**
     *
     * Get duration of specify track
     *
     * @return duration of specify track
     */
    public long getTrackDuration() {
        if (invalidObject()) {
            return 0;
        }
        // 0 is also returned for an invalid track.
        return nativeGetTrackDuration(m_internalObject);
}

    /**
     * Get index of current track
     *
     * @return index of current track
     */
    public int getTrackIndex() {
        // -1 marks "no native object", because 0 is a valid track index.
        if (invalidObject()) {
            return -1;
        }
        return nativeGetTrackIndex(m_internalObject);        
    }
    
    /**
     *
     * Get track type: TYPE_VIDEO: video track, TYPE_AUDIO: audio track
     *
     * @return type of current track
     */
    public int getTrackType() {
        // -1 is outside both TYPE_VIDEO (0) and TYPE_AUDIO (1), so callers can tell a missing
        // object from an audio track.
        if (invalidObject()) {
            return -1;
        }
        return nativeGetTrackType(m_internalObject); 
    }

    /**
     *
     * Get transition at specified index
     *
     * @return transition Object at specified index
     */
    public XavEditTransition getTransition(int index) {
        if (invalidObject()) {
            return null;
        }
        return nativeGetTransition(m_internalObject, index);
    }


    /**
     * get volume of track
     *
     * @return volume
     */
    public int getVolume(){
        if(invalidObject()) {
            // 0 is returned when the native object is missing, indistinguishable from a real zero
            // volume.
            return 0;
        }
        return nativeGetVolume(m_internalObject);
    }

    /**
     *
     * Get Xavier zeus filter at specified index
     *
     * @return zeus filter at specified index
     */
    public XavZeusBaseFilter getZeusFilter(int index) {
        if(invalidObject()) {
            return null;
        }
        return nativeGetZeusFilter(m_internalObject, index);
    }

    /**
     *
     * Get specified Xavier zeus filter index
     *
     * @param filter The Xavier zeus filter
     * @return index: >= 0 : index in zeus filter array
     * -1: The filter is null, or other error
     */
    public int getZeusFilterIndex(XavZeusBaseFilter filter) {
        if (invalidObject()) {
            return -1;
        }

        // A wrapper whose native handle is null is treated like a null filter, so only a live
        // handle is ever looked up; both cases return -1, matching the index-not-found convention.
        if (filter == null || filter.isInternalObjectNull()) {
            return -1;
        }

        return nativeGetZeusFilterIndex(m_internalObject, filter.getInternalObject());
    }

    /**
     *
     * Get zeus filter count in current track
     *
     * @return zeus filter count in current track
     */
    public int getZeusFiltersCount() {
        if (invalidObject()) {
            return 0;
        }
        return nativeGetZeusFiltersCount(m_internalObject);
    }

    /**
     *
     * Insert whole video or audio file at the destination position in track
     *
     * @param sourceFilePath The source video or audio file to insert
     * @param destPos The destination position in current track
     * @return the inserted clip cursor instance
     */
    public XavEditClip insertClipAt(String sourceFilePath, long destPos) {
        // Whole-file insert passes start 0 and duration -1, and the -1 is forwarded unchanged to
        // the native insert; insertClip itself never checks it.
        return insertClip(sourceFilePath, 0L, -1L, destPos);
    }

    /**
     *
     * Add video or audio file to track
     *
     * @param sourceFilePath The source video or audio file to add
     * @param start clip start time
     * @param duration: clip's duration
     * @param dest_pos: The destination position in current track
     * @return the inserted clip cursor instance
     */
    public XavEditClip insertClip(String sourceFilePath, long start, long duration, long dest_pos) {
        if (invalidObject()) {
            return null;
        }

        if (sourceFilePath == null) {
            return null;
        }
        else if (sourceFilePath.isEmpty()) {
            return null;
        }

        return nativeInsertClip(m_internalObject, sourceFilePath, start, duration, dest_pos);
    }

    /**
     *
     * modify transition at specified index in current track
     *
     * @param index The transition index in current track
     * @param transFxId The transFxid (local config file name) , or (http url)
     * @return Is or not modify transition at specified index
     */
    public boolean modifyTransition(int index, String transFxId) {
        if (invalidObject()) {
            return false;
        }
        return nativeModifyTransition(m_internalObject, index, transFxId);
    }

    /**
     * Move a clip in current track
     *
     * @return track new duration
     */
    public long moveClip(int dest_pos, long clip_pos) {
        // -1 is returned when the track has no native object, which keeps it apart from a real
        // duration.
        if (invalidObject()) {
            return -1;
        }
        // dest_pos is an int while clip_pos is a long, and both are forwarded in that order.
        return nativeMoveClip(m_internalObject, dest_pos, clip_pos);
    }

    /**
     *
     * Remove transition at specified index in track
     *
     * @param index The transition index in current track
     * @return Is or not remove transition at specified index
     */
    public boolean removeTransition(int index) {
        if (invalidObject()) {
            return false;
        }
        return nativeRemoveTransition(m_internalObject, index);
    }

    /**
     *
     * Remove specified Xavier zeus filter at zeus filter array
     *
     * @param filter The Xavier zeus filter to be removed
     */
    public void removeZeusFilter(XavZeusBaseFilter filter) {
        if (invalidObject()) {
            return;
        }

        // Same guard as the lookup: a null filter or one without a native handle makes removal a
        // silent no-op, since this method reports no result.
        if (filter == null || filter.isInternalObjectNull()) {
            return;
        }

        // Filters are matched by native handle, not by Java wrapper identity.
        nativeRemoveZeusFilter(m_internalObject, filter.getInternalObject());
        return;
    }

    /**
     *
     * Set volume of current track
     *
     * @param value The volume value to be set
     */
    public void setVolume(int value){
        if(invalidObject()){
            return;
        }
        // The native boolean result is dropped, so callers get no failure signal.
        nativeSetVolume(m_internalObject,value);
    }


    /**
     *
     * Split the target clip at the specified position
     *
     * @param split_pos the split position in current track timebase to split at
     * @return Is or not split the target clip at specified position
     */
    public boolean splitClip(long split_pos) {
        if (invalidObject()) {
            return false;
        }
        return nativeSplitClip(m_internalObject, split_pos);
    }



    /**
     *
     * Add bitmap Object to track
     *
     * @param bitmap Image to add to track
     * @param startTime The start time in track
     * @param duration The duration of  bitmap object
     * @param centerX The bitmap X  position in the center
     * @param centerY The bitmap Y position in the center
     * @param degree The bitmap rotation degree
     * @return XavEditClip object
     */
    public XavEditClip addBitmap(Bitmap bitmap, long startTime, long duration, float centerX, float centerY, int degree) {
        if (invalidObject()) {
            return null;
        }
        // The bitmap is forwarded without a null check; centerX and centerY give its centre
        // position.
        return nativeAddBitmap(m_internalObject, bitmap, startTime, duration, centerX, centerY, degree);
    }


    public XavEditClip addImageSequence(String path, int width, int height, long startTime, float centerX,
                                            float centerY, float scaleX, float scaleY, int degree) {
        if (invalidObject()) {
            return null;
        }
        // Unlike addBitmap, there is no duration; width, height and scale are passed through
        // unchecked.
        return nativeAddImageSequence(m_internalObject, path, width, height, startTime, centerX,
                centerY, scaleX, scaleY, degree);
    }

    /**
     *
     * Add ByteBuffer object to track
     *
     * @param data ByteBuffer to add to track
     * @param w The width of byteBuffer data
     * @param h The height of byteBuffer data
     * @param format The format of byteBuffer data
     * @param startTime The start time in track to add
     * @param duration The duration of byteBuffer data
     * @param degree The rotation degree of ByteBuffer data
     * @return  XavEditClip object
     */
    public XavEditClip addObject(ByteBuffer data, int w, int h, int format, long startTime, long duration, float left, float top, int degree) {
        if (invalidObject()) {
            return null;
        }
        // The Java names left and top are sent into native parameters named centerX and centerY.
        return nativeAddObject(m_internalObject, data, w, h, format, startTime, duration, left, top, degree);
    }

    /**
     *
     * Add sticker to track
     *
     * @param path The sticker path to add to track
     * @param startTime The start time in track to add
     * @param duration The duration of sticker data
     * @param centerX The sticker X position in the center
     * @param centerY The sticker Y position in the center
     * @param scaleX The sticker X scale
     * @param scaleY The sticker Y scale
     * @return  XavEditClip object
     */
    public XavEditClip addSticker(String path, long startTime, long duration, float centerX, float centerY, float scaleX, float scaleY, int degree)
    {
        if (invalidObject()) {
            return null;
        }
        // The Java names centerX and centerY are sent into native parameters named left and top.
        return nativeAddSticker(m_internalObject, path, startTime, duration, centerX, centerY, scaleX, scaleY, degree);
    }
    
    /**
     *
     * Add sticker animation object to track
     *
     * @param animationId The local animation Id (in animation package name) , or url
     * @param duration The duration of animation object
     * @return XavEditFilter object
     */
    public XavEditFilter addStickerAnimation(String animationId, int duration){
        if (invalidObject()) {
            return null;
        }
        // Duration is an int here while other track durations are long.
        return nativeAddStickerAnimation(m_internalObject,animationId,duration);
    }

    /**
     *
     * Add  transition object  to track
     *
     * @param index The transition at  index  to add
     * @param transFxId The transFxid (local config file name) , or (http url)
     * @return XavEditTransition object
     */
    public XavEditTransition addTransition(int index, String transFxId) {
        if (invalidObject()) {
            return null;
        }
        // transFxId may be a local config file name or a URL, per the parameter description.
        return nativeAddTransition(m_internalObject, index, transFxId);
    }

    /**
     *
     * Append a Xavier zeus filter to zeus filter array
     *
     * @param filter The Xavier zeus filter to be appended at the end of zeus filter array
     * @return Is or not add Xavier zeus filter to zeus filter array
     */
    public boolean addZeusFilter(XavZeusBaseFilter filter) {
        if (invalidObject()) {
            return false;
        }
        // Rejects null or handle-less filters before appending, so the native array never receives
        // an empty handle.
        if (filter == null || filter.isInternalObjectNull()) {
            return false;
        }
        return nativeAddZeusFilter(m_internalObject, filter.getInternalObject());
    }

    /**
     *
     * Append video or audio file to track
     *
     * @param sourceFilePath The source video or audio file to append to track
     * @return The appended clip object in current track, null if failed
     */
    public XavEditClip appendClip(String sourceFilePath) {
        // Appends the whole source by delegating with start 0 and end -1; insertClipInRange then
        // hands both on to insertClip.
        return XavEditTrack.this.insertClipInRange(sourceFilePath, 0, -1);
    }

    /**
     * Insert video or audio file to track
     *
     * @param sourceFilePath The source video or audio file to insert to track
     * @param startTime      The insert start time in source
     * @param endTime        The end time in source
     * @return The inserted clip object in current track, null if failed
     */
    public XavEditClip insertClipInRange(String sourceFilePath, long startTime, long endTime) {
        // The range's length is insertClip's duration (an endTime below 0 keeps -1: to the end of
        // the source), and dest_pos -1 appends. Example: startTime 2000 and endTime 5000 reach the
        // native call as start 2000, duration 3000.
        return XavEditTrack.this.insertClip(sourceFilePath, startTime, endTime < 0 ? endTime : endTime - startTime, -1);
    }

    // ------------------------- Native functions -----------------------------

    // [Clip]
    private native boolean nativeClear(long obj);

    private native boolean nativeClearStickerAnimation(long obj);

    private native boolean nativeClearTransitions(long obj);

    private native void nativeClearZeusFilters(long obj);

    private native boolean nativeDeleteClip(long obj, int index);

    private native boolean nativeDeleteStickerAnimation(long obj, int index);

    private native boolean nativeDeleteTrackRange(long obj, long start, long duration, boolean closeGap);

    private native XavEditClip nativeDuplicateClip(long obj, int index);

    private native XavEditClip nativeFindClipByPosition(long obj, long position);

    private native XavEditClip nativeGetClipByIndex(long obj, int index);

    private native int nativeGetClipCount(long obj);

    private native long nativeGetTrackDuration(long obj);

    private native int nativeGetTrackIndex(long obj);

    private native int nativeGetTrackType(long obj);

    private native XavEditTransition nativeGetTransition(long obj, int index);

    /**
     * Static native call that still takes the instance handle.
     */
    private static native int nativeGetVolume(long obj);

    private native XavZeusBaseFilter nativeGetZeusFilter(long obj, int index);

    private native int nativeGetZeusFilterIndex(long obj, long filter);

    private native int nativeGetZeusFiltersCount(long obj);

    private native XavEditClip nativeInsertClip(long obj, String sourceFilePath, long start_pos, long duration, long dest_pos);

    private native boolean nativeModifyTransition(long obj, int index, String transFxId);

    private native long nativeMoveClip(long obj, int dest_pos, long clip_pos);

    private native boolean nativeRemoveTransition(long obj, int index);

    private native void nativeRemoveZeusFilter(long obj, long filter);

    private static native boolean nativeSetVolume(long obj,int value);

    private native boolean nativeSplitClip(long obj, long split_pos);


    // [Filter]
    private static native XavEditClip nativeAddBitmap(long obj, Bitmap bitmap, long startTime, long duration, float centerX, float centerY, int degree);
    private static native XavEditClip nativeAddImageSequence(long obj, String path, int width, int height, long startTime, float centerX,
                                                                 float centerY, float scaleX, float scaleY, int degree);
    private static native XavEditClip nativeAddObject(long obj, ByteBuffer data, int w, int h, int format, long startTime, long duration, float centerX, float centerY, int degree);
    private static native XavEditClip nativeAddSticker(long obj, String path, long startTime, long duration, float left, float top, float scaleX, float scaleY, int degree);
    private native XavEditFilter nativeAddStickerAnimation(long obj, String animationId, int duration);
    private native XavEditTransition nativeAddTransition(long obj, int index, String transFxId);
    private native boolean nativeAddZeusFilter(long obj, long filter);
}
