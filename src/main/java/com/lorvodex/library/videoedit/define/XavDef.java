package com.lorvodex.library.videoedit.define;

public class XavDef {

    public static class CameraPosition {
        /// Back
        ///
        public static final int Back = 0;
        /// Front
        ///
        public static final int Front = 1;

    }

    public static class CaptureMode {
        /**
         * Video
         */
        public static final int VIDEO = 0;

        /**
         * Picture
         */
        public static final int PICTURE = 1;
    }

    /**
     * Bit flags meant to be ORed together; RECORD_ORIGINAL is zero, so it only means no flag is
     * set.
     */
    public static class CaptureFlags {
        /**
         *recorded video default effect：non-filter
         */
        public static final int RECORD_ORIGINAL = 0;

        /**
         * Front camera without mirror
         */
        public static final int FRONT_CAMERA_NO_MIRROR = 0x2;

        /**
         * Recorded videos default to bring up the default filter
         */
        public static final int RECORD_ATTACH_FILTER = 0x1;

        /**
         * Save the taken picture to a file
         */
        public static final int TAKE_PICTURE_SAVE_FILE = 0x10;

        /**
         * Insensitive to device orientation
         */
        public static final int INSENSITIVE_DEVICE_ORIENTATION = 0x20;
    }

    /**
     * Indexes that rise as the resolution falls; these are position codes, not pixel heights.
     */
    public static class CaptureResolution {
        public static final int V_1080P = 0;
        public static final int V_720P = 1;
        public static final int V_540P = 2;
        public static final int V_480P = 3;
    }

    public static class CaptureFlashMode {

        public static final int OFF = 0;
        public static final int ON = 1;
        public static final int AUTO = 2;
    }

    /**
     * Bit flags combined with OR; USED_WATERMARK uses bit 0x1000, leaving room between it and
     * FULL_I_FRAME.
     */
    public static class CompileFlags {
        /**Don't use hardware encoder*/
        public static final int DISABLE_HARDWARE_ENCODER = 0x1;
        /**Use a lower bitrate for encoding*/
        public static final int USED_LOWER_BITRATE = 0x2;
        /**Audio only output*/
        public static final int ONLY_OUTPUT_AUDIO = 0x4;
        /**Force keep resolution*/
        public static final int FORCE_KEEP_RESOLUTION = 0x8;
        /**Each frame is encoded as a complete key frame*/
        public static final int FULL_I_FRAME = 0x10;
        /**Watermark */
        public static final int USED_WATERMARK = 0x1000;
    }

    /**
     * Codes for aspect ratios; AR_FIT is zero, and 3x4 and 9x16 are the portrait forms of 4x3 and
     * 16x9.
     */
    public static class VideoAspectRatio {
        public static final int AR_FIT = 0x0;
        public static final int AR_1x1 = 0x1;
        public static final int AR_4x3 = 0x2;
        public static final int AR_3x4 = 0x3;
        public static final int AR_16x9 = 0x4;
        public static final int AR_9x16 = 0x5;
    }

    @Deprecated
    public static class AudioConfiguration {
        public int channelCount = 0;
        public int sampleRate = 0;
        public int bitrate = 0;

        /**
         * Defaults of stereo, 44.1 kHz and 128 kb/s all pass isValid.
         */
        public AudioConfiguration() {
            channelCount = XavAVDef.AudioChannelCount.Stereo;
            sampleRate = XavAVDef.AudioSampleRate.SR_44100HZ;
            bitrate = XavAVDef.AudioBitrate.BR_128KBPS;
        }

        /**
         * All three fields must pass; a single Undefined value makes the whole config invalid.
         */
        public boolean isValid() {
            return XavAVDef.AudioSampleRate.isValid(sampleRate)
                    && XavAVDef.AudioChannelCount.isValid(channelCount)
                    && XavAVDef.AudioBitrate.isValid(bitrate);
        }
    }
}
