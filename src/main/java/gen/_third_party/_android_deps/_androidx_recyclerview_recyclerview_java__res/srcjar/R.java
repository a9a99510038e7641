package gen._third_party._android_deps._androidx_recyclerview_recyclerview_java__res.srcjar;

public final class R {
  private static boolean sResourcesDidLoad;

  public static void onResourcesLoaded(int packageId) {
    if (sResourcesDidLoad) {
      return;
    }
    sResourcesDidLoad = true;
    // XOR-ing with (packageId ^ 0x7f) << 24 moves every 0x7f-based id onto the given package id.
    packageId = packageId ^ 0x7F;
    int id = packageId << 24;
    R.onResourcesLoadedAnim(id);
    R.onResourcesLoadedAnimator(id);
    R.onResourcesLoadedArray(id);
    R.onResourcesLoadedAttr(id);
    R.onResourcesLoadedBool(id);
    R.onResourcesLoadedColor(id);
    R.onResourcesLoadedDimen(id);
    R.onResourcesLoadedDrawable(id);
    R.onResourcesLoadedFont(id);
    R.onResourcesLoadedFraction(id);
    R.onResourcesLoadedId(id);
    R.onResourcesLoadedInteger(id);
    R.onResourcesLoadedInterpolator(id);
    R.onResourcesLoadedLayout(id);
    R.onResourcesLoadedMenu(id);
    R.onResourcesLoadedMipmap(id);
    R.onResourcesLoadedPlurals(id);
    R.onResourcesLoadedRaw(id);
    R.onResourcesLoadedString(id);
    R.onResourcesLoadedStyle(id);
    R.onResourcesLoadedStyleable(id);
    R.onResourcesLoadedTransition(id);
    R.onResourcesLoadedXml(id);
  }

  private static void onResourcesLoadedAttr(int packageIdBits) {
    attr.alpha = packageIdBits ^ attr.alpha;
    attr.coordinatorLayoutStyle = packageIdBits ^ attr.coordinatorLayoutStyle;
    attr.fastScrollEnabled = packageIdBits ^ attr.fastScrollEnabled;
    attr.fastScrollHorizontalThumbDrawable = packageIdBits ^ attr.fastScrollHorizontalThumbDrawable;
    attr.fastScrollHorizontalTrackDrawable = packageIdBits ^ attr.fastScrollHorizontalTrackDrawable;
    attr.fastScrollVerticalThumbDrawable = packageIdBits ^ attr.fastScrollVerticalThumbDrawable;
    attr.fastScrollVerticalTrackDrawable = packageIdBits ^ attr.fastScrollVerticalTrackDrawable;
    attr.font = packageIdBits ^ attr.font;
    attr.fontProviderAuthority = packageIdBits ^ attr.fontProviderAuthority;
    attr.fontProviderCerts = packageIdBits ^ attr.fontProviderCerts;
    attr.fontProviderFetchStrategy = packageIdBits ^ attr.fontProviderFetchStrategy;
    attr.fontProviderFetchTimeout = packageIdBits ^ attr.fontProviderFetchTimeout;
    attr.fontProviderPackage = packageIdBits ^ attr.fontProviderPackage;
    attr.fontProviderQuery = packageIdBits ^ attr.fontProviderQuery;
    attr.fontStyle = packageIdBits ^ attr.fontStyle;
    attr.fontVariationSettings = packageIdBits ^ attr.fontVariationSettings;
    attr.fontWeight = packageIdBits ^ attr.fontWeight;
    attr.keylines = packageIdBits ^ attr.keylines;
    attr.layoutManager = packageIdBits ^ attr.layoutManager;
    attr.layout_anchor = packageIdBits ^ attr.layout_anchor;
    attr.layout_anchorGravity = packageIdBits ^ attr.layout_anchorGravity;
    attr.layout_behavior = packageIdBits ^ attr.layout_behavior;
    attr.layout_dodgeInsetEdges = packageIdBits ^ attr.layout_dodgeInsetEdges;
    attr.layout_insetEdge = packageIdBits ^ attr.layout_insetEdge;
    attr.layout_keyline = packageIdBits ^ attr.layout_keyline;
    attr.reverseLayout = packageIdBits ^ attr.reverseLayout;
    attr.spanCount = packageIdBits ^ attr.spanCount;
    attr.stackFromEnd = packageIdBits ^ attr.stackFromEnd;
    attr.statusBarBackground = packageIdBits ^ attr.statusBarBackground;
    attr.ttcIndex = packageIdBits ^ attr.ttcIndex;
  }

