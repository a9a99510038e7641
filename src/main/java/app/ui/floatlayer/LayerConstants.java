/*
 * Shared values for floating layers: a log tag, a corner radius, a set of durations, padding and
 * margin sizes, and two packed colour ints marked @ColorInt; the class is abstract and holds only
 * static constants.
 */
package app.ui.floatlayer;

import androidx.annotation.ColorInt;

/**
 * 浮层的通用常量
 */
abstract public class LayerConstants {

    public static final String TAG = "FloatLayer";

    public static final int CORNER_RADIUS = 8;

    public static final int DURATION_SHORT = 200;

    public static final int DURATION_MEDIUM = 250;

    public static final int DURATION_LONG = 400;

    public static final int DURATION_XLONG = 600;

    public static final int DURATION_XXLONG = 700;

    public static final int DEFAULT_DURATION = 500;

    @ColorInt
    public static final int COLOR_MASK = 0xECFFFFFF;

    @ColorInt
    public static final int COLOR_ACCENT = 0xFFFF5468;

    public static final int PADDING_SMALL = 50;

    public static final int MARGIN_SMALL = 50;

}
