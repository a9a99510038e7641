package gen._third_party._android_deps._androidx_activity_activity_java__res.srcjar;

public final class R {

  private static boolean sResourcesDidLoad;

  public static void onResourcesLoaded(int p) {
    if (sResourcesDidLoad) {
      return;
    }
    sResourcesDidLoad = true;

    // Shift the package id into the top byte so it can be XOR-ed into each resource id.
    p = (p ^ 0x7f) << 24;

    onResourcesLoadedAnim(p);
    onResourcesLoadedAnimator(p);
    onResourcesLoadedArray(p);
    onResourcesLoadedAttr(p);
    onResourcesLoadedBool(p);
    onResourcesLoadedColor(p);
    onResourcesLoadedDimen(p);
    onResourcesLoadedDrawable(p);
    onResourcesLoadedFont(p);
    onResourcesLoadedFraction(p);
    onResourcesLoadedId(p);
    onResourcesLoadedInteger(p);
    onResourcesLoadedInterpolator(p);
    onResourcesLoadedLayout(p);
    onResourcesLoadedMenu(p);
    onResourcesLoadedMipmap(p);
    onResourcesLoadedPlurals(p);
    onResourcesLoadedRaw(p);
    onResourcesLoadedString(p);
    onResourcesLoadedStyle(p);
    onResourcesLoadedStyleable(p);
    for (int i = 0; i < styleable.ColorStateListItem.length; i++) {
      if ((styleable.ColorStateListItem[i] & 0xff000000) == 0x7f000000) { styleable.ColorStateListItem[i] = styleable.ColorStateListItem[i] ^ p; }
    }
    for (int i = 0; i < styleable.FontFamily.length; i++) {
      if ((styleable.FontFamily[i] & 0xff000000) == 0x7f000000) { styleable.FontFamily[i] = styleable.FontFamily[i] ^ p; }
    }
    for (int i = 0; i < styleable.FontFamilyFont.length; i++) {
      if ((styleable.FontFamilyFont[i] & 0xff000000) == 0x7f000000) { styleable.FontFamilyFont[i] = styleable.FontFamilyFont[i] ^ p; }
    }
    for (int i = 0; i < styleable.GradientColor.length; i++) {
      if ((styleable.GradientColor[i] & 0xff000000) == 0x7f000000) { styleable.GradientColor[i] = styleable.GradientColor[i] ^ p; }
    }
    for (int i = 0; i < styleable.GradientColorItem.length; i++) {
      if ((styleable.GradientColorItem[i] & 0xff000000) == 0x7f000000) { styleable.GradientColorItem[i] = styleable.GradientColorItem[i] ^ p; }
    }
    onResourcesLoadedTransition(p);
    onResourcesLoadedXml(p);
  }

  private static void onResourcesLoadedAnim(int p) {

  }

  private static void onResourcesLoadedAnimator(int p) {

  }

  private static void onResourcesLoadedArray(int p) {

  }

  private static void onResourcesLoadedAttr(int p) {
    attr.alpha = attr.alpha ^ p;
    attr.font = attr.font ^ p;
    attr.fontProviderAuthority = attr.fontProviderAuthority ^ p;
    attr.fontProviderCerts = attr.fontProviderCerts ^ p;
    attr.fontProviderFetchStrategy = attr.fontProviderFetchStrategy ^ p;
    attr.fontProviderFetchTimeout = attr.fontProviderFetchTimeout ^ p;
    attr.fontProviderPackage = attr.fontProviderPackage ^ p;
    attr.fontProviderQuery = attr.fontProviderQuery ^ p;
    attr.fontStyle = attr.fontStyle ^ p;
    attr.fontVariationSettings = attr.fontVariationSettings ^ p;
    attr.fontWeight = attr.fontWeight ^ p;
    attr.ttcIndex = attr.ttcIndex ^ p;
  }

  private static void onResourcesLoadedBool(int p) {

  }

  private static void onResourcesLoadedColor(int p) {
    color.notification_action_color_filter = color.notification_action_color_filter ^ p;
    color.notification_icon_bg_color = color.notification_icon_bg_color ^ p;
    color.ripple_material_light = color.ripple_material_light ^ p;
    color.secondary_text_default_material_light = color.secondary_text_default_material_light ^ p;
  }

