package gen._third_party._android_deps._androidx_legacy_legacy_support_v4_java__res.srcjar;

public final class R {
  public static void onResourcesLoaded(int p) {
    if (sResourcesDidLoad) {
      return;
    }
    sResourcesDidLoad = true;
    // Moves the ids from the build-time package id 0x7f to the runtime package id.
    int packageIdTransform = (p ^ 0x7f) << 24;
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
    onResourcesLoadedTransition(packageIdTransform);
    onResourcesLoadedXml(packageIdTransform);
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

    public static int font = 0x7f040003;

    public static int fontProviderAuthority = 0x7f040004;

    public static int fontProviderCerts = 0x7f040005;

    public static int fontProviderFetchStrategy = 0x7f040006;

    public static int fontProviderFetchTimeout = 0x7f040007;

    public static int fontProviderPackage = 0x7f040008;

    public static int fontProviderQuery = 0x7f040009;

    public static int fontStyle = 0x7f04000a;

    public static int fontVariationSettings = 0x7f04000b;

    public static int fontWeight = 0x7f04000c;

    public static int keylines = 0x7f04000d;

    public static int layout_anchor = 0x7f04000e;

    public static int layout_anchorGravity = 0x7f04000f;

    public static int layout_behavior = 0x7f040010;

    public static int layout_dodgeInsetEdges = 0x7f040011;

    public static int layout_insetEdge = 0x7f040012;

    public static int layout_keyline = 0x7f040013;

    public static int statusBarBackground = 0x7f040014;

    public static int ttcIndex = 0x7f040015;
  }

  public static class bool {
  }

  public static class color {
    public static int notification_action_color_filter = 0x7f060001;

    public static int notification_icon_bg_color = 0x7f060002;

    public static int notification_material_background_media_default_color = 0x7f060003;

    public static int primary_text_default_material_dark = 0x7f060004;

    public static int ripple_material_light = 0x7f060005;

    public static int secondary_text_default_material_dark = 0x7f060006;

    public static int secondary_text_default_material_light = 0x7f060007;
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

    public static int subtitle_corner_radius = 0x7f080017;

    public static int subtitle_outline_width = 0x7f080018;

    public static int subtitle_shadow_offset = 0x7f080019;

    public static int subtitle_shadow_radius = 0x7f08001a;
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
    public static int action0 = 0x7f0c0001;

    public static int action_container = 0x7f0c0002;

    public static int action_divider = 0x7f0c0003;

    public static int action_image = 0x7f0c0004;

    public static int action_text = 0x7f0c0005;

    public static int actions = 0x7f0c0006;

    public static int async = 0x7f0c0007;

    public static int blocking = 0x7f0c0008;

    public static int bottom = 0x7f0c0009;

    public static int cancel_action = 0x7f0c000a;

    public static int chronometer = 0x7f0c000b;

    public static int end = 0x7f0c000c;

    public static int end_padder = 0x7f0c000d;

    public static int forever = 0x7f0c000e;

    public static int icon = 0x7f0c000f;

    public static int icon_group = 0x7f0c0010;

    public static int info = 0x7f0c0011;

    public static int italic = 0x7f0c0012;

    public static int left = 0x7f0c0013;

    public static int line1 = 0x7f0c0014;

    public static int line3 = 0x7f0c0015;

    public static int media_actions = 0x7f0c0016;

    public static int none = 0x7f0c0017;

    public static int normal = 0x7f0c0018;

    public static int notification_background = 0x7f0c0019;

    public static int notification_main_column = 0x7f0c001a;

    public static int notification_main_column_container = 0x7f0c001b;

    public static int right = 0x7f0c001c;

    public static int right_icon = 0x7f0c001d;

    public static int right_side = 0x7f0c001e;

    public static int start = 0x7f0c001f;

    public static int status_bar_latest_event_content = 0x7f0c0020;

    public static int tag_transition_group = 0x7f0c0021;

    /**
     * Used to indicate that this View is hosting an UnhandledKeyEventManager.
     */
    public static int tag_unhandled_key_event_manager = 0x7f0c0022;

    /**
     * Used to store the UnhandledKeyEventListener collection on a View.
     */
    public static int tag_unhandled_key_listeners = 0x7f0c0023;

    public static int text = 0x7f0c0024;

    public static int text2 = 0x7f0c0025;

