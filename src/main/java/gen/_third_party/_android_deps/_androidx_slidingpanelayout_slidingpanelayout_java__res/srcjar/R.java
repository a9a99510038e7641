package gen._third_party._android_deps._androidx_slidingpanelayout_slidingpanelayout_java__res.srcjar;

public final class R {
    private static boolean sResourcesDidLoad;

    public static void onResourcesLoaded(int packageId) {
        if (sResourcesDidLoad) {
            return;
        }
        sResourcesDidLoad = true;
        int packageIdTransformedLocal = (packageId ^ 0x7f) << 24;
        onResourcesLoadedAnim(packageIdTransformedLocal);
        onResourcesLoadedAnimator(packageIdTransformedLocal);
        onResourcesLoadedArray(packageIdTransformedLocal);
        onResourcesLoadedAttr(packageIdTransformedLocal);
        onResourcesLoadedBool(packageIdTransformedLocal);
        onResourcesLoadedColor(packageIdTransformedLocal);
        onResourcesLoadedDimen(packageIdTransformedLocal);
        onResourcesLoadedDrawable(packageIdTransformedLocal);
        onResourcesLoadedFont(packageIdTransformedLocal);
        onResourcesLoadedFraction(packageIdTransformedLocal);
        onResourcesLoadedId(packageIdTransformedLocal);
        onResourcesLoadedInteger(packageIdTransformedLocal);
        onResourcesLoadedInterpolator(packageIdTransformedLocal);
        onResourcesLoadedLayout(packageIdTransformedLocal);
        onResourcesLoadedMenu(packageIdTransformedLocal);
        onResourcesLoadedMipmap(packageIdTransformedLocal);
        onResourcesLoadedPlurals(packageIdTransformedLocal);
        onResourcesLoadedRaw(packageIdTransformedLocal);
        onResourcesLoadedString(packageIdTransformedLocal);
        onResourcesLoadedStyle(packageIdTransformedLocal);
        onResourcesLoadedStyleable(packageIdTransformedLocal);
        {
            int[] values = styleable.ColorStateListItem;
            for (int i = 0; i < values.length; i++) {
                if ((values[i] >>> 24) == 0x7f) values[i] = (values[i] ^ packageIdTransformedLocal);
            }
        }
        {
            int[] values = styleable.FontFamily;
            for (int i = 0; i < values.length; i++) {
                if ((values[i] >>> 24) == 0x7f) values[i] = (values[i] ^ packageIdTransformedLocal);
            }
        }
        {
            int[] values = styleable.FontFamilyFont;
            for (int i = 0; i < values.length; i++) {
                if ((values[i] >>> 24) == 0x7f) values[i] = (values[i] ^ packageIdTransformedLocal);
            }
        }
        {
            int[] values = styleable.GradientColor;
            for (int i = 0; i < values.length; i++) {
                if ((values[i] >>> 24) == 0x7f) values[i] = (values[i] ^ packageIdTransformedLocal);
            }
        }
        {
            int[] values = styleable.GradientColorItem;
            for (int i = 0; i < values.length; i++) {
                if ((values[i] >>> 24) == 0x7f) values[i] = (values[i] ^ packageIdTransformedLocal);
            }
        }
        onResourcesLoadedTransition(packageIdTransformedLocal);
        onResourcesLoadedXml(packageIdTransformedLocal);
    }

    private static void onResourcesLoadedAnim(int packageIdTransformed) {
    }

    private static void onResourcesLoadedAnimator(int packageIdTransformed) {
    }

    private static void onResourcesLoadedArray(int packageIdTransformed) {
    }

    private static void onResourcesLoadedAttr(int packageIdTransformed) {
        attr.alpha = attr.alpha ^ packageIdTransformed;
        attr.font = attr.font ^ packageIdTransformed;
        attr.fontProviderAuthority = attr.fontProviderAuthority ^ packageIdTransformed;
        attr.fontProviderCerts = attr.fontProviderCerts ^ packageIdTransformed;
        attr.fontProviderFetchStrategy = attr.fontProviderFetchStrategy ^ packageIdTransformed;
        attr.fontProviderFetchTimeout = attr.fontProviderFetchTimeout ^ packageIdTransformed;
        attr.fontProviderPackage = attr.fontProviderPackage ^ packageIdTransformed;
        attr.fontProviderQuery = attr.fontProviderQuery ^ packageIdTransformed;
        attr.fontStyle = attr.fontStyle ^ packageIdTransformed;
        attr.fontVariationSettings = attr.fontVariationSettings ^ packageIdTransformed;
        attr.fontWeight = attr.fontWeight ^ packageIdTransformed;
        attr.ttcIndex = attr.ttcIndex ^ packageIdTransformed;
    }

    private static void onResourcesLoadedBool(int packageIdTransformed) {
    }