  private static void onResourcesLoadedDimen(int p) {
    dimen.compat_button_inset_horizontal_material = dimen.compat_button_inset_horizontal_material ^ p;
    dimen.compat_button_inset_vertical_material = dimen.compat_button_inset_vertical_material ^ p;
    dimen.compat_button_padding_horizontal_material = dimen.compat_button_padding_horizontal_material ^ p;
    dimen.compat_button_padding_vertical_material = dimen.compat_button_padding_vertical_material ^ p;
    dimen.compat_control_corner_material = dimen.compat_control_corner_material ^ p;
    dimen.compat_notification_large_icon_max_height = dimen.compat_notification_large_icon_max_height ^ p;
    dimen.compat_notification_large_icon_max_width = dimen.compat_notification_large_icon_max_width ^ p;
    dimen.notification_action_icon_size = dimen.notification_action_icon_size ^ p;
    dimen.notification_action_text_size = dimen.notification_action_text_size ^ p;
    dimen.notification_big_circle_margin = dimen.notification_big_circle_margin ^ p;
    dimen.notification_content_margin_start = dimen.notification_content_margin_start ^ p;
    dimen.notification_large_icon_height = dimen.notification_large_icon_height ^ p;
    dimen.notification_large_icon_width = dimen.notification_large_icon_width ^ p;
    dimen.notification_main_column_padding_top = dimen.notification_main_column_padding_top ^ p;
    dimen.notification_media_narrow_margin = dimen.notification_media_narrow_margin ^ p;
    dimen.notification_right_icon_size = dimen.notification_right_icon_size ^ p;
    dimen.notification_right_side_padding_top = dimen.notification_right_side_padding_top ^ p;
    dimen.notification_small_icon_background_padding = dimen.notification_small_icon_background_padding ^ p;
    dimen.notification_small_icon_size_as_large = dimen.notification_small_icon_size_as_large ^ p;
    dimen.notification_subtext_size = dimen.notification_subtext_size ^ p;
    dimen.notification_top_pad = dimen.notification_top_pad ^ p;
    dimen.notification_top_pad_large_text = dimen.notification_top_pad_large_text ^ p;
  }

  private static void onResourcesLoadedDrawable(int p) {
    drawable.notification_action_background = drawable.notification_action_background ^ p;
    drawable.notification_bg = drawable.notification_bg ^ p;
    drawable.notification_bg_low = drawable.notification_bg_low ^ p;
    drawable.notification_bg_low_normal = drawable.notification_bg_low_normal ^ p;
    drawable.notification_bg_low_pressed = drawable.notification_bg_low_pressed ^ p;
    drawable.notification_bg_normal = drawable.notification_bg_normal ^ p;
    drawable.notification_bg_normal_pressed = drawable.notification_bg_normal_pressed ^ p;
    drawable.notification_icon_background = drawable.notification_icon_background ^ p;
    drawable.notification_template_icon_bg = drawable.notification_template_icon_bg ^ p;
    drawable.notification_template_icon_low_bg = drawable.notification_template_icon_low_bg ^ p;
    drawable.notification_tile_bg = drawable.notification_tile_bg ^ p;
    drawable.notify_panel_notification_icon_bg = drawable.notify_panel_notification_icon_bg ^ p;
  }

  private static void onResourcesLoadedFont(int p) {

  }

  private static void onResourcesLoadedFraction(int p) {

  }

