/*
 * Collects string constants that name effects and their parameter keys, plus enums that give
 * integer codes for some enumerated parameter values. The top-level ID_ constants all start with
 * fx_v_ and the two AUDIO_ID_ ones with fx_a_, while each nested Fx...Params class holds the keys
 * for one effect. There are no methods and no state. Many classes repeat the same literal, such as
 * "intensity" or "radius", so the class name, not the string, tells which effect a key belongs to.
 * Because these are compile-time String constants, Java copies them into the classes that use
 * them, and changing a literal means recompiling those classes.
 */
package com.lorvodex.library.videoedit.define;

/**
 *all string key & string value of params
 */
public class XavFilterDef {

    /**
     * A plain word rather than an fx_ identifier, so it differs from every ID_ and AUDIO_ID_ value
     * listed here.
     */
    public static final String NONE = "none";

    /**
     * Constant names and literals do not always match: ID_SPECIAL_FILTER holds fx_v_more_layer and
     * ID_FULL_SCREEN_EFFECT holds fx_v_movie_sticker, so trace an effect by its literal.
     */
    public static final String ID_SENSETIME = "fx_v_sensetime";
    public static final String ID_LUT_3D = "fx_v_lut_3d";
    public static final String ID_BLACK_WHITE = "fx_v_black_white";
    public static final String ID_BLEND = "fx_v_blend";
    public static final String ID_SPECIAL_FILTER = "fx_v_more_layer";
    public static final String ID_EXTRA_SOURCE = "fx_v_extra_layer";
    public static final String ID_VIDEO_STICKER = "fx_v_video_transform_sticker";
    public static final String ID_CROP_FRAME = "fx_v_crop_frame";
    public static final String ID_FLIP = "fx_v_flip";
    public static final String ID_TRANSFORM_STICKER = "fx_v_transform_sticker";
    public static final String ID_FULL_SCREEN_EFFECT = "fx_v_movie_sticker";
    public static final String ID_ANIMATION_V = "fx_v_animationv";
    public static final String ID_OPACITY = "fx_v_opacity";
    public static final String ID_TRANSFORM2D = "fx_v_transform2d";
    public static final String ID_ATTRIBUTES_FX = "fx_v_attributes";

    /**
     * Audio identifiers use the fx_a_ prefix instead of fx_v_, which keeps them distinct from
     * every video identifier above.
     */
    public static final String AUDIO_ID_PITCH = "fx_a_pitch";
    public static final String AUDIO_ID_ENHANCER = "fx_a_enhancer";

    /**
     * Ten keys, one per colour adjustment, each literal equal to the lower-case constant name.
     */
    public static class FxColorAdjustmentParams {
        public static final String BRIGHTNESS = "brightness";
        public static final String CONTRAST = "contrast";
        public static final String EXPOSURE = "exposure";
        public static final String GAMMA = "gamma";
        public static final String SATURATION = "saturation";
        public static final String TINT = "tint";
        public static final String TEMPERATURE = "temperature";
        public static final String SHADOW = "shadow";
        public static final String HIGHLIGHT = "highlight";
        public static final String HUE = "hue";
    }

    /**
     * Keys come in eight numbered slots: for slot n there are original_color_r_n, _g_n and _b_n,
     * and matching replaced_color_r_n, _g_n and _b_n.
     */
    public static class FxColorReplaceVParams {
        public static final String PREMULTIPLY = "premultiply";
        /**
         * The key literal is replace_count, not the constant name; slots run only from 1 to 8, so
         * a count above 8 has no keys here to go with it.
         */
        public static final String COUNT = "replace_count";