    private static void onResourcesLoadedColor(int packageIdTransformed) {
        color.notification_action_color_filter = color.notification_action_color_filter ^ packageIdTransformed;
        color.notification_icon_bg_color = color.notification_icon_bg_color ^ packageIdTransformed;
        color.ripple_material_light = color.ripple_material_light ^ packageIdTransformed;
        color.secondary_text_default_material_light = color.secondary_text_default_material_light ^ packageIdTransformed;
    }

    private static void onResourcesLoadedDimen(int packageIdTransformed) {
        dimen.compat_button_inset_horizontal_material = dimen.compat_button_inset_horizontal_material ^ packageIdTransformed;
        dimen.compat_button_inset_vertical_material = dimen.compat_button_inset_vertical_material ^ packageIdTransformed;
        dimen.compat_button_padding_horizontal_material = dimen.compat_button_padding_horizontal_material ^ packageIdTransformed;
        dimen.compat_button_padding_vertical_material = dimen.compat_button_padding_vertical_material ^ packageIdTransformed;
        dimen.compat_control_corner_material = dimen.compat_control_corner_material ^ packageIdTransformed;
        dimen.compat_notification_large_icon_max_height = dimen.compat_notification_large_icon_max_height ^ packageIdTransformed;
        dimen.compat_notification_large_icon_max_width = dimen.compat_notification_large_icon_max_width ^ packageIdTransformed;
        dimen.notification_action_icon_size = dimen.notification_action_icon_size ^ packageIdTransformed;
        dimen.notification_action_text_size = dimen.notification_action_text_size ^ packageIdTransformed;
        dimen.notification_big_circle_margin = dimen.notification_big_circle_margin ^ packageIdTransformed;
        dimen.notification_content_margin_start = dimen.notification_content_margin_start ^ packageIdTransformed;
        dimen.notification_large_icon_height = dimen.notification_large_icon_height ^ packageIdTransformed;
        dimen.notification_large_icon_width = dimen.notification_large_icon_width ^ packageIdTransformed;
        dimen.notification_main_column_padding_top = dimen.notification_main_column_padding_top ^ packageIdTransformed;
        dimen.notification_media_narrow_margin = dimen.notification_media_narrow_margin ^ packageIdTransformed;
        dimen.notification_right_icon_size = dimen.notification_right_icon_size ^ packageIdTransformed;
        dimen.notification_right_side_padding_top = dimen.notification_right_side_padding_top ^ packageIdTransformed;
        dimen.notification_small_icon_background_padding = dimen.notification_small_icon_background_padding ^ packageIdTransformed;
        dimen.notification_small_icon_size_as_large = dimen.notification_small_icon_size_as_large ^ packageIdTransformed;
        dimen.notification_subtext_size = dimen.notification_subtext_size ^ packageIdTransformed;
        dimen.notification_top_pad = dimen.notification_top_pad ^ packageIdTransformed;
        dimen.notification_top_pad_large_text = dimen.notification_top_pad_large_text ^ packageIdTransformed;
    }

    private static void onResourcesLoadedDrawable(int packageIdTransformed) {
        drawable.notification_action_background = drawable.notification_action_background ^ packageIdTransformed;
        drawable.notification_bg = drawable.notification_bg ^ packageIdTransformed;
        drawable.notification_bg_low = drawable.notification_bg_low ^ packageIdTransformed;
        drawable.notification_bg_low_normal = drawable.notification_bg_low_normal ^ packageIdTransformed;
        drawable.notification_bg_low_pressed = drawable.notification_bg_low_pressed ^ packageIdTransformed;
        drawable.notification_bg_normal = drawable.notification_bg_normal ^ packageIdTransformed;
        drawable.notification_bg_normal_pressed = drawable.notification_bg_normal_pressed ^ packageIdTransformed;
        drawable.notification_icon_background = drawable.notification_icon_background ^ packageIdTransformed;
        drawable.notification_template_icon_bg = drawable.notification_template_icon_bg ^ packageIdTransformed;
        drawable.notification_template_icon_low_bg = drawable.notification_template_icon_low_bg ^ packageIdTransformed;
        drawable.notification_tile_bg = drawable.notification_tile_bg ^ packageIdTransformed;
        drawable.notify_panel_notification_icon_bg = drawable.notify_panel_notification_icon_bg ^ packageIdTransformed;
    }

    private static void onResourcesLoadedFont(int packageIdTransformed) {
    }

    private static void onResourcesLoadedFraction(int packageIdTransformed) {
    }