  private static void onResourcesLoadedId(int p) {
    id.accessibility_action_clickable_span = id.accessibility_action_clickable_span ^ p;
    id.accessibility_custom_action_0 = id.accessibility_custom_action_0 ^ p;
    id.accessibility_custom_action_1 = id.accessibility_custom_action_1 ^ p;
    id.accessibility_custom_action_10 = id.accessibility_custom_action_10 ^ p;
    id.accessibility_custom_action_11 = id.accessibility_custom_action_11 ^ p;
    id.accessibility_custom_action_12 = id.accessibility_custom_action_12 ^ p;
    id.accessibility_custom_action_13 = id.accessibility_custom_action_13 ^ p;
    id.accessibility_custom_action_14 = id.accessibility_custom_action_14 ^ p;
    id.accessibility_custom_action_15 = id.accessibility_custom_action_15 ^ p;
    id.accessibility_custom_action_16 = id.accessibility_custom_action_16 ^ p;
    id.accessibility_custom_action_17 = id.accessibility_custom_action_17 ^ p;
    id.accessibility_custom_action_18 = id.accessibility_custom_action_18 ^ p;
    id.accessibility_custom_action_19 = id.accessibility_custom_action_19 ^ p;
    id.accessibility_custom_action_2 = id.accessibility_custom_action_2 ^ p;
    id.accessibility_custom_action_20 = id.accessibility_custom_action_20 ^ p;
    id.accessibility_custom_action_21 = id.accessibility_custom_action_21 ^ p;
    id.accessibility_custom_action_22 = id.accessibility_custom_action_22 ^ p;
    id.accessibility_custom_action_23 = id.accessibility_custom_action_23 ^ p;
    id.accessibility_custom_action_24 = id.accessibility_custom_action_24 ^ p;
    id.accessibility_custom_action_25 = id.accessibility_custom_action_25 ^ p;
    id.accessibility_custom_action_26 = id.accessibility_custom_action_26 ^ p;
    id.accessibility_custom_action_27 = id.accessibility_custom_action_27 ^ p;
    id.accessibility_custom_action_28 = id.accessibility_custom_action_28 ^ p;
    id.accessibility_custom_action_29 = id.accessibility_custom_action_29 ^ p;
    id.accessibility_custom_action_3 = id.accessibility_custom_action_3 ^ p;
    id.accessibility_custom_action_30 = id.accessibility_custom_action_30 ^ p;
    id.accessibility_custom_action_31 = id.accessibility_custom_action_31 ^ p;
    id.accessibility_custom_action_4 = id.accessibility_custom_action_4 ^ p;
    id.accessibility_custom_action_5 = id.accessibility_custom_action_5 ^ p;
    id.accessibility_custom_action_6 = id.accessibility_custom_action_6 ^ p;
    id.accessibility_custom_action_7 = id.accessibility_custom_action_7 ^ p;
    id.accessibility_custom_action_8 = id.accessibility_custom_action_8 ^ p;
    id.accessibility_custom_action_9 = id.accessibility_custom_action_9 ^ p;
    id.action_container = id.action_container ^ p;
    id.action_divider = id.action_divider ^ p;
    id.action_image = id.action_image ^ p;
    id.action_text = id.action_text ^ p;
    id.actions = id.actions ^ p;
    id.async = id.async ^ p;
    id.blocking = id.blocking ^ p;
    id.chronometer = id.chronometer ^ p;
    id.dialog_button = id.dialog_button ^ p;
    id.forever = id.forever ^ p;
    id.icon = id.icon ^ p;
    id.icon_group = id.icon_group ^ p;
    id.info = id.info ^ p;
    id.italic = id.italic ^ p;
    id.line1 = id.line1 ^ p;
    id.line3 = id.line3 ^ p;
    id.normal = id.normal ^ p;
    id.notification_background = id.notification_background ^ p;
    id.notification_main_column = id.notification_main_column ^ p;
    id.notification_main_column_container = id.notification_main_column_container ^ p;
    id.right_icon = id.right_icon ^ p;
    id.right_side = id.right_side ^ p;
    id.tag_accessibility_actions = id.tag_accessibility_actions ^ p;
    id.tag_accessibility_clickable_spans = id.tag_accessibility_clickable_spans ^ p;
    id.tag_accessibility_heading = id.tag_accessibility_heading ^ p;
    id.tag_accessibility_pane_title = id.tag_accessibility_pane_title ^ p;
    id.tag_screen_reader_focusable = id.tag_screen_reader_focusable ^ p;
    id.tag_transition_group = id.tag_transition_group ^ p;
    id.tag_unhandled_key_event_manager = id.tag_unhandled_key_event_manager ^ p;
    id.tag_unhandled_key_listeners = id.tag_unhandled_key_listeners ^ p;
    id.text = id.text ^ p;
    id.text2 = id.text2 ^ p;
    id.time = id.time ^ p;
    id.title = id.title ^ p;
  }

  private static void onResourcesLoadedInteger(int p) {
    integer.status_bar_notification_info_maxnum = integer.status_bar_notification_info_maxnum ^ p;
  }

  private static void onResourcesLoadedInterpolator(int p) {

  }

  private static void onResourcesLoadedLayout(int p) {
    layout.custom_dialog = layout.custom_dialog ^ p;
    layout.notification_action = layout.notification_action ^ p;
    layout.notification_action_tombstone = layout.notification_action_tombstone ^ p;
    layout.notification_template_custom_big = layout.notification_template_custom_big ^ p;
    layout.notification_template_icon_group = layout.notification_template_icon_group ^ p;
    layout.notification_template_part_chronometer = layout.notification_template_part_chronometer ^ p;
    layout.notification_template_part_time = layout.notification_template_part_time ^ p;
  }

  private static void onResourcesLoadedMenu(int p) {

  }

  private static void onResourcesLoadedMipmap(int p) {

  }

  private static void onResourcesLoadedPlurals(int p) {

  }

  private static void onResourcesLoadedRaw(int p) {

  }