        /**
         * Red, green and blue keys share a slot number; slot 3, for example, uses
         * original_color_r_3, original_color_g_3 and original_color_b_3 together.
         */
        public static final String ORIGIN_RED_1 = "original_color_r_1";
        public static final String ORIGIN_RED_2 = "original_color_r_2";
        public static final String ORIGIN_RED_3 = "original_color_r_3";
        public static final String ORIGIN_RED_4 = "original_color_r_4";
        public static final String ORIGIN_RED_5 = "original_color_r_5";
        public static final String ORIGIN_RED_6 = "original_color_r_6";
        public static final String ORIGIN_RED_7 = "original_color_r_7";
        public static final String ORIGIN_RED_8 = "original_color_r_8";
        public static final String ORIGIN_GREEN_1 = "original_color_g_1";
        public static final String ORIGIN_GREEN_2 = "original_color_g_2";
        public static final String ORIGIN_GREEN_3 = "original_color_g_3";
        public static final String ORIGIN_GREEN_4 = "original_color_g_4";
        public static final String ORIGIN_GREEN_5 = "original_color_g_5";
        public static final String ORIGIN_GREEN_6 = "original_color_g_6";
        public static final String ORIGIN_GREEN_7 = "original_color_g_7";
        public static final String ORIGIN_GREEN_8 = "original_color_g_8";
        public static final String ORIGIN_BLUE_1 = "original_color_b_1";
        public static final String ORIGIN_BLUE_2 = "original_color_b_2";
        public static final String ORIGIN_BLUE_3 = "original_color_b_3";
        public static final String ORIGIN_BLUE_4 = "original_color_b_4";
        public static final String ORIGIN_BLUE_5 = "original_color_b_5";
        public static final String ORIGIN_BLUE_6 = "original_color_b_6";
        public static final String ORIGIN_BLUE_7 = "original_color_b_7";
        public static final String ORIGIN_BLUE_8 = "original_color_b_8";

        /**
         * The replaced_color keys mirror the original_color keys slot for slot, so slot 3's
         * replacement is replaced_color_r_3, _g_3 and _b_3.
         */
        public static final String REPLACE_RED_1 = "replaced_color_r_1";
        public static final String REPLACE_RED_2 = "replaced_color_r_2";
        public static final String REPLACE_RED_3 = "replaced_color_r_3";
        public static final String REPLACE_RED_4 = "replaced_color_r_4";
        public static final String REPLACE_RED_5 = "replaced_color_r_5";
        public static final String REPLACE_RED_6 = "replaced_color_r_6";
        public static final String REPLACE_RED_7 = "replaced_color_r_7";
        public static final String REPLACE_RED_8 = "replaced_color_r_8";
        public static final String REPLACE_GREEN_1 = "replaced_color_g_1";
        public static final String REPLACE_GREEN_2 = "replaced_color_g_2";
        public static final String REPLACE_GREEN_3 = "replaced_color_g_3";
        public static final String REPLACE_GREEN_4 = "replaced_color_g_4";
        public static final String REPLACE_GREEN_5 = "replaced_color_g_5";
        public static final String REPLACE_GREEN_6 = "replaced_color_g_6";
        public static final String REPLACE_GREEN_7 = "replaced_color_g_7";
        public static final String REPLACE_GREEN_8 = "replaced_color_g_8";
        public static final String REPLACE_BLUE_1 = "replaced_color_b_1";
        public static final String REPLACE_BLUE_2 = "replaced_color_b_2";
        public static final String REPLACE_BLUE_3 = "replaced_color_b_3";
        public static final String REPLACE_BLUE_4 = "replaced_color_b_4";
        public static final String REPLACE_BLUE_5 = "replaced_color_b_5";
        public static final String REPLACE_BLUE_6 = "replaced_color_b_6";
        public static final String REPLACE_BLUE_7 = "replaced_color_b_7";
        public static final String REPLACE_BLUE_8 = "replaced_color_b_8";

    }

    /**
     * FxFocusBlurParams, FxGaussBlurParams and FxFastBlurParams each hold only the literal radius,
     * and FxMotionBlurParams adds angle, so one key string serves four blur classes.
     */
    public static class FxFocusBlurParams {
        public static final String RADIUS = "radius";
    }