    public static int time = 0x7f0c0026;

    public static int title = 0x7f0c0027;

    public static int top = 0x7f0c0028;
  }

  public static class integer {
    public static int cancel_button_image_alpha = 0x7f0d0001;

    public static int status_bar_notification_info_maxnum = 0x7f0d0002;
  }

  public static class interpolator {
  }

  public static class layout {
    public static int notification_action = 0x7f0f0001;

    public static int notification_action_tombstone = 0x7f0f0002;

    public static int notification_media_action = 0x7f0f0003;

    public static int notification_media_cancel_action = 0x7f0f0004;

    public static int notification_template_big_media = 0x7f0f0005;

    public static int notification_template_big_media_custom = 0x7f0f0006;

    public static int notification_template_big_media_narrow = 0x7f0f0007;

    public static int notification_template_big_media_narrow_custom = 0x7f0f0008;

    public static int notification_template_custom_big = 0x7f0f0009;

    public static int notification_template_icon_group = 0x7f0f000a;

    public static int notification_template_lines_media = 0x7f0f000b;

    public static int notification_template_media = 0x7f0f000c;

    public static int notification_template_media_custom = 0x7f0f000d;

    public static int notification_template_part_chronometer = 0x7f0f000e;

    public static int notification_template_part_time = 0x7f0f000f;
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

    public static int TextAppearance_Compat_Notification_Info_Media = 0x7f160003;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f160004;

    public static int TextAppearance_Compat_Notification_Line2_Media = 0x7f160005;

    public static int TextAppearance_Compat_Notification_Media = 0x7f160006;

    public static int TextAppearance_Compat_Notification_Time = 0x7f160007;

    public static int TextAppearance_Compat_Notification_Time_Media = 0x7f160008;

    public static int TextAppearance_Compat_Notification_Title = 0x7f160009;

    public static int TextAppearance_Compat_Notification_Title_Media = 0x7f16000a;

    public static int Widget_Compat_NotificationActionContainer = 0x7f16000b;

    public static int Widget_Compat_NotificationActionText = 0x7f16000c;

    public static int Widget_Support_CoordinatorLayout = 0x7f16000d;
  }

  public static class styleable {
    public static int[] ColorStateListItem = {0x7f040001, 0x0101031f, 0x010101a5};

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_android_color = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_android_alpha = 1;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_alpha;

    /**
     * Attributes that can be used with a CoordinatorLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CoordinatorLayout_keylines keylines}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_statusBarBackground statusBarBackground}</code></td><td></td></tr>
     * </table>
     * @see #CoordinatorLayout_keylines
     * @see #CoordinatorLayout_statusBarBackground
     */
    public static int[] CoordinatorLayout = {0x7f04000d, 0x7f040014};

    /**
     * <p>This symbol is the offset where the {@link R.attr#keylines}
     * attribute's value can be found in the {@link #CoordinatorLayout} array.
     */
    public static int CoordinatorLayout_keylines;

    /**
     * <p>This symbol is the offset where the {@link R.attr#statusBarBackground}
     * attribute's value can be found in the {@link #CoordinatorLayout} array.
     */
    public static int CoordinatorLayout_statusBarBackground = 1;

