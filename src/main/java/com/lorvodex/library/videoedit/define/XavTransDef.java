/*
 * Constant names for video transitions, and the parameter keys and enum codes that configure them.
 * Each parameter class gives the string key under which a setting is passed; where the setting is
 * a choice, an enum's value field carries the integer code sent under that key.
 */
package com.lorvodex.library.videoedit.define;

public class XavTransDef {
    public static class TransFadeColorParams
    {
        /**
         * Fade colour choice: Black is code 0 and White is code 1, stored in value by the int
         * constructor.
         */
        public enum  EXavFadeColorMode
        {
            Black(0),
            White(1);

            public int value;
            EXavFadeColorMode() {
                value = 0;
            }
            EXavFadeColorMode(int value) {
                this.value = value;
            }
        }
        public final static String MODE = "mode";
    }

    public static class TransZoomBlurParams
    {
        /**
         * Zoom blur modes: None is 0, PushIn is 1 and PullAway is 2.
         */
        public enum EXavTransZoomBlurMode
        {
            None(0),
            PushIn(1),
            PullAway(2);

            public int value;
            EXavTransZoomBlurMode() {
                value = 0;
            }
            EXavTransZoomBlurMode(int value) {
                this.value = value;
            }
        }

        /**
         * This mode key is "radial_mode", not "mode" as for the fade colour, so the two keys
         * cannot be swapped.
         */
        public final static String MODE = "radial_mode";
    }

    public static class TransDirectionParams
    {
        public final static String DIRECTION = "direction";

        /**
         * Direction codes: None 0, Up 1, Left 2, Down 3, Right 4.
         */
        public enum EXavTransDirection
        {
            None(0),
            Up(1),
            Left(2),
            Down(3),
            Right(4);

            public int value;
            EXavTransDirection()
            {
                value = 0;
            }
            EXavTransDirection(int value)
            {
                this.value = value;
            }
        }
    }

    public static class RadialPushParams
    {
        /**
         * Same names and codes as the direction enum in TransDirectionParams, but a separate type,
         * so a constant of one cannot stand in for the other without going through value.
         */
        public enum EXavTransDirection
        {
            None(0),
            Up(1),
            Left(2),
            Down(3),
            Right(4);

            public int value;
            EXavTransDirection()
            {
                value = 0;
            }
            EXavTransDirection(int value)
            {
                this.value = value;
            }
        }

        /**
         * Radial push takes a direction code plus a blur radius and angle under these keys.
         */
        public final static String DIRECTION = "direction";
        public final static String BLUR_RADIUS = "radius";
        public final static String BLUR_ANGLE = "angle";
    }

    public static class TransFocusBlurParams
    {
        public final static String MAX_RADIUS = "max_radius";
    }


    /**
     * String identifiers for each video transition kind, all sharing the trans_v_ prefix.
     */
    public final static String ID_FADE_COLOR = "trans_v_fade_color";
    public final static String ID_VIDEO_PUSH = "trans_v_push";
    public final static String ID_VIDEO_SLIDE = "trans_v_slide";
    public final static String ID_VIDEO_FADE = "trans_v_fade";
    public final static String ID_VIDEO_WARP = "trans_v_warp";
    public final static String ID_VIDEO_BLOOM = "trans_v_blooms";
    public final static String ID_VIDEO_RADIAL_PUSH = "trans_v_radial_push";
    public final static String ID_VIDEO_FOCUS_BLUR = "trans_v_focus_blur";
    public final static String ID_VIDEO_ZOOM_BLUR = "trans_v_zoom_blur";
}