    public static class FxMotionBlurParams {
        public static final String ANGLE = "angle";
        public static final String RADIUS = "radius";
    }

    public static class FxGaussBlurParams {
        public static final String RADIUS = "radius";
    }

    public static class FxFastBlurParams {
        public static final String RADIUS = "radius";
    }

    /**
     * The same translation_x, translation_y, rotation_angle, scale_x and scale_y literals reappear
     * in FxExtraSourceParams, FxImageMaskParams and the sticker classes below.
     */
    public static class FxTransform2DParams {
        public static final String TRANSLATION_X = "translation_x";
        public static final String TRANSLATION_Y = "translation_y";
        public static final String ROTATION_ANGLE = "rotation_angle";
        public static final String SCALE_X = "scale_x";
        public static final String SCALE_Y = "scale_y";
    }

    /**
     * RESOURCE_PATH is lookup_res_path, not the res_path literal used by the blend, noise,
     * image-mask and full-screen classes.
     */
    public static class FxLut3DParams {
        public static final String INTENSITY = "intensity";
        public static final String RESOURCE_PATH = "lookup_res_path";
        public static final String MODE = "mode";
    }

    /**
     * Keys carry a wiggle_ prefix, so they differ from the plain angle key of FxMotionBlurParams.
     */
    public static class FxWiggleParams {
        public static final String SPEED = "wiggle_speed";
        public static final String ANGLE = "wiggle_angle";
    }

    public static class FxScaleParams {
        public static final String SCALE_MODE = "scale_mode";
        public static final String INIT_SCALE_VALUE = "init_scale_value";
        public static final String SCALE_VALUE = "scale_value";
    }

    /**
     * Five numbered path keys, layer_path1 to layer_path5, sit beside a total intensity and a main
     * type; there is no key for a sixth path.
     */
    public static class FxSpecialFilterParams {
        public static final String TOTAL_INTENSITY = "layer_total_intensity";
        public static final String SPECIAL_MAIN_TYPE = "layer_main_type";
        public static final String RESOURCE_PATH1 = "layer_path1";
        public static final String RESOURCE_PATH2 = "layer_path2";
        public static final String RESOURCE_PATH3 = "layer_path3";
        public static final String RESOURCE_PATH4 = "layer_path4";
        public static final String RESOURCE_PATH5 = "layer_path5";
    }

    /**
     * CONTRAST maps to contrastGrain, in camel case unlike most keys here, so the exact literal
     * matters.
     */
    public static class FxGrainParams {
        public static final String INTENSITY = "intensity";
        public static final String CONTRAST = "contrastGrain";
    }

    public static class FxVignetteParams {
        public static final String INTENSITY = "intensity";
    }

    /**
     * Keys here are camelCase (angleView, centerX), unlike the snake_case keys of most other
     * classes.
     */
    public static class FxVignetteAeParams {
        public static final String ANGLE_VIEW = "angleView";
        public static final String AMOUNT = "amount";
        public static final String VIGNETTE_RANGE = "vignetteRange";
        public static final String PIN_HIGHTLIGHTS = "pinHighlights";
        public static final String CENTER_X = "centerX";
        public static final String CENTER_Y = "centerY";
    }

    /**
     * OPACITY_MODE is the key, and EXavOpacityMode in this class lists the integer codes 0 to 2.
     */
    public static class FxOpacityParams {
        public static final String OPACITY = "opacity";
        public static final String OPACITY_MODE = "opacity_mode";

        /**
         * Each constant passes an explicit code: 0 for fade-in, 1 for fade-out and 2 for constant,
         * which here equals its ordinal.
         */
        public enum EXavOpacityMode {
            Opacity_FadeIn(0),
            Opacity_FadeOut(1),
            Opacity_Constant(2);

            /**
             * Starts at -1; the int constructor replaces it, so a constant declared with an
             * argument reads the code it was given.
             */
            public int value = -1;

