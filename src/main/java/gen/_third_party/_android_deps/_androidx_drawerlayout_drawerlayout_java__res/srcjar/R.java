package gen._third_party._android_deps._androidx_drawerlayout_drawerlayout_java__res.srcjar;

public final class R {

	private static boolean sResourcesDidLoad;

	// Rebases every resource id onto the given package id; runs only once.
	public static void onResourcesLoaded(int packageId) {
		if (sResourcesDidLoad)
		{
			return;
		}
		sResourcesDidLoad = true;
		packageId = (packageId ^ 0x7f) << 24;
		onResourcesLoadedAnim(packageId);
		onResourcesLoadedAnimator(packageId);
		onResourcesLoadedArray(packageId);
		onResourcesLoadedAttr(packageId);
		onResourcesLoadedBool(packageId);
		onResourcesLoadedColor(packageId);
		onResourcesLoadedDimen(packageId);
		onResourcesLoadedDrawable(packageId);
		onResourcesLoadedFont(packageId);
		onResourcesLoadedFraction(packageId);
		onResourcesLoadedId(packageId);
		onResourcesLoadedInteger(packageId);
		onResourcesLoadedInterpolator(packageId);
		onResourcesLoadedLayout(packageId);
		onResourcesLoadedMenu(packageId);
		onResourcesLoadedMipmap(packageId);
		onResourcesLoadedPlurals(packageId);
		onResourcesLoadedRaw(packageId);
		onResourcesLoadedString(packageId);
		onResourcesLoadedStyle(packageId);
		onResourcesLoadedStyleable(packageId);
		onResourcesLoadedTransition(packageId);
		onResourcesLoadedXml(packageId);
	}
	private static void onResourcesLoadedAnim(int packageId) {
	}
	private static void onResourcesLoadedAnimator(int packageId) {
	}
	private static void onResourcesLoadedArray(int packageId) {
	}
	private static void onResourcesLoadedAttr(int packageId) {

		attr.alpha ^= packageId;
		attr.font ^= packageId;
		attr.fontProviderAuthority ^= packageId;
		attr.fontProviderCerts ^= packageId;
		attr.fontProviderFetchStrategy ^= packageId;
		attr.fontProviderFetchTimeout ^= packageId;
		attr.fontProviderPackage ^= packageId;
		attr.fontProviderQuery ^= packageId;
		attr.fontStyle ^= packageId;
		attr.fontVariationSettings ^= packageId;
		attr.fontWeight ^= packageId;
		attr.ttcIndex ^= packageId;
	}
	private static void onResourcesLoadedBool(int packageId) {
	}
	private static void onResourcesLoadedColor(int packageId) {

		color.notification_action_color_filter ^= packageId;
		color.notification_icon_bg_color ^= packageId;
		color.ripple_material_light ^= packageId;
		color.secondary_text_default_material_light ^= packageId;
	}
	private static void onResourcesLoadedDimen(int packageId) {

		dimen.compat_button_inset_horizontal_material ^= packageId;
		dimen.compat_button_inset_vertical_material ^= packageId;
		dimen.compat_button_padding_horizontal_material ^= packageId;
		dimen.compat_button_padding_vertical_material ^= packageId;
		dimen.compat_control_corner_material ^= packageId;
		dimen.compat_notification_large_icon_max_height ^= packageId;
		dimen.compat_notification_large_icon_max_width ^= packageId;
		dimen.notification_action_icon_size ^= packageId;
		dimen.notification_action_text_size ^= packageId;
		dimen.notification_big_circle_margin ^= packageId;
		dimen.notification_content_margin_start ^= packageId;
		dimen.notification_large_icon_height ^= packageId;
		dimen.notification_large_icon_width ^= packageId;
		dimen.notification_main_column_padding_top ^= packageId;
		dimen.notification_media_narrow_margin ^= packageId;
		dimen.notification_right_icon_size ^= packageId;
		dimen.notification_right_side_padding_top ^= packageId;
		dimen.notification_small_icon_background_padding ^= packageId;
		dimen.notification_small_icon_size_as_large ^= packageId;
		dimen.notification_subtext_size ^= packageId;
		dimen.notification_top_pad ^= packageId;
		dimen.notification_top_pad_large_text ^= packageId;
	}
	private static void onResourcesLoadedDrawable(int packageId) {

		drawable.notification_action_background ^= packageId;
		drawable.notification_bg ^= packageId;
		drawable.notification_bg_low ^= packageId;
		drawable.notification_bg_low_normal ^= packageId;
		drawable.notification_bg_low_pressed ^= packageId;
		drawable.notification_bg_normal ^= packageId;
		drawable.notification_bg_normal_pressed ^= packageId;
		drawable.notification_icon_background ^= packageId;
		drawable.notification_template_icon_bg ^= packageId;
		drawable.notification_template_icon_low_bg ^= packageId;
		drawable.notification_tile_bg ^= packageId;
		drawable.notify_panel_notification_icon_bg ^= packageId;
	}
	private static void onResourcesLoadedFont(int packageId) {
	}
	private static void onResourcesLoadedFraction(int packageId) {
	}
	private static void onResourcesLoadedId(int packageId) {

		id.action_container ^= packageId;
		id.action_divider ^= packageId;
		id.action_image ^= packageId;
		id.action_text ^= packageId;
		id.actions ^= packageId;
		id.async ^= packageId;
		id.blocking ^= packageId;
		id.chronometer ^= packageId;
		id.forever ^= packageId;
		id.icon ^= packageId;
		id.icon_group ^= packageId;
		id.info ^= packageId;
		id.italic ^= packageId;
		id.line1 ^= packageId;
		id.line3 ^= packageId;
		id.normal ^= packageId;
		id.notification_background ^= packageId;
		id.notification_main_column ^= packageId;
		id.notification_main_column_container ^= packageId;
		id.right_icon ^= packageId;
		id.right_side ^= packageId;
		id.tag_transition_group ^= packageId;
		id.tag_unhandled_key_event_manager ^= packageId;
		id.tag_unhandled_key_listeners ^= packageId;
		id.text ^= packageId;
		id.text2 ^= packageId;
		id.time ^= packageId;
		id.title ^= packageId;
	}
	private static void onResourcesLoadedInteger(int packageId) {

		integer.status_bar_notification_info_maxnum ^= packageId;
	}
	private static void onResourcesLoadedInterpolator(int packageId) {
	}
	private static void onResourcesLoadedLayout(int packageId) {

		layout.notification_action ^= packageId;
		layout.notification_action_tombstone ^= packageId;
		layout.notification_template_custom_big ^= packageId;
		layout.notification_template_icon_group ^= packageId;
		layout.notification_template_part_chronometer ^= packageId;
		layout.notification_template_part_time ^= packageId;
	}
	private static void onResourcesLoadedMenu(int packageId) {
	}
	private static void onResourcesLoadedMipmap(int packageId) {
	}
	private static void onResourcesLoadedPlurals(int packageId) {
	}
	private static void onResourcesLoadedRaw(int packageId) {
	}
	private static void onResourcesLoadedString(int packageId) {

		string.status_bar_notification_info_overflow ^= packageId;
	}
	private static void onResourcesLoadedStyle(int packageId) {

		style.TextAppearance_Compat_Notification ^= packageId;
		style.TextAppearance_Compat_Notification_Info ^= packageId;
		style.TextAppearance_Compat_Notification_Line2 ^= packageId;
		style.TextAppearance_Compat_Notification_Time ^= packageId;
		style.TextAppearance_Compat_Notification_Title ^= packageId;
		style.Widget_Compat_NotificationActionContainer ^= packageId;
		style.Widget_Compat_NotificationActionText ^= packageId;
	}
	private static void onResourcesLoadedStyleable(int packageId) {
		for (int i = 0; i < styleable.ColorStateListItem.length; ++i) {
			if ((styleable.ColorStateListItem[i] & 0xff000000) == 0x7f000000) styleable.ColorStateListItem[i] ^= packageId;
		}
		for (int i = 0; i < styleable.FontFamily.length; ++i) {
			if ((styleable.FontFamily[i] & 0xff000000) == 0x7f000000) styleable.FontFamily[i] ^= packageId;
		}
		for (int i = 0; i < styleable.FontFamilyFont.length; ++i) {
			if ((styleable.FontFamilyFont[i] & 0xff000000) == 0x7f000000) styleable.FontFamilyFont[i] ^= packageId;
		}
		for (int i = 0; i < styleable.GradientColor.length; ++i) {
			if ((styleable.GradientColor[i] & 0xff000000) == 0x7f000000) styleable.GradientColor[i] ^= packageId;
		}
		for (int i = 0; i < styleable.GradientColorItem.length; ++i) {
			if ((styleable.GradientColorItem[i] & 0xff000000) == 0x7f000000) styleable.GradientColorItem[i] ^= packageId;
		}
	}
	private static void onResourcesLoadedTransition(int packageId) {
	}
	private static void onResourcesLoadedXml(int packageId) {
	}
	public static class xml {
		
	}
	public static class transition {
		
	}
	public static class styleable {
		public static int ColorStateListItem_alpha;
		public static int FontFamilyFont_android_font;
		public static int FontFamily_fontProviderAuthority;
		public static int GradientColorItem_android_color;
		public static int GradientColor_android_centerColor;
		public static int[] ColorStateListItem={
				0x7f040001, 0x0101031f, 0x010101a5
		};
		public static int ColorStateListItem_android_alpha=1;
		public static int ColorStateListItem_android_color=2;
		public static int[] FontFamily={
				0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006,
				0x7f040007, 0x7f040008
		};
		public static int FontFamily_fontProviderCerts=1;
		public static int FontFamily_fontProviderFetchStrategy=2;
		public static int FontFamily_fontProviderFetchTimeout=3;
		public static int FontFamily_fontProviderPackage=4;
		public static int FontFamily_fontProviderQuery=5;
		public static int[] FontFamilyFont={
				0x01010532, 0x0101053f, 0x01010570, 0x01010533,
				0x0101056f, 0x7f040002, 0x7f040009, 0x7f04000a,
				0x7f04000b, 0x7f04000c
		};
		public static int FontFamilyFont_android_fontStyle=1;
		public static int FontFamilyFont_android_fontVariationSettings=2;
		public static int FontFamilyFont_android_fontWeight=3;
		public static int FontFamilyFont_android_ttcIndex=4;
		public static int FontFamilyFont_font=5;
		public static int FontFamilyFont_fontStyle=6;
		public static int FontFamilyFont_fontVariationSettings=7;
		public static int FontFamilyFont_fontWeight=8;
		public static int FontFamilyFont_ttcIndex=9;
		public static int[] GradientColor={
				0x0101020b, 0x010101a2, 0x010101a3, 0x0101019e,
				0x01010512, 0x01010513, 0x010101a4, 0x0101019d,
				0x01010510, 0x01010511, 0x01010201, 0x010101a1
		};
		public static int GradientColor_android_centerX=1;
		public static int GradientColor_android_centerY=2;
		public static int GradientColor_android_endColor=3;
		public static int GradientColor_android_endX=4;
		public static int GradientColor_android_endY=5;
		public static int GradientColor_android_gradientRadius=6;
		public static int GradientColor_android_startColor=7;
		public static int GradientColor_android_startX=8;
		public static int GradientColor_android_startY=9;
		public static int GradientColor_android_tileMode=10;
		public static int GradientColor_android_type=11;
		public static int[] GradientColorItem={
				0x010101a5, 0x01010514
		};
		public static int GradientColorItem_android_offset=1;
	}
	public static class style {
		public static int TextAppearance_Compat_Notification=0x7f160001;
		public static int TextAppearance_Compat_Notification_Info=0x7f160002;
		public static int TextAppearance_Compat_Notification_Line2=0x7f160003;
		public static int TextAppearance_Compat_Notification_Time=0x7f160004;
		public static int TextAppearance_Compat_Notification_Title=0x7f160005;
		public static int Widget_Compat_NotificationActionContainer=0x7f160006;
		public static int Widget_Compat_NotificationActionText=0x7f160007;
	}
	public static class string {
		public static int status_bar_notification_info_overflow=0x7f150001;
	}
	public static class raw {
		
	}
	public static class plurals {
		
	}
	public static class mipmap {
		
	}
	public static class menu {
		
	}
	public static class layout {
		public static int notification_action=0x7f0f0001;
		public static int notification_action_tombstone=0x7f0f0002;
		public static int notification_template_custom_big=0x7f0f0003;
		public static int notification_template_icon_group=0x7f0f0004;
		public static int notification_template_part_chronometer=0x7f0f0005;
		public static int notification_template_part_time=0x7f0f0006;
	}
	public static class interpolator {
		
	}
	public static class integer {
		public static int status_bar_notification_info_maxnum=0x7f0d0001;
	}
	public static class id {
		public static int action_container=0x7f0c0001;
		public static int action_divider=0x7f0c0002;
		public static int action_image=0x7f0c0003;
		public static int action_text=0x7f0c0004;
		public static int actions=0x7f0c0005;
		public static int async=0x7f0c0006;
		public static int blocking=0x7f0c0007;
		public static int chronometer=0x7f0c0008;
		public static int forever=0x7f0c0009;
		public static int icon=0x7f0c000a;
		public static int icon_group=0x7f0c000b;
		public static int info=0x7f0c000c;
		public static int italic=0x7f0c000d;
		public static int line1=0x7f0c000e;
		public static int line3=0x7f0c000f;
		public static int normal=0x7f0c0010;
		public static int notification_background=0x7f0c0011;
		public static int notification_main_column=0x7f0c0012;
		public static int notification_main_column_container=0x7f0c0013;
		public static int right_icon=0x7f0c0014;
		public static int right_side=0x7f0c0015;
		public static int tag_transition_group=0x7f0c0016;
		public static int tag_unhandled_key_event_manager=0x7f0c0017;
		public static int tag_unhandled_key_listeners=0x7f0c0018;
		public static int text=0x7f0c0019;
		public static int text2=0x7f0c001a;
		public static int time=0x7f0c001b;
		public static int title=0x7f0c001c;
	}
	public static class fraction {
		
	}
	public static class font {
		
	}
	public static class drawable {
		public static int notification_action_background=0x7f090001;
		public static int notification_bg=0x7f090002;
		public static int notification_bg_low=0x7f090003;
		public static int notification_bg_low_normal=0x7f090004;
		public static int notification_bg_low_pressed=0x7f090005;
		public static int notification_bg_normal=0x7f090006;
		public static int notification_bg_normal_pressed=0x7f090007;
		public static int notification_icon_background=0x7f090008;
		public static int notification_template_icon_bg=0x7f090009;
		public static int notification_template_icon_low_bg=0x7f09000a;
		public static int notification_tile_bg=0x7f09000b;
		public static int notify_panel_notification_icon_bg=0x7f09000c;
	}
	public static class dimen {
		public static int compat_button_inset_horizontal_material=0x7f080001;
		public static int compat_button_inset_vertical_material=0x7f080002;
		public static int compat_button_padding_horizontal_material=0x7f080003;
		public static int compat_button_padding_vertical_material=0x7f080004;
		public static int compat_control_corner_material=0x7f080005;
		public static int compat_notification_large_icon_max_height=0x7f080006;
		public static int compat_notification_large_icon_max_width=0x7f080007;
		public static int notification_action_icon_size=0x7f080008;
		public static int notification_action_text_size=0x7f080009;
		public static int notification_big_circle_margin=0x7f08000a;
		public static int notification_content_margin_start=0x7f08000b;
		public static int notification_large_icon_height=0x7f08000c;
		public static int notification_large_icon_width=0x7f08000d;
		public static int notification_main_column_padding_top=0x7f08000e;
		public static int notification_media_narrow_margin=0x7f08000f;
		public static int notification_right_icon_size=0x7f080010;
		public static int notification_right_side_padding_top=0x7f080011;
		public static int notification_small_icon_background_padding=0x7f080012;
		public static int notification_small_icon_size_as_large=0x7f080013;
		public static int notification_subtext_size=0x7f080014;
		public static int notification_top_pad=0x7f080015;
		public static int notification_top_pad_large_text=0x7f080016;
	}
	public static class color {
		public static int notification_action_color_filter=0x7f060001;
		public static int notification_icon_bg_color=0x7f060002;
		public static int ripple_material_light=0x7f060003;
		public static int secondary_text_default_material_light=0x7f060004;
	}
	public static class bool {
		
	}
	public static class attr {
		public static int alpha=0x7f040001;
		public static int font=0x7f040002;
		public static int fontProviderAuthority=0x7f040003;
		public static int fontProviderCerts=0x7f040004;
		public static int fontProviderFetchStrategy=0x7f040005;
		public static int fontProviderFetchTimeout=0x7f040006;
		public static int fontProviderPackage=0x7f040007;
		public static int fontProviderQuery=0x7f040008;
		public static int fontStyle=0x7f040009;
		public static int fontVariationSettings=0x7f04000a;
		public static int fontWeight=0x7f04000b;
		public static int ttcIndex=0x7f04000c;
	}
	public static class array {
		
	}
	public static class animator {
		
	}
	public static class anim {
		
	}
}