  private static void onResourcesLoadedString(int p) {
    string.status_bar_notification_info_overflow = string.status_bar_notification_info_overflow ^ p;
  }

  private static void onResourcesLoadedStyle(int p) {
    style.TextAppearance_Compat_Notification = style.TextAppearance_Compat_Notification ^ p;
    style.TextAppearance_Compat_Notification_Info = style.TextAppearance_Compat_Notification_Info ^ p;
    style.TextAppearance_Compat_Notification_Line2 = style.TextAppearance_Compat_Notification_Line2 ^ p;
    style.TextAppearance_Compat_Notification_Time = style.TextAppearance_Compat_Notification_Time ^ p;
    style.TextAppearance_Compat_Notification_Title = style.TextAppearance_Compat_Notification_Title ^ p;
    style.Widget_Compat_NotificationActionContainer = style.Widget_Compat_NotificationActionContainer ^ p;
    style.Widget_Compat_NotificationActionText = style.Widget_Compat_NotificationActionText ^ p;
  }

  private static void onResourcesLoadedStyleable(int p) {

  }

  private static void onResourcesLoadedTransition(int p) {

  }

  private static void onResourcesLoadedXml(int p) {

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
    public static int compat_button_inset_horizontal_material = 0x7f070001;
    public static int compat_button_inset_vertical_material = 0x7f070002;
    public static int compat_button_padding_horizontal_material = 0x7f070003;
    public static int compat_button_padding_vertical_material = 0x7f070004;
    public static int compat_control_corner_material = 0x7f070005;
    public static int compat_notification_large_icon_max_height = 0x7f070006;
    public static int compat_notification_large_icon_max_width = 0x7f070007;
    public static int notification_action_icon_size = 0x7f070008;
    public static int notification_action_text_size = 0x7f070009;
    public static int notification_big_circle_margin = 0x7f07000a;
    public static int notification_content_margin_start = 0x7f07000b;
    public static int notification_large_icon_height = 0x7f07000c;
    public static int notification_large_icon_width = 0x7f07000d;
    public static int notification_main_column_padding_top = 0x7f07000e;
    public static int notification_media_narrow_margin = 0x7f07000f;
    public static int notification_right_icon_size = 0x7f070010;
    public static int notification_right_side_padding_top = 0x7f070011;
    public static int notification_small_icon_background_padding = 0x7f070012;
    public static int notification_small_icon_size_as_large = 0x7f070013;
    public static int notification_subtext_size = 0x7f070014;
    public static int notification_top_pad = 0x7f070015;
    public static int notification_top_pad_large_text = 0x7f070016;
  }

  public static class drawable {
    public static int notification_action_background = 0x7f080001;
    public static int notification_bg = 0x7f080002;
    public static int notification_bg_low = 0x7f080003;
    public static int notification_bg_low_normal = 0x7f080004;
    public static int notification_bg_low_pressed = 0x7f080005;
    public static int notification_bg_normal = 0x7f080006;
    public static int notification_bg_normal_pressed = 0x7f080007;
    public static int notification_icon_background = 0x7f080008;
    public static int notification_template_icon_bg = 0x7f080009;
    public static int notification_template_icon_low_bg = 0x7f08000a;
    public static int notification_tile_bg = 0x7f08000b;
    public static int notify_panel_notification_icon_bg = 0x7f08000c;
  }

  public static class font {
  }

  public static class fraction {
  }