            EXavOpacityMode(int value) {
                this.value = value;
            }

            EXavOpacityMode(){}

        }

    }

    /**
     * BLEND_MODE, INTENSITY and RES_PATH are the keys, and the blend modes themselves are listed
     * in EXavBlendMode.
     */
    public static class FxBlendParams {
        public static final String BLEND_MODE = "blend_mode";
        public static final String INTENSITY = "intensity";
        public static final String RES_PATH = "res_path";

        /**
         * Gives no explicit codes, so each mode's only number is its ordinal: Normal is 0,
         * Multiply 2, Overlay 11 and None 29, and inserting or moving a constant shifts every
         * later ordinal.
         */
        public enum EXavBlendMode {

            EXavBlendModeNormal,
            EXavBlendModeDarken,
            EXavBlendModeMultiply,
            EXavBlendModeColorBurn,
            EXavBlendModeLinearBurn,
            EXavBlendModeDarkerColor,
            EXavBlendModeLighten,
            EXavBlendModeScreen,
            EXavBlendModeColorDodge,
            EXavBlendModeLinearDodge,
            EXavBlendModeLighterColor,
            EXavBlendModeOverlay,
            EXavBlendModeSoftLight,
            EXavBlendModeHardLight,
            EXavBlendModeVividLight,
            EXavBlendModeLinearLight,
            EXavBlendModePinLight,
            EXavBlendModeHardMix,
            EXavBlendModeDifference,
            EXavBlendModeExclusion,
            EXavBlendModeSubtract,
            EXavBlendModeDivide,
            EXavBlendModeHue,
            EXavBlendModeSaturation,
            EXavBlendModeColor,
            EXavBlendModeLuminosity,
            EXavBlendModeMask,
            EXavBlendModeSourceOver,
            EXavBlendModeAdd,
            /**
             * None is the last of 30 constants, so its ordinal is 29, not the 0 or -1 that the
             * None entries of the flip and mirror enums carry.
             */
            EXavBlendModeNone,
        }

    }

    public static class FxExtraSourceParams {
        public static final String ENABLE_TRANSFORM2D = "enable_transfrom2d";
        public static final String TRANSLATION_X = "translation_x";
        public static final String TRANSLATION_Y = "translation_y";

        public static final String ROTATION_ANGLE = "rotation_angle";

        public static final String SCALE_X = "scale_x";
        public static final String SCALE_Y = "scale_y";

        /**
         * The key literal is gpu_extra_filter_index, which does not follow the constant name.
         */
        public static final String EXTRA_SOURCE_INDEX = "gpu_extra_filter_index";
    }

    /**
     * Three shift keys, one for each of the red, green and blue channels.
     */
    public static class FxDispersionParams {
        public static final String RED_SHIFT = "red_shift";
        public static final String GREEN_SHIFT = "green_shift";
        public static final String BLUE_SHIFT = "blue_shift";
    }

    public static class FxAudioPitchParams {
        public static final String PITCH = "pitch";
    }

    /**
     * Two enable keys, enable_agc and enable_ns, each have one companion key: agc_dbfs and
     * ns_policy.
     */
    public static class FxAudioApmParams {
        public static final String ENABLE_GAIN_CONTROL = "enable_agc";
        public static final String AGC_DBFS = "agc_dbfs";

        public static final String ENABLE_NOISE_SUPPRESSION = "enable_ns";
        public static final String NS_POLICY = "ns_policy";
    }

    public static class FxGlitchParams {
        public static final String INTENSITY = "intensity";
    }

    public static class FxGreyParams {
        public static final String GREY_MODE = "grey_mode";
    }

