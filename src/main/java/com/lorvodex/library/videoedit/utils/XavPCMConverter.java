/*
 * Holds a native converter for audio buffers from one sample rate and channel count to another. It
 * is created once in a constructor and then fed buffers through convert. Both constructors
 * validate the input and output formats before nativeInit. On any failure they leave the handle at
 * 0, which makes convert return null and destroy return false. The caller finishes with destroy.
 */
package com.lorvodex.library.videoedit.utils;

import android.util.Log;

import com.lorvodex.library.videoedit.define.XavAVDef;
import com.lorvodex.library.videoedit.define.XavDef;

import java.nio.ByteBuffer;

public class XavPCMConverter {
    private long internalObject;
    private String logTag;

    private native ByteBuffer nativeConvert(long internalObject, ByteBuffer srcBuffer, int inBytes);

    private native boolean nativeDestroy(long internalObject);

    private native long nativeInit(int inSampleRate, int inChannelCount, int outSampleRate, int outChannelCount);

    public XavPCMConverter(int inSampleRate, int inChannelCount, int outSampleRate, int outChannelCount) {
        this.logTag = "XavPCMConverter";
        this.internalObject = 0;
        // Input sample rate and channel count are checked first, output second. Both failures log
        // the same message, so the log does not say which side was rejected.
        if (XavAVDef.AudioSampleRate.isValid(inSampleRate) && XavAVDef.AudioChannelCount.isValid(inChannelCount)) {
            if (XavAVDef.AudioSampleRate.isValid(outSampleRate) && XavAVDef.AudioChannelCount.isValid(outChannelCount)) {
                this.internalObject = nativeInit(inSampleRate, inChannelCount, outSampleRate, outChannelCount);
            } else {
                Log.e(this.logTag, "Input params invalid");
                this.internalObject = 0;
            }
        } else {
            Log.e(this.logTag, "Input params invalid");
            this.internalObject = 0;
        }
    }

    @Deprecated
    public XavPCMConverter(XavDef.AudioConfiguration srcConfiguration, XavDef.AudioConfiguration destConfiguration) {
        this.logTag = "XavPCMConverter";
        this.internalObject = 0;
        // Null configurations are rejected before isValid is called on them, which would otherwise
        // throw.
        if (srcConfiguration == null || destConfiguration == null) {
            Log.e("XavPCMConverter", "Input params invalid");
            this.internalObject = 0;
        } else if (srcConfiguration.isValid() && destConfiguration.isValid()) {
            this.internalObject = nativeInit(srcConfiguration.sampleRate, srcConfiguration.channelCount, destConfiguration.sampleRate, destConfiguration.channelCount);
        } else {
            Log.e(this.logTag, "Input params invalid");
            this.internalObject = 0;
        }
    }

    /**
     * A null buffer is rejected before the handle check, so it logs even on a converter that never
     * initialized. inBytes is forwarded to native unchecked.
     */
    public ByteBuffer convert(ByteBuffer srcBuffer, int inBytes) {
        if (srcBuffer == null) {
            Log.e(this.logTag, "srcBuffer is null");
            return null;
        } else if (this.internalObject != 0) {
            return nativeConvert(this.internalObject, srcBuffer, inBytes);
        } else {
            Log.e(this.logTag, "Can not convert because internalObject = 0");
            return null;
        }
    }

    public boolean destroy() {
        if (this.internalObject != 0) {
            return nativeDestroy(this.internalObject);
        }
        Log.e(this.logTag, "Can not destroy this class");
        return false;
    }
}