    /**
     * Per-child attributes for CoordinatorLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_android_layout_gravity android:layout_gravity}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_anchor layout_anchor}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_anchorGravity layout_anchorGravity}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_behavior layout_behavior}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_dodgeInsetEdges layout_dodgeInsetEdges}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_insetEdge layout_insetEdge}</code></td><td></td></tr>
     * <tr><td><code>{@link #CoordinatorLayout_Layout_layout_keyline layout_keyline}</code></td><td></td></tr>
     * </table>
     * @see #CoordinatorLayout_Layout_android_layout_gravity
     * @see #CoordinatorLayout_Layout_layout_anchor
     * @see #CoordinatorLayout_Layout_layout_anchorGravity
     * @see #CoordinatorLayout_Layout_layout_behavior
     * @see #CoordinatorLayout_Layout_layout_dodgeInsetEdges
     * @see #CoordinatorLayout_Layout_layout_insetEdge
     * @see #CoordinatorLayout_Layout_layout_keyline
     */
    public static int[] CoordinatorLayout_Layout = {0x010100b3, 0x7f04000e, 0x7f04000f, 0x7f040010,
        0x7f040011, 0x7f040012, 0x7f040013};

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#layout_gravity}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     *
     *
     * <p>Must be one or more (separated by '|') of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
     * <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
     * <tr><td><code>left</code></td><td>0x03</td><td></td></tr>
     * <tr><td><code>right</code></td><td>0x05</td><td></td></tr>
     * <tr><td><code>center_vertical</code></td><td>0x10</td><td></td></tr>
     * <tr><td><code>fill_vertical</code></td><td>0x70</td><td></td></tr>
     * <tr><td><code>center_horizontal</code></td><td>0x01</td><td></td></tr>
     * <tr><td><code>fill_horizontal</code></td><td>0x07</td><td></td></tr>
     * <tr><td><code>center</code></td><td>0x11</td><td></td></tr>
     * <tr><td><code>fill</code></td><td>0x77</td><td></td></tr>
     * <tr><td><code>clip_vertical</code></td><td>0x80</td><td></td></tr>
     * <tr><td><code>clip_horizontal</code></td><td>0x08</td><td></td></tr>
     * <tr><td><code>start</code></td><td>0x00800003</td><td></td></tr>
     * <tr><td><code>end</code></td><td>0x00800005</td><td></td></tr>
     * </table>
     *
     */
    public static int CoordinatorLayout_Layout_android_layout_gravity;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_anchor}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     *
     *
     * <p>Must be a reference to another
     * resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
     *
     */
    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_anchorGravity}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     *
     *
     * <p>Must be one or more (separated by '|') of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
     * <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
     * <tr><td><code>left</code></td><td>0x03</td><td></td></tr>
     * <tr><td><code>right</code></td><td>0x05</td><td></td></tr>
     * <tr><td><code>center_vertical</code></td><td>0x10</td><td></td></tr>
     * <tr><td><code>fill_vertical</code></td><td>0x70</td><td></td></tr>
     * <tr><td><code>center_horizontal</code></td><td>0x01</td><td></td></tr>
     * <tr><td><code>fill_horizontal</code></td><td>0x07</td><td></td></tr>
     * <tr><td><code>center</code></td><td>0x11</td><td></td></tr>
     * <tr><td><code>fill</code></td><td>0x77</td><td></td></tr>
     * <tr><td><code>clip_vertical</code></td><td>0x80</td><td></td></tr>
     * <tr><td><code>clip_horizontal</code></td><td>0x08</td><td></td></tr>
     * <tr><td><code>start</code></td><td>0x00800003</td><td></td></tr>
     * <tr><td><code>end</code></td><td>0x00800005</td><td></td></tr>
     * </table>
     */
    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_behavior}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     */
    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_dodgeInsetEdges}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     */
    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_insetEdge}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     */
    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#layout_keyline}
     * attribute's value can be found in the {@link #CoordinatorLayout_Layout} array.
     */
    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    /**
     * Attributes that can be used with a FontFamily.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderAuthority fontProviderAuthority}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderCerts fontProviderCerts}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy fontProviderFetchStrategy}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout fontProviderFetchTimeout}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderPackage fontProviderPackage}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderQuery fontProviderQuery}</code></td><td></td></tr>
     * </table>
     * @see #FontFamily_fontProviderAuthority
     * @see #FontFamily_fontProviderCerts
     * @see #FontFamily_fontProviderFetchStrategy
     * @see #FontFamily_fontProviderFetchTimeout
     * @see #FontFamily_fontProviderPackage
     * @see #FontFamily_fontProviderQuery
     */
    public static int[] FontFamily = {0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008,
        0x7f040009};

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderAuthority}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderAuthority;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderCerts}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderCerts = 1;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderFetchStrategy}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderFetchStrategy = 2;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderFetchTimeout}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderFetchTimeout = 3;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderPackage}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderPackage = 4;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontProviderQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderQuery = 5;

    /**
     * Attributes that can be used with a FontFamilyFont.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_font font}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontStyle fontStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontVariationSettings fontVariationSettings}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontWeight fontWeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_ttcIndex ttcIndex}</code></td><td></td></tr>
     * </table>
     * @see #FontFamilyFont_android_font
     * @see #FontFamilyFont_android_fontStyle
     * @see #FontFamilyFont_android_fontVariationSettings
     * @see #FontFamilyFont_android_fontWeight
     * @see #FontFamilyFont_android_ttcIndex
     * @see #FontFamilyFont_font
     * @see #FontFamilyFont_fontStyle
     * @see #FontFamilyFont_fontVariationSettings
     * @see #FontFamilyFont_fontWeight
     * @see #FontFamilyFont_ttcIndex
     */
    public static int[] FontFamilyFont = {0x01010532, 0x0101053f, 0x01010570, 0x01010533, 0x0101056f,
        0x7f040003, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f040015};

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_font;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>italic</code></td><td>1</td><td></td></tr>
     * </table>
     */
    public static int FontFamilyFont_android_fontStyle = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_fontVariationSettings = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_fontWeight = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_ttcIndex = 4;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_font = 5;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>italic</code></td><td>1</td><td></td></tr>
     * </table>
     */
    public static int FontFamilyFont_fontStyle = 6;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_fontVariationSettings = 7;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_fontWeight = 8;

    /**
     * <p>This symbol is the offset where the
     * {@link R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_ttcIndex = 9;

    /**
     * Gradient used in a drawable.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColor_android_centerColor android:centerColor}</code></td><td>The
     * middle color used in the gradient.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerX android:centerX}</code></td><td>The
     * x-position where the center color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerY android:centerY}</code></td><td>The
     * y-position where the center color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_endColor android:endColor}</code></td><td>The
     * end color for use in a linear gradient.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_endX android:endX}</code></td><td>The
     * x-position where the end color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_endY android:endY}</code></td><td>The
     * y-position where the end color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_gradientRadius android:gradientRadius}</code></td><td>The
     * radius for a radial gradient.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_startColor android:startColor}</code></td><td>The
     * start color for use in a linear gradient.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_startX android:startX}</code></td><td>The
     * x-position where the start color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_startY android:startY}</code></td><td>The
     * y-position where the start color should appear.</td></tr>
     * <tr><td><code>{@link #GradientColor_android_tileMode android:tileMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_type android:type}</code></td><td>The type of
     * gradient.</td></tr>
     * </table>
     * @see #GradientColor_android_centerColor
     * @see #GradientColor_android_centerX
     * @see #GradientColor_android_centerY
     * @see #GradientColor_android_endColor
     * @see #GradientColor_android_endX
     * @see #GradientColor_android_endY
     * @see #GradientColor_android_gradientRadius
     * @see #GradientColor_android_startColor
     * @see #GradientColor_android_startX
     * @see #GradientColor_android_startY
     * @see #GradientColor_android_tileMode
     * @see #GradientColor_android_type
     */
    public static int[] GradientColor = {0x0101020b, 0x010101a2, 0x010101a3, 0x0101019e, 0x01010512,
        0x01010513, 0x010101a4, 0x0101019d, 0x01010510, 0x01010511, 0x01010201, 0x010101a1};

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".</p>
     */
    public static int GradientColor_android_centerColor;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_centerX = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_centerY = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".</p>
     */
    public static int GradientColor_android_endColor = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_endX = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_endY = 5;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_gradientRadius = 6;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".</p>
     */
    public static int GradientColor_android_startColor = 7;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_startX = 8;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_startY = 9;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tileMode}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>disabled</code></td><td>-1</td><td></td></tr>
     * <tr><td><code>clamp</code></td><td>0</td><td></td></tr>
     * <tr><td><code>repeat</code></td><td>1</td><td></td></tr>
     * <tr><td><code>mirror</code></td><td>2</td><td></td></tr>
     * </table>
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_tileMode = 10;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#type}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>linear</code></td><td>0</td><td></td></tr>
     * <tr><td><code>radial</code></td><td>1</td><td></td></tr>
     * <tr><td><code>sweep</code></td><td>2</td><td></td></tr>
     * </table>
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColor_android_type = 11;

    /**
     * Item that represents a color gradient.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColorItem_android_color android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColorItem_android_offset android:offset}</code></td><td></td></tr>
     * </table>
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static int[] GradientColorItem = {0x010101a5, 0x01010514};

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     */
    public static int GradientColorItem_android_color;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#offset}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     *
     * <p>Must be a floating point value, such as "<code>1.2</code>".</p>
     *
     *
     * <p>This may also be a reference to a resource (in the form
     * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     * theme attribute (in the form
     * "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     * containing a value of this type.</p>
     */
    public static int GradientColorItem_android_offset = 1;
  }

  public static class transition {
  }

  public static class xml {
  }

  private static boolean sResourcesDidLoad;

  private static void onResourcesLoadedAnim(int p) {
  }

  private static void onResourcesLoadedAnimator(int p) {
  }

  private static void onResourcesLoadedArray(int p) {
  }

  private static void onResourcesLoadedAttr(int p) {
    attr.alpha ^= p;
    attr.coordinatorLayoutStyle ^= p;
    attr.font ^= p;
    attr.fontProviderAuthority ^= p;
    attr.fontProviderCerts ^= p;
    attr.fontProviderFetchStrategy ^= p;
    attr.fontProviderFetchTimeout ^= p;
    attr.fontProviderPackage ^= p;
    attr.fontProviderQuery ^= p;
    attr.fontStyle ^= p;
    attr.fontVariationSettings ^= p;
    attr.fontWeight ^= p;
    attr.keylines ^= p;
    attr.layout_anchor ^= p;
    attr.layout_anchorGravity ^= p;
    attr.layout_behavior ^= p;
    attr.layout_dodgeInsetEdges ^= p;
    attr.layout_insetEdge ^= p;
    attr.layout_keyline ^= p;
    attr.statusBarBackground ^= p;
    attr.ttcIndex ^= p;
  }

  private static void onResourcesLoadedBool(int p) {
  }

  private static void onResourcesLoadedColor(int p) {
    color.notification_action_color_filter ^= p;
    color.notification_icon_bg_color ^= p;
    color.notification_material_background_media_default_color ^= p;
    color.primary_text_default_material_dark ^= p;
    color.ripple_material_light ^= p;
    color.secondary_text_default_material_dark ^= p;
    color.secondary_text_default_material_light ^= p;
  }

  private static void onResourcesLoadedDimen(int p) {
    dimen.compat_button_inset_horizontal_material ^= p;
    dimen.compat_button_inset_vertical_material ^= p;
    dimen.compat_button_padding_horizontal_material ^= p;
    dimen.compat_button_padding_vertical_material ^= p;
    dimen.compat_control_corner_material ^= p;
    dimen.compat_notification_large_icon_max_height ^= p;
    dimen.compat_notification_large_icon_max_width ^= p;
    dimen.notification_action_icon_size ^= p;
    dimen.notification_action_text_size ^= p;
    dimen.notification_big_circle_margin ^= p;
    dimen.notification_content_margin_start ^= p;
    dimen.notification_large_icon_height ^= p;
    dimen.notification_large_icon_width ^= p;
    dimen.notification_main_column_padding_top ^= p;
    dimen.notification_media_narrow_margin ^= p;
    dimen.notification_right_icon_size ^= p;
    dimen.notification_right_side_padding_top ^= p;
    dimen.notification_small_icon_background_padding ^= p;
    dimen.notification_small_icon_size_as_large ^= p;
    dimen.notification_subtext_size ^= p;
    dimen.notification_top_pad ^= p;
    dimen.notification_top_pad_large_text ^= p;
    dimen.subtitle_corner_radius ^= p;
    dimen.subtitle_outline_width ^= p;
    dimen.subtitle_shadow_offset ^= p;
    dimen.subtitle_shadow_radius ^= p;
  }

  private static void onResourcesLoadedDrawable(int p) {
    drawable.notification_action_background ^= p;
    drawable.notification_bg ^= p;
    drawable.notification_bg_low ^= p;
    drawable.notification_bg_low_normal ^= p;
    drawable.notification_bg_low_pressed ^= p;
    drawable.notification_bg_normal ^= p;
    drawable.notification_bg_normal_pressed ^= p;
    drawable.notification_icon_background ^= p;
    drawable.notification_template_icon_bg ^= p;
    drawable.notification_template_icon_low_bg ^= p;
    drawable.notification_tile_bg ^= p;
    drawable.notify_panel_notification_icon_bg ^= p;
  }

  private static void onResourcesLoadedFont(int p) {
  }

  private static void onResourcesLoadedFraction(int p) {
  }

  private static void onResourcesLoadedId(int p) {
    id.action0 ^= p;
    id.action_container ^= p;
    id.action_divider ^= p;
    id.action_image ^= p;
    id.action_text ^= p;
    id.actions ^= p;
    id.async ^= p;
    id.blocking ^= p;
    id.bottom ^= p;
    id.cancel_action ^= p;
    id.chronometer ^= p;
    id.end ^= p;
    id.end_padder ^= p;
    id.forever ^= p;
    id.icon ^= p;
    id.icon_group ^= p;
    id.info ^= p;
    id.italic ^= p;
    id.left ^= p;
    id.line1 ^= p;
    id.line3 ^= p;
    id.media_actions ^= p;
    id.none ^= p;
    id.normal ^= p;
    id.notification_background ^= p;
    id.notification_main_column ^= p;
    id.notification_main_column_container ^= p;
    id.right ^= p;
    id.right_icon ^= p;
    id.right_side ^= p;
    id.start ^= p;
    id.status_bar_latest_event_content ^= p;
    id.tag_transition_group ^= p;
    id.tag_unhandled_key_event_manager ^= p;
    id.tag_unhandled_key_listeners ^= p;
    id.text ^= p;
    id.text2 ^= p;
    id.time ^= p;
    id.title ^= p;
    id.top ^= p;
  }

  private static void onResourcesLoadedInteger(int p) {
    integer.cancel_button_image_alpha ^= p;
    integer.status_bar_notification_info_maxnum ^= p;
  }

  private static void onResourcesLoadedInterpolator(int p) {
  }

  private static void onResourcesLoadedLayout(int p) {
    layout.notification_action ^= p;
    layout.notification_action_tombstone ^= p;
    layout.notification_media_action ^= p;
    layout.notification_media_cancel_action ^= p;
    layout.notification_template_big_media ^= p;
    layout.notification_template_big_media_custom ^= p;
    layout.notification_template_big_media_narrow ^= p;
    layout.notification_template_big_media_narrow_custom ^= p;
    layout.notification_template_custom_big ^= p;
    layout.notification_template_icon_group ^= p;
    layout.notification_template_lines_media ^= p;
    layout.notification_template_media ^= p;
    layout.notification_template_media_custom ^= p;
    layout.notification_template_part_chronometer ^= p;
    layout.notification_template_part_time ^= p;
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
    string.status_bar_notification_info_overflow ^= p;
  }

  private static void onResourcesLoadedStyle(int p) {
    style.TextAppearance_Compat_Notification ^= p;
    style.TextAppearance_Compat_Notification_Info ^= p;
    style.TextAppearance_Compat_Notification_Info_Media ^= p;
    style.TextAppearance_Compat_Notification_Line2 ^= p;
    style.TextAppearance_Compat_Notification_Line2_Media ^= p;
    style.TextAppearance_Compat_Notification_Media ^= p;
    style.TextAppearance_Compat_Notification_Time ^= p;
    style.TextAppearance_Compat_Notification_Time_Media ^= p;
    style.TextAppearance_Compat_Notification_Title ^= p;
    style.TextAppearance_Compat_Notification_Title_Media ^= p;
    style.Widget_Compat_NotificationActionContainer ^= p;
    style.Widget_Compat_NotificationActionText ^= p;
    style.Widget_Support_CoordinatorLayout ^= p;
  }

  private static void onResourcesLoadedStyleable(int p) {
    {
      int[] styleables = styleable.ColorStateListItem;
      for (int i = 0; i < styleables.length; i++) {
        if ((styleables[i] >>> 24) == 0x7f) styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.CoordinatorLayout;
      for (int i = 0; i < styleables.length; i++) {
        styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.CoordinatorLayout_Layout;
      for (int i = 0; i < styleables.length; i++) {
        if ((styleables[i] >>> 24) == 0x7f) styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.FontFamily;
      for (int i = 0; i < styleables.length; i++) {
        styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.FontFamilyFont;
      for (int i = 0; i < styleables.length; i++) {
        if ((styleables[i] >>> 24) == 0x7f) styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.GradientColor;
      for (int i = 0; i < styleables.length; i++) {
        if ((styleables[i] >>> 24) == 0x7f) styleables[i] ^= p;
      }
    }
    {
      int[] styleables = styleable.GradientColorItem;
      for (int i = 0; i < styleables.length; i++) {
        if ((styleables[i] >>> 24) == 0x7f) styleables[i] ^= p;
      }
    }
  }

  private static void onResourcesLoadedTransition(int p) {
  }

  private static void onResourcesLoadedXml(int p) {
  }
}