    /**
     * Three boxes, each with a top and a bottom y key, plus split_mode; box n uses box_n_top_y and
     * box_n_bottom_y.
     */
    public static class FxBlack3Params {
        public static final String SPLIT_MODE = "split_mode";
        public static final String BOX_1_TOP_Y = "box_1_top_y";
        public static final String BOX_1_BOTTOM_Y = "box_1_bottom_y";
        public static final String BOX_2_TOP_Y = "box_2_top_y";
        public static final String BOX_2_BOTTOM_Y = "box_2_bottom_y";
        public static final String BOX_3_TOP_Y = "box_3_top_y";
        public static final String BOX_3_BOTTOM_Y = "box_3_bottom_y";
    }

    public static class FxSharpenParams {
        public static final String INTENSITY = "intensity";
    }

    public static class FxClarityParams {
        public static final String INTENSITY = "intensity";
    }


    public static class FxTurbulentNoiseParams {
        public static final String INTENSITY = "intensity";
        public static final String RES_PATH = "res_path";
    }


    /**
     * The crop is given as two keys, crop_num and crop_den, rather than as one ratio string.
     */
    public static class FxCropParams {
        public static final String NUMERATOR = "crop_num";
        public static final String DENOMINATOR = "crop_den";
    }


    /**
     * Codes are 1, 2 and 4, so they differ from the ordinals 0, 1 and 2; convert with value, not
     * ordinal(). For example, AspectCrop has value 2 but ordinal 1.
     */
    public enum EXavEffectROIMode {
        AspectFit(1),  // filter effect and video params are not changed
        AspectCrop(2), // keep video aspect ratio, crop video partly and full screen show
        Stretch(4);

        /**
         * Starts at -1 and is replaced by the int constructor for all three constants.
         */
        public int value = -1;

        private EXavEffectROIMode(int value) {
            this.value = value;
        }

        EXavEffectROIMode() {
        }

    }

    /**
     * Holds the orientation key together with the EXavFlipOrientation codes.
     */
    public static class FxFlipParams {
        public static final String ORIENTATION = "orientation";

        public enum EXavFlipOrientation {
            /**
             * None carries -1, the same number as the field's starting value, while Horizontal and
             * Vertical take 0 and 1, so each value is one less than its ordinal.
             */
            None(-1),
            Horizontal(0),
            Vertical(1);

            public int value = -1;

            EXavFlipOrientation(int value) {
                this.value = value;
            }

            EXavFlipOrientation() {
            }

        }

    }


    public static class FxMirrorParams {
        public static final String MODE = "mirror_mode";

        public enum EXavMirrorMode {
            /**
             * Same pattern as flip: None is -1 and the rest count up from 0, so Left_Right_Up_Down
             * has value 2 and ordinal 3.
             */
            None(-1),
            Left_Right(0),
            Up_Down(1),
            Left_Right_Up_Down(2);

            public int value = -1;

            EXavMirrorMode(int value) {
                this.value = value;
            }

            EXavMirrorMode() {
            }

        }
    }

    public static class FxOpeningSequenceParams {
        public static final String OPENING_SEQ_DIREDTION = "opening_seq_direction";

        /**
         * Codes start at 1, with Vertical 1 and Horizontal 2; there is no zero or -1 entry, unlike
         * the flip and mirror enums.
         */
        public enum EXavOpeningSequenceDirection {
            Opening_Sequence_Direction_Vertical(1),
            Opening_Sequence_Direction_Horizontal(2);

            public int value = -1;

            EXavOpeningSequenceDirection(int value) {
                this.value = value;
            }

            EXavOpeningSequenceDirection() {
            }

        }

    }


    /**
     * Shares premultiply, intensity and mode with FxFullScreenEffectParams but lacks its res_path
     * and control_mode keys.
     */
    public static class FxAnimationVParams {
        public static final String PREMULTIPLY = "premultiply";
        public static final String INTENSITY = "intensity";
        public static final String MODE = "mode";
    }


    /**
     * Also shares premultiply and control_mode with FxVideoStickerParams.
     */
    public static class FxFullScreenEffectParams {
        public static final String RES_PATH = "res_path";
        public static final String INTENSITY = "intensity";
        public static final String MODE = "mode";
        public static final String PREMULTIPLY = "premultiply";
        public static final String CONTROL_MODE = "control_mode";
    }

