package gen._third_party._android_deps._androidx_media_media_java__res.srcjar;

public final class R {
  private static boolean sResourcesDidLoad;

  public static void onResourcesLoaded(int packageId) {
    if (!sResourcesDidLoad) {
      sResourcesDidLoad = true;
      // Moves every resource id from the 0x7f package into the package actually assigned at runtime.
      int packageIdTransform = (packageId ^ 0x7f) << 24;
      onResourcesLoadedAnim(packageIdTransform);
      onResourcesLoadedAnimator(packageIdTransform);
      onResourcesLoadedArray(packageIdTransform);
      onResourcesLoadedAttr(packageIdTransform);
      onResourcesLoadedBool(packageIdTransform);
      onResourcesLoadedColor(packageIdTransform);
      onResourcesLoadedDimen(packageIdTransform);
      onResourcesLoadedDrawable(packageIdTransform);
      onResourcesLoadedFont(packageIdTransform);
      onResourcesLoadedFraction(packageIdTransform);
      onResourcesLoadedId(packageIdTransform);
      onResourcesLoadedInteger(packageIdTransform);
      onResourcesLoadedInterpolator(packageIdTransform);
      onResourcesLoadedLayout(packageIdTransform);
      onResourcesLoadedMenu(packageIdTransform);
      onResourcesLoadedMipmap(packageIdTransform);
      onResourcesLoadedPlurals(packageIdTransform);
      onResourcesLoadedRaw(packageIdTransform);
      onResourcesLoadedString(packageIdTransform);
      onResourcesLoadedStyle(packageIdTransform);
      onResourcesLoadedStyleable(packageIdTransform);
      int colorStateListIndex = 0;
      while (true) {
        int[] ids = styleable.ColorStateListItem;
        if (colorStateListIndex >= ids.length) {
          break;
        }
        if ((ids[colorStateListIndex] >>> 24) == 0x7f) ids[colorStateListIndex] = packageIdTransform ^ ids[colorStateListIndex];
        colorStateListIndex++;
      }
      int fontFamilyIndex = 0;
      while (true) {
        int[] ids = styleable.FontFamily;
        if (fontFamilyIndex >= ids.length) {
          break;
        }
        if ((ids[fontFamilyIndex] >>> 24) == 0x7f) ids[fontFamilyIndex] = packageIdTransform ^ ids[fontFamilyIndex];
        fontFamilyIndex++;
      }
      int fontFamilyFontIndex = 0;
      while (true) {
        int[] ids = styleable.FontFamilyFont;
        if (fontFamilyFontIndex >= ids.length) {
          break;
        }
        if ((ids[fontFamilyFontIndex] >>> 24) == 0x7f) ids[fontFamilyFontIndex] = packageIdTransform ^ ids[fontFamilyFontIndex];
        fontFamilyFontIndex++;
      }
      int gradientColorIndex = 0;
      while (true) {
        int[] ids = styleable.GradientColor;
        if (gradientColorIndex >= ids.length) {
          break;
        }
        if ((ids[gradientColorIndex] >>> 24) == 0x7f) ids[gradientColorIndex] = packageIdTransform ^ ids[gradientColorIndex];
        gradientColorIndex++;
      }
      int gradientColorItemIndex = 0;
      while (true) {
        int[] ids = styleable.GradientColorItem;
        if (gradientColorItemIndex >= ids.length) {
          onResourcesLoadedTransition(packageIdTransform);
          onResourcesLoadedXml(packageIdTransform);
          return;
        }
        if ((ids[gradientColorItemIndex] >>> 24) == 0x7f) ids[gradientColorItemIndex] = packageIdTransform ^ ids[gradientColorItemIndex];
        gradientColorItemIndex++;
      }
    }
  }

  private static void onResourcesLoadedAnim(int i) {
  }

  private static void onResourcesLoadedAnimator(int i) {
  }

  private static void onResourcesLoadedArray(int i) {
  }

  private static void onResourcesLoadedAttr(int i) {
    attr.alpha ^= i;
    attr.font ^= i;
    attr.fontProviderAuthority ^= i;
    attr.fontProviderCerts ^= i;
    attr.fontProviderFetchStrategy ^= i;
    attr.fontProviderFetchTimeout ^= i;
    attr.fontProviderPackage ^= i;
    attr.fontProviderQuery ^= i;
    attr.fontStyle ^= i;
    attr.fontVariationSettings ^= i;
    attr.fontWeight ^= i;
    attr.ttcIndex ^= i;
  }

  private static void onResourcesLoadedBool(int i) {
  }