  private static void onResourcesLoadedColor(int packageIdBits) {
    color.notification_action_color_filter = packageIdBits ^ color.notification_action_color_filter;
    color.notification_icon_bg_color = packageIdBits ^ color.notification_icon_bg_color;
    color.ripple_material_light = packageIdBits ^ color.ripple_material_light;
    color.secondary_text_default_material_light = packageIdBits ^ color.secondary_text_default_material_light;
  }

  private static void onResourcesLoadedDimen(int packageIdBits) {
    dimen.compat_button_inset_horizontal_material = packageIdBits ^ dimen.compat_button_inset_horizontal_material;
    dimen.compat_button_inset_vertical_material = packageIdBits ^ dimen.compat_button_inset_vertical_material;
    dimen.compat_button_padding_horizontal_material = packageIdBits ^ dimen.compat_button_padding_horizontal_material;
    dimen.compat_button_padding_vertical_material = packageIdBits ^ dimen.compat_button_padding_vertical_material;
    dimen.compat_control_corner_material = packageIdBits ^ dimen.compat_control_corner_material;
    dimen.compat_notification_large_icon_max_height = packageIdBits ^ dimen.compat_notification_large_icon_max_height;
    dimen.compat_notification_large_icon_max_width = packageIdBits ^ dimen.compat_notification_large_icon_max_width;
    dimen.fastscroll_default_thickness = packageIdBits ^ dimen.fastscroll_default_thickness;
    dimen.fastscroll_margin = packageIdBits ^ dimen.fastscroll_margin;
    dimen.fastscroll_minimum_range = packageIdBits ^ dimen.fastscroll_minimum_range;
    dimen.item_touch_helper_max_drag_scroll_per_frame = packageIdBits ^ dimen.item_touch_helper_max_drag_scroll_per_frame;
    dimen.item_touch_helper_swipe_escape_max_velocity = packageIdBits ^ dimen.item_touch_helper_swipe_escape_max_velocity;
    dimen.item_touch_helper_swipe_escape_velocity = packageIdBits ^ dimen.item_touch_helper_swipe_escape_velocity;
    dimen.notification_action_icon_size = packageIdBits ^ dimen.notification_action_icon_size;
    dimen.notification_action_text_size = packageIdBits ^ dimen.notification_action_text_size;
    dimen.notification_big_circle_margin = packageIdBits ^ dimen.notification_big_circle_margin;
    dimen.notification_content_margin_start = packageIdBits ^ dimen.notification_content_margin_start;
    dimen.notification_large_icon_height = packageIdBits ^ dimen.notification_large_icon_height;
    dimen.notification_large_icon_width = packageIdBits ^ dimen.notification_large_icon_width;
    dimen.notification_main_column_padding_top = packageIdBits ^ dimen.notification_main_column_padding_top;
    dimen.notification_media_narrow_margin = packageIdBits ^ dimen.notification_media_narrow_margin;
    dimen.notification_right_icon_size = packageIdBits ^ dimen.notification_right_icon_size;
    dimen.notification_right_side_padding_top = packageIdBits ^ dimen.notification_right_side_padding_top;
    dimen.notification_small_icon_background_padding = packageIdBits ^ dimen.notification_small_icon_background_padding;
    dimen.notification_small_icon_size_as_large = packageIdBits ^ dimen.notification_small_icon_size_as_large;
    dimen.notification_subtext_size = packageIdBits ^ dimen.notification_subtext_size;
    dimen.notification_top_pad = packageIdBits ^ dimen.notification_top_pad;
    dimen.notification_top_pad_large_text = packageIdBits ^ dimen.notification_top_pad_large_text;
  }

