package gen._third_party._android_deps._androidx_swiperefreshlayout_swiperefreshlayout_java__res.srcjar;

/**
 * Wrapper class for R.java resources.
 *
 * <p>The resource IDs are non-final so that they can be rebased onto the package ID that is
 * assigned when the resources are loaded.
 */
public final class R {
    private static boolean sResourcesDidLoad;

    /**
     * Rebases every resource ID onto the given package ID. Only the first call has any effect.
     */
    public static void onResourcesLoaded(int packageId) {
        if (sResourcesDidLoad) {
            return;
        }
        sResourcesDidLoad = true;

        int resourcePrefix = (packageId ^ 0x7F) << 24; // 0x7E -> 0x01, 0x7C->0x03 ...
        onResourcesLoadedAnim(resourcePrefix);
        onResourcesLoadedAnimator(resourcePrefix);
        onResourcesLoadedArray(resourcePrefix);
        onResourcesLoadedAttr(resourcePrefix);
        onResourcesLoadedBool(resourcePrefix);
        onResourcesLoadedColor(resourcePrefix);
        onResourcesLoadedDimen(resourcePrefix);
        onResourcesLoadedDrawable(resourcePrefix);
        onResourcesLoadedFont(resourcePrefix);
        onResourcesLoadedFraction(resourcePrefix);
        onResourcesLoadedId(resourcePrefix);
        onResourcesLoadedInteger(resourcePrefix);
        onResourcesLoadedInterpolator(resourcePrefix);
        onResourcesLoadedLayout(resourcePrefix);
        onResourcesLoadedMenu(resourcePrefix);
        onResourcesLoadedMipmap(resourcePrefix);
        onResourcesLoadedPlurals(resourcePrefix);
        onResourcesLoadedRaw(resourcePrefix);
        onResourcesLoadedString(resourcePrefix);
        onResourcesLoadedStyle(resourcePrefix);
        onResourcesLoadedStyleable(resourcePrefix);
        for (int i = 0; i < styleable.ColorStateListItem.length; i++) {
            if ((styleable.ColorStateListItem[i] >>> 24) == 0x7f) styleable.ColorStateListItem[i] ^= resourcePrefix;
        }
        for (int i = 0; i < styleable.FontFamily.length; i++) {
            if ((styleable.FontFamily[i] >>> 24) == 0x7f) styleable.FontFamily[i] ^= resourcePrefix;
        }
        for (int i = 0; i < styleable.FontFamilyFont.length; i++) {
            if ((styleable.FontFamilyFont[i] >>> 24) == 0x7f) styleable.FontFamilyFont[i] ^= resourcePrefix;
        }
        for (int i = 0; i < styleable.GradientColor.length; i++) {
            if ((styleable.GradientColor[i] >>> 24) == 0x7f) styleable.GradientColor[i] ^= resourcePrefix;
        }
        for (int i = 0; i < styleable.GradientColorItem.length; i++) {
            if ((styleable.GradientColorItem[i] >>> 24) == 0x7f) styleable.GradientColorItem[i] ^= resourcePrefix;
        }
        onResourcesLoadedTransition(resourcePrefix);
        onResourcesLoadedXml(resourcePrefix);
    }

    private static void onResourcesLoadedAnim(int resourcePrefix) {}

    private static void onResourcesLoadedAnimator(int resourcePrefix) {}

    private static void onResourcesLoadedArray(int resourcePrefix) {}

    private static void onResourcesLoadedAttr(int resourcePrefix) {
        attr.alpha ^= resourcePrefix;
        attr.font ^= resourcePrefix;
        attr.fontProviderAuthority ^= resourcePrefix;
        attr.fontProviderCerts ^= resourcePrefix;
        attr.fontProviderFetchStrategy ^= resourcePrefix;
        attr.fontProviderFetchTimeout ^= resourcePrefix;
        attr.fontProviderPackage ^= resourcePrefix;
        attr.fontProviderQuery ^= resourcePrefix;
        attr.fontStyle ^= resourcePrefix;
        attr.fontVariationSettings ^= resourcePrefix;
        attr.fontWeight ^= resourcePrefix;
        attr.ttcIndex ^= resourcePrefix;
    }

    private static void onResourcesLoadedBool(int resourcePrefix) {}

    private static void onResourcesLoadedColor(int resourcePrefix) {
        color.notification_action_color_filter ^= resourcePrefix;
        color.notification_icon_bg_color ^= resourcePrefix;
        color.ripple_material_light ^= resourcePrefix;
        color.secondary_text_default_material_light ^= resourcePrefix;
    }