  private static void onResourcesLoadedColor(int i) {
    color.notification_action_color_filter ^= i;
    color.notification_icon_bg_color ^= i;
    color.notification_material_background_media_default_color ^= i;
    color.primary_text_default_material_dark ^= i;
    color.ripple_material_light ^= i;
    color.secondary_text_default_material_dark ^= i;
    color.secondary_text_default_material_light ^= i;
  }

  private static void onResourcesLoadedDimen(int i) {
    dimen.compat_button_inset_horizontal_material ^= i;
    dimen.compat_button_inset_vertical_material ^= i;
    dimen.compat_button_padding_horizontal_material ^= i;
    dimen.compat_button_padding_vertical_material ^= i;
    dimen.compat_control_corner_material ^= i;
    dimen.compat_notification_large_icon_max_height ^= i;
    dimen.compat_notification_large_icon_max_width ^= i;
    dimen.notification_action_icon_size ^= i;
    dimen.notification_action_text_size ^= i;
    dimen.notification_big_circle_margin ^= i;
    dimen.notification_content_margin_start ^= i;
    dimen.notification_large_icon_height ^= i;
    dimen.notification_large_icon_width ^= i;
    dimen.notification_main_column_padding_top ^= i;
    dimen.notification_media_narrow_margin ^= i;
    dimen.notification_right_icon_size ^= i;
    dimen.notification_right_side_padding_top ^= i;
    dimen.notification_small_icon_background_padding ^= i;
    dimen.notification_small_icon_size_as_large ^= i;
    dimen.notification_subtext_size ^= i;
    dimen.notification_top_pad ^= i;
    dimen.notification_top_pad_large_text ^= i;
    dimen.subtitle_corner_radius ^= i;
    dimen.subtitle_outline_width ^= i;
    dimen.subtitle_shadow_offset ^= i;
    dimen.subtitle_shadow_radius ^= i;
  }

  private static void onResourcesLoadedDrawable(int i) {
    drawable.notification_action_background ^= i;
    drawable.notification_bg ^= i;
    drawable.notification_bg_low ^= i;
    drawable.notification_bg_low_normal ^= i;
    drawable.notification_bg_low_pressed ^= i;
    drawable.notification_bg_normal ^= i;
    drawable.notification_bg_normal_pressed ^= i;
    drawable.notification_icon_background ^= i;
    drawable.notification_template_icon_bg ^= i;
    drawable.notification_template_icon_low_bg ^= i;
    drawable.notification_tile_bg ^= i;
    drawable.notify_panel_notification_icon_bg ^= i;
  }

  private static void onResourcesLoadedFont(int i) {
  }

  private static void onResourcesLoadedFraction(int i) {
  }

  private static void onResourcesLoadedId(int i) {
    id.action0 ^= i;
    id.action_container ^= i;
    id.action_divider ^= i;
    id.action_image ^= i;
    id.action_text ^= i;
    id.actions ^= i;
    id.async ^= i;
    id.blocking ^= i;
    id.cancel_action ^= i;
    id.chronometer ^= i;
    id.end_padder ^= i;
    id.forever ^= i;
    id.icon ^= i;
    id.icon_group ^= i;
    id.info ^= i;
    id.italic ^= i;
    id.line1 ^= i;
    id.line3 ^= i;
    id.media_actions ^= i;
    id.normal ^= i;
    id.notification_background ^= i;
    id.notification_main_column ^= i;
    id.notification_main_column_container ^= i;
    id.right_icon ^= i;
    id.right_side ^= i;
    id.status_bar_latest_event_content ^= i;
    id.tag_transition_group ^= i;
    id.tag_unhandled_key_event_manager ^= i;
    id.tag_unhandled_key_listeners ^= i;
    id.text ^= i;
    id.text2 ^= i;
    id.time ^= i;
    id.title ^= i;
  }

  private static void onResourcesLoadedInteger(int i) {
    integer.cancel_button_image_alpha ^= i;
    integer.status_bar_notification_info_maxnum ^= i;
  }

  private static void onResourcesLoadedInterpolator(int i) {
  }

  private static void onResourcesLoadedLayout(int i) {
    layout.notification_action ^= i;
    layout.notification_action_tombstone ^= i;
    layout.notification_media_action ^= i;
    layout.notification_media_cancel_action ^= i;
    layout.notification_template_big_media ^= i;
    layout.notification_template_big_media_custom ^= i;
    layout.notification_template_big_media_narrow ^= i;
    layout.notification_template_big_media_narrow_custom ^= i;
    layout.notification_template_custom_big ^= i;
    layout.notification_template_icon_group ^= i;
    layout.notification_template_lines_media ^= i;
    layout.notification_template_media ^= i;
    layout.notification_template_media_custom ^= i;
    layout.notification_template_part_chronometer ^= i;
    layout.notification_template_part_time ^= i;
  }