  private static void onResourcesLoadedDrawable(int packageIdBits) {
    drawable.notification_action_background = packageIdBits ^ drawable.notification_action_background;
    drawable.notification_bg = packageIdBits ^ drawable.notification_bg;
    drawable.notification_bg_low = packageIdBits ^ drawable.notification_bg_low;
    drawable.notification_bg_low_normal = packageIdBits ^ drawable.notification_bg_low_normal;
    drawable.notification_bg_low_pressed = packageIdBits ^ drawable.notification_bg_low_pressed;
    drawable.notification_bg_normal = packageIdBits ^ drawable.notification_bg_normal;
    drawable.notification_bg_normal_pressed = packageIdBits ^ drawable.notification_bg_normal_pressed;
    drawable.notification_icon_background = packageIdBits ^ drawable.notification_icon_background;
    drawable.notification_template_icon_bg = packageIdBits ^ drawable.notification_template_icon_bg;
    drawable.notification_template_icon_low_bg = packageIdBits ^ drawable.notification_template_icon_low_bg;
    drawable.notification_tile_bg = packageIdBits ^ drawable.notification_tile_bg;
    drawable.notify_panel_notification_icon_bg = packageIdBits ^ drawable.notify_panel_notification_icon_bg;
  }

  private static void onResourcesLoadedId(int packageIdBits) {
    id.action_container = packageIdBits ^ id.action_container;
    id.action_divider = packageIdBits ^ id.action_divider;
    id.action_image = packageIdBits ^ id.action_image;
    id.action_text = packageIdBits ^ id.action_text;
    id.actions = packageIdBits ^ id.actions;
    id.async = packageIdBits ^ id.async;
    id.blocking = packageIdBits ^ id.blocking;
    id.bottom = packageIdBits ^ id.bottom;
    id.chronometer = packageIdBits ^ id.chronometer;
    id.end = packageIdBits ^ id.end;
    id.forever = packageIdBits ^ id.forever;
    id.icon = packageIdBits ^ id.icon;
    id.icon_group = packageIdBits ^ id.icon_group;
    id.info = packageIdBits ^ id.info;
    id.italic = packageIdBits ^ id.italic;
    id.item_touch_helper_previous_elevation = packageIdBits ^ id.item_touch_helper_previous_elevation;
    id.left = packageIdBits ^ id.left;
    id.line1 = packageIdBits ^ id.line1;
    id.line3 = packageIdBits ^ id.line3;
    id.none = packageIdBits ^ id.none;
    id.normal = packageIdBits ^ id.normal;
    id.notification_background = packageIdBits ^ id.notification_background;
    id.notification_main_column = packageIdBits ^ id.notification_main_column;
    id.notification_main_column_container = packageIdBits ^ id.notification_main_column_container;
    id.right = packageIdBits ^ id.right;
    id.right_icon = packageIdBits ^ id.right_icon;
    id.right_side = packageIdBits ^ id.right_side;
    id.start = packageIdBits ^ id.start;
    id.tag_transition_group = packageIdBits ^ id.tag_transition_group;
    id.tag_unhandled_key_event_manager = packageIdBits ^ id.tag_unhandled_key_event_manager;
    id.tag_unhandled_key_listeners = packageIdBits ^ id.tag_unhandled_key_listeners;
    id.text = packageIdBits ^ id.text;
    id.text2 = packageIdBits ^ id.text2;
    id.time = packageIdBits ^ id.time;
    id.title = packageIdBits ^ id.title;
    id.top = packageIdBits ^ id.top;
  }

  private static void onResourcesLoadedInteger(int packageIdBits) {
    integer.status_bar_notification_info_maxnum = packageIdBits ^ integer.status_bar_notification_info_maxnum;
  }

  private static void onResourcesLoadedLayout(int packageIdBits) {
    layout.notification_action = packageIdBits ^ layout.notification_action;
    layout.notification_action_tombstone = packageIdBits ^ layout.notification_action_tombstone;
    layout.notification_template_custom_big = packageIdBits ^ layout.notification_template_custom_big;
    layout.notification_template_icon_group = packageIdBits ^ layout.notification_template_icon_group;
    layout.notification_template_part_chronometer = packageIdBits ^ layout.notification_template_part_chronometer;
    layout.notification_template_part_time = packageIdBits ^ layout.notification_template_part_time;
  }

  private static void onResourcesLoadedString(int packageIdBits) {
    string.status_bar_notification_info_overflow = packageIdBits ^ string.status_bar_notification_info_overflow;
  }