    private static void onResourcesLoadedDimen(int resourcePrefix) {
        dimen.compat_button_inset_horizontal_material ^= resourcePrefix;
        dimen.compat_button_inset_vertical_material ^= resourcePrefix;
        dimen.compat_button_padding_horizontal_material ^= resourcePrefix;
        dimen.compat_button_padding_vertical_material ^= resourcePrefix;
        dimen.compat_control_corner_material ^= resourcePrefix;
        dimen.compat_notification_large_icon_max_height ^= resourcePrefix;
        dimen.compat_notification_large_icon_max_width ^= resourcePrefix;
        dimen.notification_action_icon_size ^= resourcePrefix;
        dimen.notification_action_text_size ^= resourcePrefix;
        dimen.notification_big_circle_margin ^= resourcePrefix;
        dimen.notification_content_margin_start ^= resourcePrefix;
        dimen.notification_large_icon_height ^= resourcePrefix;
        dimen.notification_large_icon_width ^= resourcePrefix;
        dimen.notification_main_column_padding_top ^= resourcePrefix;
        dimen.notification_media_narrow_margin ^= resourcePrefix;
        dimen.notification_right_icon_size ^= resourcePrefix;
        dimen.notification_right_side_padding_top ^= resourcePrefix;
        dimen.notification_small_icon_background_padding ^= resourcePrefix;
        dimen.notification_small_icon_size_as_large ^= resourcePrefix;
        dimen.notification_subtext_size ^= resourcePrefix;
        dimen.notification_top_pad ^= resourcePrefix;
        dimen.notification_top_pad_large_text ^= resourcePrefix;
    }

    private static void onResourcesLoadedDrawable(int resourcePrefix) {
        drawable.notification_action_background ^= resourcePrefix;
        drawable.notification_bg ^= resourcePrefix;
        drawable.notification_bg_low ^= resourcePrefix;
        drawable.notification_bg_low_normal ^= resourcePrefix;
        drawable.notification_bg_low_pressed ^= resourcePrefix;
        drawable.notification_bg_normal ^= resourcePrefix;
        drawable.notification_bg_normal_pressed ^= resourcePrefix;
        drawable.notification_icon_background ^= resourcePrefix;
        drawable.notification_template_icon_bg ^= resourcePrefix;
        drawable.notification_template_icon_low_bg ^= resourcePrefix;
        drawable.notification_tile_bg ^= resourcePrefix;
        drawable.notify_panel_notification_icon_bg ^= resourcePrefix;
    }

    private static void onResourcesLoadedFont(int resourcePrefix) {}

    private static void onResourcesLoadedFraction(int resourcePrefix) {}

    private static void onResourcesLoadedId(int resourcePrefix) {
        id.action_container ^= resourcePrefix;
        id.action_divider ^= resourcePrefix;
        id.action_image ^= resourcePrefix;
        id.action_text ^= resourcePrefix;
        id.actions ^= resourcePrefix;
        id.async ^= resourcePrefix;
        id.blocking ^= resourcePrefix;
        id.chronometer ^= resourcePrefix;
        id.forever ^= resourcePrefix;
        id.icon ^= resourcePrefix;
        id.icon_group ^= resourcePrefix;
        id.info ^= resourcePrefix;
        id.italic ^= resourcePrefix;
        id.line1 ^= resourcePrefix;
        id.line3 ^= resourcePrefix;
        id.normal ^= resourcePrefix;
        id.notification_background ^= resourcePrefix;
        id.notification_main_column ^= resourcePrefix;
        id.notification_main_column_container ^= resourcePrefix;
        id.right_icon ^= resourcePrefix;
        id.right_side ^= resourcePrefix;
        id.tag_transition_group ^= resourcePrefix;
        id.tag_unhandled_key_event_manager ^= resourcePrefix;
        id.tag_unhandled_key_listeners ^= resourcePrefix;
        id.text ^= resourcePrefix;
        id.text2 ^= resourcePrefix;
        id.time ^= resourcePrefix;
        id.title ^= resourcePrefix;
    }

    private static void onResourcesLoadedInteger(int resourcePrefix) {
        integer.status_bar_notification_info_maxnum ^= resourcePrefix;
    }

    private static void onResourcesLoadedInterpolator(int resourcePrefix) {}