  private static void onResourcesLoadedMenu(int i) {
  }

  private static void onResourcesLoadedMipmap(int i) {
  }

  private static void onResourcesLoadedPlurals(int i) {
  }

  private static void onResourcesLoadedRaw(int i) {
  }

  private static void onResourcesLoadedString(int i) {
    string.status_bar_notification_info_overflow ^= i;
  }

  private static void onResourcesLoadedStyle(int i) {
    style.TextAppearance_Compat_Notification ^= i;
    style.TextAppearance_Compat_Notification_Info ^= i;
    style.TextAppearance_Compat_Notification_Info_Media ^= i;
    style.TextAppearance_Compat_Notification_Line2 ^= i;
    style.TextAppearance_Compat_Notification_Line2_Media ^= i;
    style.TextAppearance_Compat_Notification_Media ^= i;
    style.TextAppearance_Compat_Notification_Time ^= i;
    style.TextAppearance_Compat_Notification_Time_Media ^= i;
    style.TextAppearance_Compat_Notification_Title ^= i;
    style.TextAppearance_Compat_Notification_Title_Media ^= i;
    style.Widget_Compat_NotificationActionContainer ^= i;
    style.Widget_Compat_NotificationActionText ^= i;
  }

  private static void onResourcesLoadedStyleable(int i) {
  }

  private static void onResourcesLoadedTransition(int i) {
  }

  private static void onResourcesLoadedXml(int i) {
  }

  public static class anim {
  }

  public static class animator {
  }

  public static class array {
  }

  public static class attr {
    public static int alpha = 2130968577;
    public static int font = 2130968578;
    public static int fontProviderAuthority = 2130968579;
    public static int fontProviderCerts = 2130968580;
    public static int fontProviderFetchStrategy = 2130968581;
    public static int fontProviderFetchTimeout = 2130968582;
    public static int fontProviderPackage = 2130968583;
    public static int fontProviderQuery = 2130968584;
    public static int fontStyle = 2130968585;
    public static int fontVariationSettings = 2130968586;
    public static int fontWeight = 2130968587;
    public static int ttcIndex = 2130968588;
  }

  public static class bool {
  }

  public static class color {
    public static int notification_action_color_filter = 2131099649;
    public static int notification_icon_bg_color = 2131099650;
    public static int notification_material_background_media_default_color = 2131099651;
    public static int primary_text_default_material_dark = 2131099652;
    public static int ripple_material_light = 2131099653;
    public static int secondary_text_default_material_dark = 2131099654;
    public static int secondary_text_default_material_light = 2131099655;
  }

  public static class dimen {
    public static int compat_button_inset_horizontal_material = 2131230721;
    public static int compat_button_inset_vertical_material = 2131230722;
    public static int compat_button_padding_horizontal_material = 2131230723;
    public static int compat_button_padding_vertical_material = 2131230724;
    public static int compat_control_corner_material = 2131230725;
    public static int compat_notification_large_icon_max_height = 2131230726;
    public static int compat_notification_large_icon_max_width = 2131230727;
    public static int notification_action_icon_size = 2131230728;
    public static int notification_action_text_size = 2131230729;
    public static int notification_big_circle_margin = 2131230730;
    public static int notification_content_margin_start = 2131230731;
    public static int notification_large_icon_height = 2131230732;
    public static int notification_large_icon_width = 2131230733;
    public static int notification_main_column_padding_top = 2131230734;
    public static int notification_media_narrow_margin = 2131230735;
    public static int notification_right_icon_size = 2131230736;
    public static int notification_right_side_padding_top = 2131230737;
    public static int notification_small_icon_background_padding = 2131230738;
    public static int notification_small_icon_size_as_large = 2131230739;
    public static int notification_subtext_size = 2131230740;
    public static int notification_top_pad = 2131230741;
    public static int notification_top_pad_large_text = 2131230742;
    public static int subtitle_corner_radius = 2131230743;
    public static int subtitle_outline_width = 2131230744;
    public static int subtitle_shadow_offset = 2131230745;
    public static int subtitle_shadow_radius = 2131230746;
  }

  public static class drawable {
    public static int notification_action_background = 2131296257;
    public static int notification_bg = 2131296258;
    public static int notification_bg_low = 2131296259;
    public static int notification_bg_low_normal = 2131296260;
    public static int notification_bg_low_pressed = 2131296261;
    public static int notification_bg_normal = 2131296262;
    public static int notification_bg_normal_pressed = 2131296263;
    public static int notification_icon_background = 2131296264;
    public static int notification_template_icon_bg = 2131296265;
    public static int notification_template_icon_low_bg = 2131296266;
    public static int notification_tile_bg = 2131296267;
    public static int notify_panel_notification_icon_bg = 2131296268;
  }