    /**
     * Adds res_path to the common translation, rotation and scale key set.
     */
    public static class FxImageMaskParams {
        public static final String RES_PATH = "res_path";
        public static final String TRANSLATION_X = "translation_x";
        public static final String TRANSLATION_Y = "translation_y";
        public static final String ROTATION_ANGLE = "rotation_angle";
        public static final String SCALE_X = "scale_x";
        public static final String SCALE_Y = "scale_y";
    }

    /**
     * Keys carry an offset_ prefix, so they are distinct strings from the plain translation_x,
     * rotation_angle and scale_x keys of FxTransformStickerParams.
     */
    public static class FxStickerAnimationParams {
        public static final String STICKER_PATH = "sticker_path";
        public static final String OFFSET_TRANSLATION_X = "offset_translation_x";
        public static final String OFFSET_TRANSLATION_Y = "offset_translation_y";
        public static final String OFFSET_ROTATION_ANGLE = "offset_rotation_angle";
        public static final String OFFSET_SCALE_X = "offset_scale_x";
        public static final String OFFSET_SCALE_Y = "offset_scale_y";
    }

    /**
     * Besides sticker_path and the transform keys, adds opacity, fade_in, fade_out,
     * spread_progress and spread_direction.
     */
    public static class FxTransformStickerParams {
        public static final String STICKER_PATH = "sticker_path";
        public static final String TRANSLATION_X = "translation_x";
        public static final String TRANSLATION_Y = "translation_y";
        public static final String ROTATION_ANGLE = "rotation_angle";
        public static final String SCALE_X = "scale_x";
        public static final String SCALE_Y = "scale_y";
        public static final String OPACITY = "opacity";
        public static final String FADE_IN = "fade_in";
        public static final String FADE_OUT = "fade_out";
        public static final String SPREAD_PROGRESS = "spread_progress";
        public static final String SPREAD_DIRECTION = "spread_direction";
    }


    /**
     * Transform keys match FxTransformStickerParams, but this class adds premultiply and
     * control_mode instead of the opacity and fade keys.
     */
    public static class FxVideoStickerParams {
        public static final String STICKER_PATH = "sticker_path";
        public static final String TRANSLATION_X = "translation_x";
        public static final String TRANSLATION_Y = "translation_y";
        public static final String ROTATION_ANGLE = "rotation_angle";
        public static final String SCALE_X = "scale_x";
        public static final String SCALE_Y = "scale_y";
        public static final String PREMULTIPLY = "premultiply";
        public static final String CONTROL_MODE = "control_mode";
    }

    /**
     * The crop rectangle is four keys, origin x and y plus width and height, unlike the numerator
     * and denominator of FxCropParams.
     */
    public static class FxCropFrameParams {
        public static final String ORIGIN_X = "crop_origin_x";
        public static final String ORIGIN_Y = "crop_origin_y";
        public static final String SIZE_WIDTH = "crop_size_width";
        public static final String SIZE_HEIGHT = "crop_size_height";
    }


    /**
     * Mixes a sticker path, beauty and face-shape keys, and two face keys, used_face_rect and
     * detect_face_count.
     */
    public static class FxSensetimeParams {
        public static final String STICKER_PATH = "sticker_path";
        public static final String SMOOTH = "smooth";
        public static final String WHITEN = "whiten";
        public static final String REDDEN = "redden";
        public static final String USED_BEAUTY = "used_beauty";
        public static final String ENLARGE_EYE = "enlarge_eye";
        public static final String SHRINK_FACE = "shrink_face";
        public static final String NARROW_FACE = "narrow_face";
        public static final String SHRINK_JAW = "shrink_jaw";
        public static final String USED_FACE_RECT = "used_face_rect";
        public static final String DETECT_FACE_COUNT = "detect_face_count";
    }
}