    private static void onResourcesLoadedLayout(int resourcePrefix) {
        layout.notification_action ^= resourcePrefix;
        layout.notification_action_tombstone ^= resourcePrefix;
        layout.notification_template_custom_big ^= resourcePrefix;
        layout.notification_template_icon_group ^= resourcePrefix;
        layout.notification_template_part_chronometer ^= resourcePrefix;
        layout.notification_template_part_time ^= resourcePrefix;
    }

    private static void onResourcesLoadedMenu(int resourcePrefix) {}

    private static void onResourcesLoadedMipmap(int resourcePrefix) {}

    private static void onResourcesLoadedPlurals(int resourcePrefix) {}

    private static void onResourcesLoadedRaw(int resourcePrefix) {}

    private static void onResourcesLoadedString(int resourcePrefix) {
        string.status_bar_notification_info_overflow ^= resourcePrefix;
    }

    private static void onResourcesLoadedStyle(int resourcePrefix) {
        style.TextAppearance_Compat_Notification ^= resourcePrefix;
        style.TextAppearance_Compat_Notification_Info ^= resourcePrefix;
        style.TextAppearance_Compat_Notification_Line2 ^= resourcePrefix;
        style.TextAppearance_Compat_Notification_Time ^= resourcePrefix;
        style.TextAppearance_Compat_Notification_Title ^= resourcePrefix;
        style.Widget_Compat_NotificationActionContainer ^= resourcePrefix;
        style.Widget_Compat_NotificationActionText ^= resourcePrefix;
    }

    private static void onResourcesLoadedStyleable(int resourcePrefix) {}

    private static void onResourcesLoadedTransition(int resourcePrefix) {}

    private static void onResourcesLoadedXml(int resourcePrefix) {}

    public static class anim {
    }

    public static class animator {
    }

    public static class array {
    }

    public static class attr {
        public static int alpha = 0x7f040001;
        public static int font = 0x7f040002;
        public static int fontProviderAuthority = 0x7f040003;
        public static int fontProviderCerts = 0x7f040004;
        public static int fontProviderFetchStrategy = 0x7f040005;
        public static int fontProviderFetchTimeout = 0x7f040006;
        public static int fontProviderPackage = 0x7f040007;
        public static int fontProviderQuery = 0x7f040008;
        public static int fontStyle = 0x7f040009;
        public static int fontVariationSettings = 0x7f04000a;
        public static int fontWeight = 0x7f04000b;
        public static int ttcIndex = 0x7f04000c;
    }

    public static class bool {
    }

    public static class color {
        public static int notification_action_color_filter = 0x7f060001;
        public static int notification_icon_bg_color = 0x7f060002;
        public static int ripple_material_light = 0x7f060003;
        public static int secondary_text_default_material_light = 0x7f060004;
    }