  private static void onResourcesLoadedStyle(int packageIdBits) {
    style.TextAppearance_Compat_Notification = packageIdBits ^ style.TextAppearance_Compat_Notification;
    style.TextAppearance_Compat_Notification_Info = packageIdBits ^ style.TextAppearance_Compat_Notification_Info;
    style.TextAppearance_Compat_Notification_Line2 = packageIdBits ^ style.TextAppearance_Compat_Notification_Line2;
    style.TextAppearance_Compat_Notification_Time = packageIdBits ^ style.TextAppearance_Compat_Notification_Time;
    style.TextAppearance_Compat_Notification_Title = packageIdBits ^ style.TextAppearance_Compat_Notification_Title;
    style.Widget_Compat_NotificationActionContainer = packageIdBits ^ style.Widget_Compat_NotificationActionContainer;
    style.Widget_Compat_NotificationActionText = packageIdBits ^ style.Widget_Compat_NotificationActionText;
    style.Widget_Support_CoordinatorLayout = packageIdBits ^ style.Widget_Support_CoordinatorLayout;
  }

  private static void onResourcesLoadedStyleable(int packageIdBits) {
    int[] styleableIds = styleable.ColorStateListItem;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.CoordinatorLayout;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.CoordinatorLayout_Layout;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.FontFamily;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.FontFamilyFont;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.GradientColor;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.GradientColorItem;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
    styleableIds = styleable.RecyclerView;
    for (int i = 0; i < styleableIds.length; i++) {
      if ((styleableIds[i] >>> 24) == 0x7f) styleableIds[i] = styleableIds[i] ^ packageIdBits;
    }
  }

  private static void onResourcesLoadedAnim(int packageIdBits) {
  }

  private static void onResourcesLoadedAnimator(int packageIdBits) {
  }

  private static void onResourcesLoadedArray(int packageIdBits) {
  }

  private static void onResourcesLoadedBool(int packageIdBits) {
  }

  private static void onResourcesLoadedFont(int packageIdBits) {
  }

  private static void onResourcesLoadedFraction(int packageIdBits) {
  }

  private static void onResourcesLoadedInterpolator(int packageIdBits) {
  }

  private static void onResourcesLoadedMenu(int packageIdBits) {
  }

  private static void onResourcesLoadedMipmap(int packageIdBits) {
  }

  private static void onResourcesLoadedPlurals(int packageIdBits) {
  }

  private static void onResourcesLoadedRaw(int packageIdBits) {
  }

  private static void onResourcesLoadedTransition(int packageIdBits) {
  }

  private static void onResourcesLoadedXml(int packageIdBits) {
  }

  public static class anim {
  }

  public static class animator {
  }

  public static class array {
  }

  public static class attr {
    public static int alpha = 0x7f040001;

    public static int coordinatorLayoutStyle = 0x7f040002;

    public static int fastScrollEnabled = 0x7f040003;

    public static int fastScrollHorizontalThumbDrawable = 0x7f040004;

    public static int fastScrollHorizontalTrackDrawable = 0x7f040005;

    public static int fastScrollVerticalThumbDrawable = 0x7f040006;

    public static int fastScrollVerticalTrackDrawable = 0x7f040007;

    public static int font = 0x7f040008;

    public static int fontProviderAuthority = 0x7f040009;

    public static int fontProviderCerts = 0x7f04000a;

    public static int fontProviderFetchStrategy = 0x7f04000b;

    public static int fontProviderFetchTimeout = 0x7f04000c;

    public static int fontProviderPackage = 0x7f04000d;

    public static int fontProviderQuery = 0x7f04000e;

    public static int fontStyle = 0x7f04000f;

    public static int fontVariationSettings = 0x7f040010;

    public static int fontWeight = 0x7f040011;

    public static int keylines = 0x7f040012;

    public static int layoutManager = 0x7f040013;

    public static int layout_anchor = 0x7f040014;

    public static int layout_anchorGravity = 0x7f040015;

    public static int layout_behavior = 0x7f040016;

    public static int layout_dodgeInsetEdges = 0x7f040017;

    public static int layout_insetEdge = 0x7f040018;

    public static int layout_keyline = 0x7f040019;

    public static int reverseLayout = 0x7f04001a;

    public static int spanCount = 0x7f04001b;

    public static int stackFromEnd = 0x7f04001c;

    public static int statusBarBackground = 0x7f04001d;

    public static int ttcIndex = 0x7f04001e;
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

    public static int fastscroll_default_thickness = 0x7f080008;