  public static class font {
  }

  public static class fraction {
  }

  public static class id {
    public static int action0 = 2131492865;
    public static int action_container = 2131492866;
    public static int action_divider = 2131492867;
    public static int action_image = 2131492868;
    public static int action_text = 2131492869;
    public static int actions = 2131492870;
    public static int async = 2131492871;
    public static int blocking = 2131492872;
    public static int cancel_action = 2131492873;
    public static int chronometer = 2131492874;
    public static int end_padder = 2131492875;
    public static int forever = 2131492876;
    public static int icon = 2131492877;
    public static int icon_group = 2131492878;
    public static int info = 2131492879;
    public static int italic = 2131492880;
    public static int line1 = 2131492881;
    public static int line3 = 2131492882;
    public static int media_actions = 2131492883;
    public static int normal = 2131492884;
    public static int notification_background = 2131492885;
    public static int notification_main_column = 2131492886;
    public static int notification_main_column_container = 2131492887;
    public static int right_icon = 2131492888;
    public static int right_side = 2131492889;
    public static int status_bar_latest_event_content = 2131492890;
    public static int tag_transition_group = 2131492891;
    public static int tag_unhandled_key_event_manager = 2131492892;
    public static int tag_unhandled_key_listeners = 2131492893;
    public static int text = 2131492894;
    public static int text2 = 2131492895;
    public static int time = 2131492896;
    public static int title = 2131492897;
  }

  public static class integer {
    public static int cancel_button_image_alpha = 2131558401;
    public static int status_bar_notification_info_maxnum = 2131558402;
  }

  public static class interpolator {
  }

  public static class layout {
    public static int notification_action = 2131689473;
    public static int notification_action_tombstone = 2131689474;
    public static int notification_media_action = 2131689475;
    public static int notification_media_cancel_action = 2131689476;
    public static int notification_template_big_media = 2131689477;
    public static int notification_template_big_media_custom = 2131689478;
    public static int notification_template_big_media_narrow = 2131689479;
    public static int notification_template_big_media_narrow_custom = 2131689480;
    public static int notification_template_custom_big = 2131689481;
    public static int notification_template_icon_group = 2131689482;
    public static int notification_template_lines_media = 2131689483;
    public static int notification_template_media = 2131689484;
    public static int notification_template_media_custom = 2131689485;
    public static int notification_template_part_chronometer = 2131689486;
    public static int notification_template_part_time = 2131689487;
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
    public static int status_bar_notification_info_overflow = 2132082689;
  }

  public static class style {
    public static int TextAppearance_Compat_Notification = 2132148225;
    public static int TextAppearance_Compat_Notification_Info = 2132148226;
    public static int TextAppearance_Compat_Notification_Info_Media = 2132148227;
    public static int TextAppearance_Compat_Notification_Line2 = 2132148228;
    public static int TextAppearance_Compat_Notification_Line2_Media = 2132148229;
    public static int TextAppearance_Compat_Notification_Media = 2132148230;
    public static int TextAppearance_Compat_Notification_Time = 2132148231;
    public static int TextAppearance_Compat_Notification_Time_Media = 2132148232;
    public static int TextAppearance_Compat_Notification_Title = 2132148233;
    public static int TextAppearance_Compat_Notification_Title_Media = 2132148234;
    public static int Widget_Compat_NotificationActionContainer = 2132148235;
    public static int Widget_Compat_NotificationActionText = 2132148236;
  }

  public static class styleable {
    public static int[] ColorStateListItem = {2130968577, 16843551, 16843173};
    public static int ColorStateListItem_alpha = 0;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 2;
    public static int[] FontFamily = {2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584};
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
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFetchStrategy = 2;
    public static int FontFamily_fontProviderFetchTimeout = 3;
    public static int FontFamily_fontProviderPackage = 4;
    public static int FontFamily_fontProviderQuery = 5;
    public static int[] FontFamilyFont = {16844082, 16844095, 16844144, 16844083, 16844143, 2130968578, 2130968585, 2130968586, 2130968587, 2130968588};
    public static int[] GradientColor = {16843275, 16843170, 16843171, 16843166, 16844050, 16844051, 16843172, 16843165, 16844048, 16844049, 16843265, 16843169};
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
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
    public static int[] GradientColorItem = {16843173, 16844052};
  }

  public static class transition {
  }

  public static class xml {
  }
}