  public static class id {
    public static int accessibility_action_clickable_span = 0x7f0b0001;
    public static int accessibility_custom_action_0 = 0x7f0b0002;
    public static int accessibility_custom_action_1 = 0x7f0b0003;
    public static int accessibility_custom_action_10 = 0x7f0b0004;
    public static int accessibility_custom_action_11 = 0x7f0b0005;
    public static int accessibility_custom_action_12 = 0x7f0b0006;
    public static int accessibility_custom_action_13 = 0x7f0b0007;
    public static int accessibility_custom_action_14 = 0x7f0b0008;
    public static int accessibility_custom_action_15 = 0x7f0b0009;
    public static int accessibility_custom_action_16 = 0x7f0b000a;
    public static int accessibility_custom_action_17 = 0x7f0b000b;
    public static int accessibility_custom_action_18 = 0x7f0b000c;
    public static int accessibility_custom_action_19 = 0x7f0b000d;
    public static int accessibility_custom_action_2 = 0x7f0b000e;
    public static int accessibility_custom_action_20 = 0x7f0b000f;
    public static int accessibility_custom_action_21 = 0x7f0b0010;
    public static int accessibility_custom_action_22 = 0x7f0b0011;
    public static int accessibility_custom_action_23 = 0x7f0b0012;
    public static int accessibility_custom_action_24 = 0x7f0b0013;
    public static int accessibility_custom_action_25 = 0x7f0b0014;
    public static int accessibility_custom_action_26 = 0x7f0b0015;
    public static int accessibility_custom_action_27 = 0x7f0b0016;
    public static int accessibility_custom_action_28 = 0x7f0b0017;
    public static int accessibility_custom_action_29 = 0x7f0b0018;
    public static int accessibility_custom_action_3 = 0x7f0b0019;
    public static int accessibility_custom_action_30 = 0x7f0b001a;
    public static int accessibility_custom_action_31 = 0x7f0b001b;
    public static int accessibility_custom_action_4 = 0x7f0b001c;
    public static int accessibility_custom_action_5 = 0x7f0b001d;
    public static int accessibility_custom_action_6 = 0x7f0b001e;
    public static int accessibility_custom_action_7 = 0x7f0b001f;
    public static int accessibility_custom_action_8 = 0x7f0b0020;
    public static int accessibility_custom_action_9 = 0x7f0b0021;
    public static int action_container = 0x7f0b0022;
    public static int action_divider = 0x7f0b0023;
    public static int action_image = 0x7f0b0024;
    public static int action_text = 0x7f0b0025;
    public static int actions = 0x7f0b0026;
    public static int async = 0x7f0b0027;
    public static int blocking = 0x7f0b0028;
    public static int chronometer = 0x7f0b0029;
    public static int dialog_button = 0x7f0b002a;
    public static int forever = 0x7f0b002b;
    public static int icon = 0x7f0b002c;
    public static int icon_group = 0x7f0b002d;
    public static int info = 0x7f0b002e;
    public static int italic = 0x7f0b002f;
    public static int line1 = 0x7f0b0030;
    public static int line3 = 0x7f0b0031;
    public static int normal = 0x7f0b0032;
    public static int notification_background = 0x7f0b0033;
    public static int notification_main_column = 0x7f0b0034;
    public static int notification_main_column_container = 0x7f0b0035;
    public static int right_icon = 0x7f0b0036;
    public static int right_side = 0x7f0b0037;
    public static int tag_accessibility_actions = 0x7f0b0038;
    public static int tag_accessibility_clickable_spans = 0x7f0b0039;
    public static int tag_accessibility_heading = 0x7f0b003a;
    public static int tag_accessibility_pane_title = 0x7f0b003b;
    public static int tag_screen_reader_focusable = 0x7f0b003c;
    public static int tag_transition_group = 0x7f0b003d;
    public static int tag_unhandled_key_event_manager = 0x7f0b003e;
    public static int tag_unhandled_key_listeners = 0x7f0b003f;
    public static int text = 0x7f0b0040;
    public static int text2 = 0x7f0b0041;
    public static int time = 0x7f0b0042;
    public static int title = 0x7f0b0043;
  }

  public static class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0c0001;
  }

  public static class interpolator {
  }

  public static class layout {
    public static int custom_dialog = 0x7f0e0001;
    public static int notification_action = 0x7f0e0002;
    public static int notification_action_tombstone = 0x7f0e0003;
    public static int notification_template_custom_big = 0x7f0e0004;
    public static int notification_template_icon_group = 0x7f0e0005;
    public static int notification_template_part_chronometer = 0x7f0e0006;
    public static int notification_template_part_time = 0x7f0e0007;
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
    public static int status_bar_notification_info_overflow = 0x7f140001;
  }

  public static class style {
    public static int TextAppearance_Compat_Notification = 0x7f150001;
    public static int TextAppearance_Compat_Notification_Info = 0x7f150002;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f150003;
    public static int TextAppearance_Compat_Notification_Time = 0x7f150004;
    public static int TextAppearance_Compat_Notification_Title = 0x7f150005;
    public static int Widget_Compat_NotificationActionContainer = 0x7f150006;
    public static int Widget_Compat_NotificationActionText = 0x7f150007;
  }

  public static class styleable {
    public static int ColorStateListItem_alpha = 0;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 2;
    public static int[] ColorStateListItem = { 0x7f040001, 0x0101031f, 0x010101a5 };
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
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFetchStrategy = 2;
    public static int FontFamily_fontProviderFetchTimeout = 3;
    public static int FontFamily_fontProviderPackage = 4;
    public static int FontFamily_fontProviderQuery = 5;
    public static int[] FontFamily = { 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008 };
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
