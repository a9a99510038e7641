/*
 * Defines integer codes for audio and video encoding settings, one nested class per setting, each
 * with a static isValid that accepts only that class's listed non-zero codes. Every group also
 * defines Undefined = 0, which isValid always rejects, so a setting left at zero fails until it is
 * filled in. XavCompileConfig and XavDef call these checks to validate their own fields.
 */
package com.lorvodex.library.videoedit.define;

public class XavAVDef {
    /**
     * Top-level Undefined repeats the zero that every nested group uses for its own Undefined.
     */
    public static final int Undefined = 0;

    public static class AudioBitrate {
        /// Undefined value
        ///
        public static final int Undefined = 0;
        /// 64Kb/s
        ///
        public static final int BR_64KBPS = 64000;
        /// 96Kb/s
        ///
        public static final int BR_96KBPS = 96000;
        /// 128Kb/s
        ///
        public static final int BR_128KBPS = 128000;
        /// 192Kb/s
        ///
        public static final int BR_192KBPS = 192000;

        /**
         * Compares against four exact bit-per-second values, so 128000 passes but 128 (kb/s rather
         * than b/s) or a near value like 100000 fails, and Undefined (0) fails too.
         */
        public static boolean isValid(int audioBR) {
            if (audioBR == BR_64KBPS || audioBR == BR_96KBPS
                    || audioBR == BR_128KBPS || audioBR == BR_192KBPS) {
                return true;
            }

            return false;
        }
    }

    public static class AudioSampleRate {
        /// Undefined value
        ///
        public static final int Undefined = 0;
        /// 16KHz
        ///
        public static final int SR_16000HZ = 16000;
        /// 22.05KHz
        ///
        public static final int SR_22050HZ = 22050;
        /// 44.1KHz
        ///
        public static final int SR_44100HZ = 44100;
        /// 48KHz
        ///
        public static final int SR_48000HZ = 48000;

        /**
         * Exact match on Hz values: 44100 passes, while 44, 44000 and 0 (Undefined) all fail.
         */
        public static boolean isValid(int audioSampleRate) {
            if (audioSampleRate == SR_16000HZ || audioSampleRate == SR_22050HZ
                    || audioSampleRate == SR_44100HZ || audioSampleRate == SR_48000HZ) {
                return true;
            }

            return false;
        }
    }

    public static class AudioChannelCount {
        /// Undefined value
        ///
        public static final int Undefined = 0;
        /// Mono
        ///
        public static final int Mono = 1;
        /// Stereo
        ///
        public static final int Stereo = 2;

        /**
         * Only 1 or 2 pass; 0 (Undefined) and any count above 2 fail.
         */
        public static boolean isValid(int tAudioChannelCout) {
            if (tAudioChannelCout == Mono || tAudioChannelCout == Stereo) {
                return true;
            }

            return false;

        }
    }

    public static class VideoFPS {
        /// Undefined value
        ///
        public static final int Undefined = 0;
        /// 24fps
        ///
        public static final int FPS_24 = 24;
        /// 25fps
        ///
        public static final int FPS_25 = 25;
        /// 30fps
        ///
        public static final int FPS_30 = 30;

        /**
         * Only the whole rates 24, 25 and 30 pass; for example 60 or 0 fails.
         */
        public static boolean isValid(int fps) {
            if (fps == FPS_24 || fps == FPS_25
                    || fps == FPS_30) {
                return true;
            }

            return false;
        }
    }

    public static class VideoProfile {
        /// Undefined value
        ///
        public static final int Undefined = 0;
        /// Baseline
        ///
        public static final int BaselineProfile = 1;
        /// Main
        ///
        public static final int MainProfile = 2;
        /// High
        ///
        public static final int HighProfile = 3;

        /**
         * Profiles are small ordinals rather than rates: 1 to 3 pass, and 0 (Undefined) or 4 fail.
         */
        public static boolean isValid(int videoProfile) {
            if (videoProfile == BaselineProfile || videoProfile == MainProfile
                    || videoProfile == HighProfile) {
                return true;
            }

            return false;
        }
    }
}
