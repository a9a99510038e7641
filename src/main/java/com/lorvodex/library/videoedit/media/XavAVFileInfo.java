package com.lorvodex.library.videoedit.media;

import java.util.HashMap;
import java.util.Map;

public class XavAVFileInfo {

    /**
     * Constants whose meaning is defined by the native side.
     */
    public static class MagicValues {
        public final static int firstMagic = 27;
        public final static int secondMagic = 173;
        public final static int thirdMagic = 86018;
    }

    /**
     * Status constants; -1 is reserved for an unknown status.
     */
    public static class StatusCodes {
        public final static int zero = 0;
        public final static int one = 1;
        public final static int two = 2;

        public final static int unknown = -1;
    }

    public int fileType;

    public long duration;
    public long dataRate;

    public Map<String, String> metadataMap = new HashMap<String, String>();

    public int videoStreamCount;
    public int videoCodeId;
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    /** Frame rate fps. */
    public float frameRate;
    /** Display orientation of the file in degrees. */
    public int rotate;

    public int audioStreamCount;
    public int audioCodeId;
    public int sampleRate;
    public long audioBitrate;
    public int channelCount;

    /**
     * Alias entries share a value but still take an ordinal. From SMPTE431 on, the ordinal is one
     * higher than the value: SMPTE431 has value 11 at ordinal 12.
     */
    public enum ColorPrimaries {
        EXavCOL_PRI_RESERVED0(0),
        EXavCOL_PRI_BT709(1),
        EXavCOL_PRI_UNSPECIFIED(2),
        EXavCOL_PRI_RESERVED(3),
        EXavCOL_PRI_BT470M(4),
        EXavCOL_PRI_BT470BG(5),
        EXavCOL_PRI_SMPTE170M(6),
        EXavCOL_PRI_SMPTE240M(7),
        EXavCOL_PRI_FILM(8),
        EXavCOL_PRI_BT2020(9),
        EXavCOL_PRI_SMPTE428(10),
        EXavCOL_PRI_SMPTEST428_1(EXavCOL_PRI_SMPTE428.value),
        EXavCOL_PRI_SMPTE431(11),
        EXavCOL_PRI_SMPTE432(12),
        EXavCOL_PRI_JEDEC_P22(13),
        EXavCOL_PRI_NB(14);

        private int value;

