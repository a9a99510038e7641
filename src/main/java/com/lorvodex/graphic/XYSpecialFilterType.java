/*
 * Holds int codes for special filter kinds as public static constants, numbered 0 through 16 with
 * no gaps or repeats. The class keeps no state and has no behavior, so callers compare or pass
 * these values directly.
 */
package com.lorvodex.graphic;

public class XYSpecialFilterType {
    /**
     * Zero is also the default of any unset int field, so such a field reads as this NORMAL code
     * until assigned.
     */
    public static final int XHS_CONSUM_SPECIAL_FILTER_NORMAL = 0;
    public static final int XHS_CONSUM_SPECIAL_FILTER_3DLUT = 1;
    public static final int XHS_CONSUM_SPECIAL_FILTER_EDGEBURN = 2;
    public static final int XHS_CONSUM_SPECIAL_FILTER_TONECURVE = 3;
    public static final int XHS_CONSUM_SPECIAL_FILTER_METAL = 4;
    public static final int XHS_CONSUM_SPECIAL_FILTER_EDGE_TONE_METAL = 5;
    public static final int XHS_CONSUM_SPECIAL_FILTER_EDGE_METAL = 6;
    public static final int XHS_CONSUM_SPECIAL_FILTER_METAL_TONE = 7;
    public static final int XHS_CONSUM_SPECIAL_FILTER_NOISE = 8;
    public static final int XHS_CONSUM_SPECIAL_FILTER_THREE_LAYER = 9;
    public static final int XHS_CONSUM_SPECIAL_FILTER_FOUR_LAYER = 10;
    public static final int XHS_CONSUM_SPECIAL_FILTER_FIVE_LAYER = 11;
    public static final int XHS_CONSUM_SPECIAL_FILTER_SIX_LAYER = 12;
    public static final int XHS_CONSUM_SPECIAL_FILTER_FIVE_TWOBLEND = 13;
    public static final int XHS_CONSUM_SPECIAL_FILTER_FIVE_THREEBLEND = 14;
    public static final int XHS_CONSUM_SPECIAL_FILTER_FIVE_THREEBLEND_EDGE = 15;
    public static final int XHS_CONSUM_SPECIAL_FILTER_BLUR_SOFTLIGHT = 16;

    /**
     * Instances can be created but carry nothing, since only the static constants matter.
     */
    public XYSpecialFilterType() {
    }
}