    public static class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f080001;
        public static int compat_button_inset_vertical_material = 0x7f080002;
        public static int compat_button_padding_horizontal_material = 0x7f080003;
        public static int compat_button_padding_vertical_material = 0x7f080004;
        public static int compat_control_corner_material = 0x7f080005;
        public static int compat_notification_large_icon_max_height = 0x7f080006;
        public static int compat_notification_large_icon_max_width = 0x7f080007;
        public static int notification_action_icon_size = 0x7f080008;
        public static int notification_action_text_size = 0x7f080009;
        public static int notification_big_circle_margin = 0x7f08000a;
        public static int notification_content_margin_start = 0x7f08000b;
        public static int notification_large_icon_height = 0x7f08000c;
        public static int notification_large_icon_width = 0x7f08000d;
        public static int notification_main_column_padding_top = 0x7f08000e;
        public static int notification_media_narrow_margin = 0x7f08000f;
        public static int notification_right_icon_size = 0x7f080010;
        public static int notification_right_side_padding_top = 0x7f080011;
        public static int notification_small_icon_background_padding = 0x7f080012;
        public static int notification_small_icon_size_as_large = 0x7f080013;
        public static int notification_subtext_size = 0x7f080014;
        public static int notification_top_pad = 0x7f080015;
        public static int notification_top_pad_large_text = 0x7f080016;
    }

    public static class drawable {
        public static int notification_action_background = 0x7f090001;
        public static int notification_bg = 0x7f090002;
        public static int notification_bg_low = 0x7f090003;
        public static int notification_bg_low_normal = 0x7f090004;
        public static int notification_bg_low_pressed = 0x7f090005;
        public static int notification_bg_normal = 0x7f090006;
        public static int notification_bg_normal_pressed = 0x7f090007;
        public static int notification_icon_background = 0x7f090008;
        public static int notification_template_icon_bg = 0x7f090009;
        public static int notification_template_icon_low_bg = 0x7f09000a;
        public static int notification_tile_bg = 0x7f09000b;
        public static int notify_panel_notification_icon_bg = 0x7f09000c;
    }

    public static class font {
    }

    public static class fraction {
    }

    public static class id {
        public static int action_container = 0x7f0c0001;
        public static int action_divider = 0x7f0c0002;
        public static int action_image = 0x7f0c0003;
        public static int action_text = 0x7f0c0004;
        public static int actions = 0x7f0c0005;
        public static int async = 0x7f0c0006;
        public static int blocking = 0x7f0c0007;
        public static int chronometer = 0x7f0c0008;
        public static int forever = 0x7f0c0009;
        public static int icon = 0x7f0c000a;
        public static int icon_group = 0x7f0c000b;
        public static int info = 0x7f0c000c;
        public static int italic = 0x7f0c000d;
        public static int line1 = 0x7f0c000e;
        public static int line3 = 0x7f0c000f;
        public static int normal = 0x7f0c0010;
        public static int notification_background = 0x7f0c0011;
        public static int notification_main_column = 0x7f0c0012;
        public static int notification_main_column_container = 0x7f0c0013;
        public static int right_icon = 0x7f0c0014;
        public static int right_side = 0x7f0c0015;
        public static int tag_transition_group = 0x7f0c0016;
        public static int tag_unhandled_key_event_manager = 0x7f0c0017;
        public static int tag_unhandled_key_listeners = 0x7f0c0018;
        public static int text = 0x7f0c0019;
        public static int text2 = 0x7f0c001a;
        public static int time = 0x7f0c001b;
        public static int title = 0x7f0c001c;
    }

    public static class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0d0001;
    }

    public static class interpolator {
    }

    public static class layout {
        public static int notification_action = 0x7f0f0001;
        public static int notification_action_tombstone = 0x7f0f0002;
        public static int notification_template_custom_big = 0x7f0f0003;
        public static int notification_template_icon_group = 0x7f0f0004;
        public static int notification_template_part_chronometer = 0x7f0f0005;
        public static int notification_template_part_time = 0x7f0f0006;
    }

    public static class menu {
    }

    public static class mipmap {
    }

    public static class plurals {
    }

    public static class raw {
    }

    public static class string {
        public static int status_bar_notification_info_overflow = 0x7f150001;
    }

    public static class style {
        public static int TextAppearance_Compat_Notification = 0x7f160001;
        public static int TextAppearance_Compat_Notification_Info = 0x7f160002;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f160003;
        public static int TextAppearance_Compat_Notification_Time = 0x7f160004;
        public static int TextAppearance_Compat_Notification_Title = 0x7f160005;
        public static int Widget_Compat_NotificationActionContainer = 0x7f160006;
        public static int Widget_Compat_NotificationActionText = 0x7f160007;
    }

    public static class styleable {
        public static int[] ColorStateListItem = {
            0x7f040001, 0x101031f, 0x10101a5
        };
        public static int ColorStateListItem_alpha = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 2;
        public static int[] FontFamily = {
            0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007,
            0x7f040008
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int[] FontFamilyFont = {
            0x1010532, 0x101053f, 0x1010570, 0x1010533, 0x101056f, 0x7f040002,
            0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c
        };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 1;
        public static int FontFamilyFont_android_fontVariationSettings = 2;
        public static int FontFamilyFont_android_fontWeight = 3;
        public static int FontFamilyFont_android_ttcIndex = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {
            0x101020b, 0x10101a2, 0x10101a3, 0x101019e, 0x1010512, 0x1010513,
            0x10101a4, 0x101019d, 0x1010510, 0x1010511, 0x1010201, 0x10101a1
        };
        public static int GradientColor_android_centerColor = 0;
        public static int GradientColor_android_centerX = 1;
        public static int GradientColor_android_centerY = 2;
        public static int GradientColor_android_endColor = 3;
        public static int GradientColor_android_endX = 4;
        public static int GradientColor_android_endY = 5;
        public static int GradientColor_android_gradientRadius = 6;
        public static int GradientColor_android_startColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 10;
        public static int GradientColor_android_type = 11;
        public static int[] GradientColorItem = {
            0x10101a5, 0x1010514
        };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
    }

    public static class transition {
    }

    public static class xml {
    }
}