    public static int fastscroll_margin = 0x7f080009;

    public static int fastscroll_minimum_range = 0x7f08000a;

    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f08000b;

    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f08000c;

    public static int item_touch_helper_swipe_escape_velocity = 0x7f08000d;

    public static int notification_action_icon_size = 0x7f08000e;

    public static int notification_action_text_size = 0x7f08000f;

    public static int notification_big_circle_margin = 0x7f080010;

    public static int notification_content_margin_start = 0x7f080011;

    public static int notification_large_icon_height = 0x7f080012;

    public static int notification_large_icon_width = 0x7f080013;

    public static int notification_main_column_padding_top = 0x7f080014;

    public static int notification_media_narrow_margin = 0x7f080015;

    public static int notification_right_icon_size = 0x7f080016;

    public static int notification_right_side_padding_top = 0x7f080017;

    public static int notification_small_icon_background_padding = 0x7f080018;

    public static int notification_small_icon_size_as_large = 0x7f080019;

    public static int notification_subtext_size = 0x7f08001a;

    public static int notification_top_pad = 0x7f08001b;

    public static int notification_top_pad_large_text = 0x7f08001c;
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

    public static int bottom = 0x7f0c0008;

    public static int chronometer = 0x7f0c0009;

    public static int end = 0x7f0c000a;

    public static int forever = 0x7f0c000b;

    public static int icon = 0x7f0c000c;

    public static int icon_group = 0x7f0c000d;

    public static int info = 0x7f0c000e;

    public static int italic = 0x7f0c000f;

    public static int item_touch_helper_previous_elevation = 0x7f0c0010;

    public static int left = 0x7f0c0011;

    public static int line1 = 0x7f0c0012;

    public static int line3 = 0x7f0c0013;

    public static int none = 0x7f0c0014;

    public static int normal = 0x7f0c0015;

    public static int notification_background = 0x7f0c0016;

    public static int notification_main_column = 0x7f0c0017;

    public static int notification_main_column_container = 0x7f0c0018;

    public static int right = 0x7f0c0019;

    public static int right_icon = 0x7f0c001a;

    public static int right_side = 0x7f0c001b;

    public static int start = 0x7f0c001c;

    public static int tag_transition_group = 0x7f0c001d;

    public static int tag_unhandled_key_event_manager = 0x7f0c001e;

    public static int tag_unhandled_key_listeners = 0x7f0c001f;

    public static int text = 0x7f0c0020;

    public static int text2 = 0x7f0c0021;

    public static int time = 0x7f0c0022;

    public static int title = 0x7f0c0023;

    public static int top = 0x7f0c0024;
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

    public static int Widget_Support_CoordinatorLayout = 0x7f160008;
  }

  public static class styleable {
    public static int[] ColorStateListItem = { 0x7f040001, 0x101031f, 0x10101a5 };

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 2;

    public static int ColorStateListItem_alpha = 0;

    public static int[] CoordinatorLayout = { 0x7f040012, 0x7f04001d };

    public static int[] CoordinatorLayout_Layout = { 0x10100b3, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019 };

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] FontFamily = { 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e };

    public static int[] FontFamilyFont = { 0x1010532, 0x101053f, 0x1010570, 0x1010533, 0x101056f, 0x7f040008, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f04001e };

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

    public static int[] GradientColor = { 0x101020b, 0x10101a2, 0x10101a3, 0x101019e, 0x1010512, 0x1010513, 0x10101a4, 0x101019d, 0x1010510, 0x1010511, 0x1010201, 0x10101a1 };

    public static int[] GradientColorItem = { 0x10101a5, 0x1010514 };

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

    public static int[] RecyclerView = { 0x10100f1, 0x10100c4, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040013, 0x7f04001a, 0x7f04001b, 0x7f04001c };

    public static int RecyclerView_android_descendantFocusability = 0;

    public static int RecyclerView_android_orientation = 1;

    public static int RecyclerView_fastScrollEnabled = 2;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 3;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 4;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 5;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 6;

    public static int RecyclerView_layoutManager = 7;

    public static int RecyclerView_reverseLayout = 8;

    public static int RecyclerView_spanCount = 9;

    public static int RecyclerView_stackFromEnd = 10;
  }

  public static class transition {
  }

  public static class xml {
  }
}