    private static void onResourcesLoadedId(int packageIdTransformed) {
        id.action_container = id.action_container ^ packageIdTransformed;
        id.action_divider = id.action_divider ^ packageIdTransformed;
        id.action_image = id.action_image ^ packageIdTransformed;
        id.action_text = id.action_text ^ packageIdTransformed;
        id.actions = id.actions ^ packageIdTransformed;
        id.async = id.async ^ packageIdTransformed;
        id.blocking = id.blocking ^ packageIdTransformed;
        id.chronometer = id.chronometer ^ packageIdTransformed;
        id.forever = id.forever ^ packageIdTransformed;
        id.icon = id.icon ^ packageIdTransformed;
        id.icon_group = id.icon_group ^ packageIdTransformed;
        id.info = id.info ^ packageIdTransformed;
        id.italic = id.italic ^ packageIdTransformed;
        id.line1 = id.line1 ^ packageIdTransformed;
        id.line3 = id.line3 ^ packageIdTransformed;
        id.normal = id.normal ^ packageIdTransformed;
        id.notification_background = id.notification_background ^ packageIdTransformed;
        id.notification_main_column = id.notification_main_column ^ packageIdTransformed;
        id.notification_main_column_container = id.notification_main_column_container ^ packageIdTransformed;
        id.right_icon = id.right_icon ^ packageIdTransformed;
        id.right_side = id.right_side ^ packageIdTransformed;
        id.tag_transition_group = id.tag_transition_group ^ packageIdTransformed;
        id.tag_unhandled_key_event_manager = id.tag_unhandled_key_event_manager ^ packageIdTransformed;
        id.tag_unhandled_key_listeners = id.tag_unhandled_key_listeners ^ packageIdTransformed;
        id.text = id.text ^ packageIdTransformed;
        id.text2 = id.text2 ^ packageIdTransformed;
        id.time = id.time ^ packageIdTransformed;
        id.title = id.title ^ packageIdTransformed;
    }

    private static void onResourcesLoadedInteger(int packageIdTransformed) {
        integer.status_bar_notification_info_maxnum = integer.status_bar_notification_info_maxnum ^ packageIdTransformed;
    }

    private static void onResourcesLoadedInterpolator(int packageIdTransformed) {
    }

    private static void onResourcesLoadedLayout(int packageIdTransformed) {
        layout.notification_action = layout.notification_action ^ packageIdTransformed;
        layout.notification_action_tombstone = layout.notification_action_tombstone ^ packageIdTransformed;
        layout.notification_template_custom_big = layout.notification_template_custom_big ^ packageIdTransformed;
        layout.notification_template_icon_group = layout.notification_template_icon_group ^ packageIdTransformed;
        layout.notification_template_part_chronometer = layout.notification_template_part_chronometer ^ packageIdTransformed;
        layout.notification_template_part_time = layout.notification_template_part_time ^ packageIdTransformed;
    }

    private static void onResourcesLoadedMenu(int packageIdTransformed) {
    }

    private static void onResourcesLoadedMipmap(int packageIdTransformed) {
    }

    private static void onResourcesLoadedPlurals(int packageIdTransformed) {
    }

    private static void onResourcesLoadedRaw(int packageIdTransformed) {
    }

    private static void onResourcesLoadedString(int packageIdTransformed) {
        string.status_bar_notification_info_overflow = string.status_bar_notification_info_overflow ^ packageIdTransformed;
    }

    private static void onResourcesLoadedStyle(int packageIdTransformed) {
        style.TextAppearance_Compat_Notification = style.TextAppearance_Compat_Notification ^ packageIdTransformed;
        style.TextAppearance_Compat_Notification_Info = style.TextAppearance_Compat_Notification_Info ^ packageIdTransformed;
        style.TextAppearance_Compat_Notification_Line2 = style.TextAppearance_Compat_Notification_Line2 ^ packageIdTransformed;
        style.TextAppearance_Compat_Notification_Time = style.TextAppearance_Compat_Notification_Time ^ packageIdTransformed;
        style.TextAppearance_Compat_Notification_Title = style.TextAppearance_Compat_Notification_Title ^ packageIdTransformed;
        style.Widget_Compat_NotificationActionContainer = style.Widget_Compat_NotificationActionContainer ^ packageIdTransformed;
        style.Widget_Compat_NotificationActionText = style.Widget_Compat_NotificationActionText ^ packageIdTransformed;
    }

    private static void onResourcesLoadedStyleable(int packageIdTransformed) {
    }

    private static void onResourcesLoadedTransition(int packageIdTransformed) {
    }

    private static void onResourcesLoadedXml(int packageIdTransformed) {
    }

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
        public static int[] ColorStateListItem = { 0x7f040001, 0x0101031f, 0x010101a5 };
        public static int ColorStateListItem_alpha = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 2;
        public static int[] FontFamily = { 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008 };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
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
        public static int[] FontFamilyFont = { 0x01010532, 0x0101053f, 0x01010570, 0x01010533, 0x0101056f, 0x7f040002, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = { 0x010101a5, 0x01010514 };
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
        public static int[] GradientColor = { 0x0101020b, 0x010101a2, 0x010101a3, 0x0101019e, 0x01010512, 0x01010513, 0x010101a4, 0x0101019d, 0x01010510, 0x01010511, 0x01010201, 0x010101a1 };
    }

    public static class transition {
    }

    public static class xml {
    }
}
