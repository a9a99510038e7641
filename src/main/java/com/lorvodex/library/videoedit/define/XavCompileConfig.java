/*
 * Groups the output settings for a compile: video and audio sub-configs, a metadata string and a
 * watermark placement. The no-argument constructor fills every field with a non-null object or an
 * empty string. It leaves the audio bitrate and video profile at zero, so both isValid checks fail
 * until defaultConfig instances are assigned or those fields are set.
 */
package com.lorvodex.library.videoedit.define;

public class XavCompileConfig {
    /// The video configuration.
    ///
    public VideoConfig videoConfig;

    /// The audio configuration.
    ///
    public AudioConfig audioConfig;

    /// Metadata of generated video file.
    ///
    public String metadata;

    public XavWatermarkPosition watermark;

    public XavCompileConfig() {
        videoConfig = new VideoConfig();
        audioConfig = new AudioConfig();
        metadata = "";
        watermark = new XavWatermarkPosition();
    }

    public static class AudioConfig {
        /// Audio bitrate.
        ///
        public int bitrate = 0;

        public AudioConfig() {
            bitrate = XavAVDef.AudioBitrate.Undefined;
        }

        /**
         * Starts from the Undefined constructor state and sets 128000 b/s, its only field, so the
         * result passes isValid.
         */
        public static AudioConfig defaultConfig() {
            AudioConfig config = new AudioConfig();
            config.bitrate = XavAVDef.AudioBitrate.BR_128KBPS;
            return config;
        }

        /**
         * Delegates to the fixed list in XavAVDef.AudioBitrate, so anything other than 64000,
         * 96000, 128000 or 192000 is rejected.
         */
        public boolean isValid() {
            return XavAVDef.AudioBitrate.isValid(bitrate);
        }
    }

    public static class VideoConfig {
        /// Video bitrate.
        ///
        public int bitrate = 0;
        /// The max side of output video.
        ///
        public int outputWideSide = 0;
        /// Video Profile
        ///
        public int videoProfile = 0;

        public VideoConfig() {
            bitrate = XavAVDef.AudioBitrate.Undefined;
        }

        /**
         * Sets profile to Baseline (1) and leaves bitrate and outputWideSide at zero, so the
         * result passes isValid: zero skips the side-length check and meets bitrate >= 0.
         */
        public static VideoConfig defaultConfig() {
            VideoConfig config = new VideoConfig();
            config.outputWideSide = 0;
            config.videoProfile = XavAVDef.VideoProfile.BaselineProfile;
            config.bitrate = XavAVDef.AudioBitrate.Undefined;

            return config;
        }

        /**
         * Checks run in order and return false at the first failure. Example: side 1080, profile
         * 2, bitrate 0 passes; side 200 fails on range; profile 0 fails even when the side is
         * fine.
         */
        public boolean isValid() {
            // outputWideSide应该在256和4096中间
            if (outputWideSide != 0) {
                if (outputWideSide < 256 || outputWideSide > 4096) {
                    return false;
                }
            }

            if (!XavAVDef.VideoProfile.isValid(videoProfile)) {
                return false;
            }

            // Only negative bitrates are rejected; there is no upper bound, and 0 is accepted.
            if (!(bitrate >= 0)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Non-static inner class, so creating one needs an enclosing XavCompileConfig instance, as the
     * outer constructor supplies.
     */
    public class XavWatermarkPosition {
        /// Resource path of watermark.
        ///
        public String resPath = "";
        /// Center position x of watermark.
        ///
        public float centerX = 0.4f;
        /// center position Y of watermark.
        ///
        public float centerY = 0.4f;
        /// Scale factor of watermark.
        ///
        public float scale = 1.0f;

        /**
         * Assigns the same values as the field initializers, so centre 0.4, 0.4 and scale 1.0 hold
         * either way.
         */
        public XavWatermarkPosition() {
            resPath = "";
            centerX = 0.4f;
            centerY = 0.4f;
            scale = 1.0f;
        }
    }
}