        private ColorPrimaries(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Two aliases shift ordinals. ARIB_STD_B67 has value 18 but ordinal 20, so never index by
     * value.
     */
    public enum TransferCharacteristic {
        EXavCOL_TRC_RESERVED0(0),
        EXavCOL_TRC_BT709(1), // also ITU-R BT1361
        EXavCOL_TRC_UNSPECIFIED(2),
        EXavCOL_TRC_RESERVED(3),
        EXavCOL_TRC_GAMMA22(4), // also ITU-R BT470M / ITU-R BT1700 625 PAL & SECAM
        EXavCOL_TRC_GAMMA28(5), // also ITU-R BT470BG
        EXavCOL_TRC_SMPTE170M(6), // also ITU-R BT601-6 525 or 625 / ITU-R BT1358 525 or 625 / ITU-R BT1700 NTSC
        EXavCOL_TRC_SMPTE240M(7),
        EXavCOL_TRC_LINEAR(8), // "Linear transfer characteristics"
        EXavCOL_TRC_LOG(9), // "Logarithmic transfer characteristic (100:1 range)"
        EXavCOL_TRC_LOG_SQRT(10), // "Logarithmic transfer characteristic (100 * Sqrt(10) : 1 range)"
        EXavCOL_TRC_IEC61966_2_4(11), // IEC 61966-2-4
        EXavCOL_TRC_BT1361_ECG(12), // ITU-R BT1361 Extended Colour Gamut
        EXavCOL_TRC_IEC61966_2_1(13), // IEC 61966-2-1 (sRGB or sYCC)
        EXavCOL_TRC_BT2020_10(14), // ITU-R BT2020 for 10 bit system
        EXavCOL_TRC_BT2020_12(15), // ITU-R BT2020 for 12 bit system
        EXavCOL_TRC_SMPTE2084(16), // SMPTE ST 2084 for 10-, 12-, 14- and 16-bit systems
        EXavCOL_TRC_SMPTEST2084(EXavCOL_TRC_SMPTE2084.value),
        EXavCOL_TRC_SMPTE428(17), // SMPTE ST 428-1
        EXavCOL_TRC_SMPTEST428_1(EXavCOL_TRC_SMPTE428.value),
        EXavCOL_TRC_ARIB_STD_B67(18), // ARIB STD-B67, known as "Hybrid log-gamma"
        EXavCOL_TRC_NB(19);

        private int value;

        private TransferCharacteristic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The YCOCG alias shifts later ordinals by one. ICTCP has value 14 at ordinal 15.
     */
    public enum ColorSpace {
        EXavCOL_SPC_RGB(0), // Order of coefficients is actually GBR, also IEC 61966-2-1 (sRGB), YZX and ST 428-1
        EXavCOL_SPC_BT709(1), // also ITU-R BT1361 / IEC 61966-2-4 xvYCC709 / SMPTE RP177 Annex B
        EXavCOL_SPC_UNSPECIFIED(2),
        EXavCOL_SPC_RESERVED(3), // reserved for future use by ITU-T and ISO/IEC just like 15-255 are
        EXavCOL_SPC_FCC(4), // FCC Title 47 Code of Federal Regulations 73.682 (a)(20)
        EXavCOL_SPC_BT470BG(5), // also ITU-R BT601-6 625 / ITU-R BT1358 625 / ITU-R BT1700 625 PAL & SECAM / IEC 61966-2-4 xvYCC601
        EXavCOL_SPC_SMPTE170M(6), // also ITU-R BT601-6 525 or 625 / ITU-R BT1358 525 or 625 / ITU-R BT1700 NTSC / functionally identical to above
        EXavCOL_SPC_SMPTE240M(7), // derived from 170M primaries and D65 white point, 170M is derived from BT470 System M's primaries
        EXavCOL_SPC_YCGCO(8), // used by Dirac / VC-2 and H.264 FRext, see ITU-T SG16
        EXavCOL_SPC_YCOCG(EXavCOL_SPC_YCGCO.value),
        EXavCOL_SPC_BT2020_NCL(9), // ITU-R BT2020 non-constant luminance system
        EXavCOL_SPC_BT2020_CL(10), // ITU-R BT2020 constant luminance system
        EXavCOL_SPC_SMPTE2085(11), // SMPTE 2085, Y'D'zD'x
        EXavCOL_SPC_CHROMA_DERIVED_NCL(12), // Chromaticity-derived non-constant luminance system
        EXavCOL_SPC_CHROMA_DERIVED_CL(13), // Chromaticity-derived constant luminance system
        EXavCOL_SPC_ICTCP(14), // ITU-R BT.2100-0, ICtCp
        EXavCOL_SPC_NB(15);

        private int value;

        private ColorSpace(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * There are no aliases here, so ordinal and value coincide for every entry.
     */
    public enum ColorRange {
        EXavCOL_RANGE_UNSPECIFIED(0),
        EXavCOL_RANGE_MPEG(1), // the normal 219*2^(n-8) "MPEG" YUV ranges
        EXavCOL_RANGE_JPEG(2), // the normal     2^n-1   "JPEG" YUV ranges
        EXavCOL_RANGE_NB(3);

        private int value;

        private ColorRange(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * These stay null until the native setters run, so readers must allow null.
     */
    public ColorPrimaries colorPrimaries;
    public ColorRange colorRange;
    public ColorSpace colorSpace;
    public TransferCharacteristic transferCharacteristic;
    /**
     * call by native.
     */
    private void SetMetadataMap(String key, String value) {
        // A repeated key overwrites the earlier value.
        metadataMap.put(key, value);
    }

    /**
     * call by native.
     */
    private void setColorPrimaries(int ordinal) {
        // This indexes by declaration position, not by getValue(). The native caller must pass the
        // ordinal, and an index outside 0..14 throws ArrayIndexOutOfBoundsException.
        colorPrimaries = ColorPrimaries.values()[ordinal];
    }

    /**
     * call by native.
     */
    private void setColorRange(int ordinal) {
        // Indexes by ordinal. Valid indices are 0..3, and any other value throws.
        colorRange = ColorRange.values()[ordinal];
    }

    /**
     * call by native.
     */
    private void setColorSpace(int ordinal) {
        // Indexes by ordinal. Valid indices are 0..15, and any other value throws.
        colorSpace = ColorSpace.values()[ordinal];
    }

    /**
     * call by native.
     */
    private void setTransferCharacteristic(int ordinal) {
        // Indexes by ordinal. Valid indices are 0..19, and any other value throws.
        transferCharacteristic = TransferCharacteristic.values()[ordinal];
    }
}
