/*
 * Wraps a native audio extraction object behind a long handle. The constructor creates it from an
 * input path, filters and volume are applied through the handle, and extract writes an output file
 * for a time range with the requested sample rate, channel count and bitrate. Every public method
 * first checks that the handle is nonzero; if it is zero, the method logs and returns false or
 * null. So after a failed construction or after destroy, calls never reach native code.
 */
package com.lorvodex.library.videoedit.utils;

import android.util.Log;

import com.lorvodex.library.videoedit.XavEditFilter;
import com.lorvodex.library.videoedit.define.XavAVDef;
import com.lorvodex.library.videoedit.define.XavDef;

public class XavAudioExtractor {
    private String logTag = "XavAudioExtractor";
    /**
     * Native handle from nativeInit; stays 0 when the input path is null or empty, and destroy
     * resets it to 0.
     */
    private long internalObject = 0L;

    private native boolean nativeAddFilter(long internalObject, XavEditFilter filter);

    private native boolean nativeClearFilters(long internalObject);

    private native boolean nativeDestroy(long internalObject);

    private native boolean nativeExtractor(long internalObject, String outFilePath, long startTimeUs, long endTimeUs, int sampleRate, int channelCount, int bitrate);

    private native long nativeInit(String inFilePath);

    private native boolean nativeSetVolume(long internalObject, int volume);

    /**
     * An empty or null path leaves the handle at 0 and only logs, with no exception. Callers learn
     * of the failure only through the false or null returns of later calls.
     */
    public XavAudioExtractor(String inFilePath) {
        if (inFilePath == null || inFilePath.isEmpty()) {
            Log.e(this.logTag, "inFilePath is empty");
        } else {
            this.internalObject = nativeInit(inFilePath);
        }
    }

    /**
     * Checks run in a fixed order: handle, sample rate, channel count, then bitrate. The first
     * failure decides the logged message and the false return. The start and end times and the
     * output path go to the native call with no check here.
     */
    public boolean extract(String outFilePath, long startTimeUs, long endTimeUs, int sampleRate, int channelCount, int bitrate) {
        if (this.internalObject == 0) {
            Log.e(this.logTag, "Can not get this internalObject in extractor");
            return false;
        } else if (XavAVDef.AudioSampleRate.isValid(sampleRate)) {
            if (XavAVDef.AudioChannelCount.isValid(channelCount)) {
                // A non-positive bitrate is passed through to the native extractor unchecked
                if (XavAVDef.AudioBitrate.isValid(bitrate) || bitrate <= 0) {
                    return nativeExtractor(this.internalObject, outFilePath, startTimeUs, endTimeUs, sampleRate, channelCount, bitrate);
                }
                Log.e(this.logTag, "Audio output bitrate is invalid,. bitrate: " + bitrate);
                return false;
            }
            Log.e(this.logTag, "Audio output channel count is invalid. channel count: " + channelCount);
            return false;
        } else {
            Log.e(this.logTag, "Audio output sample rate is invalid, sample rate: " + sampleRate);
            return false;
        }
    }

    /**
     * Makes the same native call as extract, but the only check after the handle is
     * audioConfig.isValid. There is no separate bitrate rule here. A null audioConfig throws a
     * NullPointerException, because it is dereferenced after the handle check.
     */
    @Deprecated
    public boolean extractWithConfiguration(String outFilePath, long startTimeUs, long endTimeUs, XavDef.AudioConfiguration audioConfig) {
        if (this.internalObject == 0) {
            Log.e(this.logTag, "Can not get this internalObject in extractor");
            return false;
        } else if (audioConfig.isValid()) {
            return nativeExtractor(this.internalObject, outFilePath, startTimeUs, endTimeUs, audioConfig.sampleRate, audioConfig.channelCount, audioConfig.bitrate);
        } else {
            Log.e(this.logTag, "Sample rate is invalid, ");
            return false;
        }
    }

    /**
     * Destroy clears the handle, so a second call only logs and returns false without reaching
     * nativeDestroy again.
     */
    public boolean destroy() {
        if (this.internalObject == 0) {
            Log.e(this.logTag, "Can not destroy this class");
            return false;
        }
        // The field is cleared before the native call, so it reads 0 even if nativeDestroy reports
        // failure.
        long handle = this.internalObject;
        this.internalObject = 0L;
        return nativeDestroy(handle);
    }

    /**
     * The volume value is forwarded to native without any range check.
     */
    public boolean setVolume(int volume) {
        if (this.internalObject != 0) {
            return nativeSetVolume(this.internalObject, volume);
        }
        Log.e(this.logTag, "Can not create this class in set volume");
        return false;
    }

    public XavEditFilter addAudioFilter(String inAudioFilter) {
        if (this.internalObject == 0) {
            Log.e(this.logTag, "Can not create this class in addAudioFilter");
            return null;
        }
        // The filter is built on the Java side before it is attached. If nativeAddFilter refuses
        // it, it is destroyed here, because the caller never receives it.
        XavEditFilter filter = XavEditFilter.create(inAudioFilter);
        if (filter == null) {
            Log.e(this.logTag, "Filter is invalid");
            return null;
        } else if (nativeAddFilter(this.internalObject, filter)) {
            return filter;
        } else {
            Log.e(this.logTag, "Native add filter failed");
            filter.destroy();
            return null;
        }
    }

    public boolean clearFilters() {
        if (this.internalObject != 0) {
            return nativeClearFilters(this.internalObject);
        }
        Log.e(this.logTag, "Can not create this class in clearFilters");
        return false;
    }
}
