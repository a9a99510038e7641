/*
 * Static helpers that tie views to skins: a registry mapping skin indexes to names, lookup of
 * themed colors, color lists and drawables through each view's SkinTag, scanning of XML attribute
 * sets for theme and font disable flags, and setters that store skin data as view tags and then
 * apply the skin at once. Most resource lookups go through getSkinTheme, which picks the tagged
 * skin's theme or falls back to the view context's theme. skinNames and the cached skinIndexes are
 * shared static state. skinData is one builder shared by every applySkinCallback call.
 */
package theme.skin.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhstheme.R;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.theme.skin.SkinContext;
import skin.core.SkinMapProvider;
import theme.skin.engine.api.core.SkinTag;
import skin.core.SkinTheme;
import skin.core.SkinValueBuilder;
import skin.core.SkinViewApplier;
import skin.view.handler.RecyclerHandler;
import skin.utils.SkinResourceUtils;

public class SkinHelper {
    private static final String TAG = "SkinHelper";
    /**
     * Shared by every applySkinCallback call and cleared after each one, so it holds data for only
     * one call at a time; callers stay on the main thread to avoid mixing data.
     */
    private static SkinValueBuilder skinData = SkinValueBuilder.obtain();

    /**
     * Plain attribute names that isSkinAttr accepts as skinnable.
     */
    private static List<String> SKIN_ATTRS = Arrays.asList(
        "background", "textColor", "src", "textColorHint", "drawableLeft", "drawableTop", "drawableRight", "drawableBottom", "drawableStart", "drawableEnd", "divider", "style");

    /**
     * Custom SVG attribute names that isSvgAttr accepts.
     */
    private static List<String> SVG_ATTRS = Arrays.asList(
            "xhs_theme_svg_stroke_width", "xhs_theme_svg_stroke_color", "xhs_theme_svg_stroke_color_night", "xhs_theme_svg_fill_color", "xhs_theme_svg_fill_color_night"
    );

    /**
     * Resource ids of the framework skinnable attributes followed by the custom SVG color and
     * stroke attributes.
     */
    public static int[] THEME_ATTRS = {
        android.R.attr.textColor, android.R.attr.background, android.R.attr.src,
        android.R.attr.textColorHint, android.R.attr.drawableLeft, android.R.attr.drawableRight,
        android.R.attr.drawableTop, android.R.attr.drawableBottom,
        android.R.attr.drawableStart, android.R.attr.drawableEnd, android.R.attr.divider,
        R.attr.xhs_theme_svg_fill_color, R.attr.xhs_theme_svg_fill_color_night,
        R.attr.xhs_theme_svg_stroke_color, R.attr.xhs_theme_svg_stroke_color_night,
        R.attr.xhs_theme_svg_stroke_width
    };
    /**
     * Keys are skin indexes and values are skin names, filled only through registerSkinName.
     */
    private static ArrayMap<Integer,String> skinNames = new ArrayMap<>();
    /**
     * Cache of the registered indexes; it stays empty until getSkinIndexes first fills it.
     */
    private static int[] skinIndexes = new int[0];

    /**
     * 注册皮肤名字与索引的映射.
     *
     * @param name  皮肤名
     * @param index 索引
     */
    public static void registerSkinName(String name, int index) {
        // Null or empty names are ignored; registering the same index again replaces its earlier
        // name.
        if (TextUtils.isEmpty(name)) return;
        skinNames.put(index, name);
    }

    public static int getSkinIndex(@NonNull View v) {
        SkinTag skin = SkinContext.getSkinTag(v);
        // An untagged view is reported as using the light theme's index.
        return skin != null ? skin.skinIndex : SkinTheme.SKIN_THEME_LIGHT.getSkin_index();
    }

    public static int[] getSkinIndexes() {
        // The cache is built only while it is empty and names exist; once built, later calls
        // return the same array even if more names are registered afterwards.
        if (skinIndexes.length <= 0 && !skinNames.isEmpty()) {
            // Streams need API 24, so older devices copy the keys with fillSkinIndexes instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                skinIndexes = skinNames.keySet().stream().mapToInt(value -> value).toArray();
            else
                fillSkinIndexes();
        }
        return skinIndexes;
    }

    public static int getColor(@NonNull View view, int id) {
        Resources.Theme theme = getSkinTheme(view);
        // Resolves the attribute id against the skin theme chosen by getSkinTheme, not always
        // against the context theme.
        return SkinResourceUtils.resolveThemeAttrValue(theme, id);
    }

    public static ColorStateList getColorStateList(@NonNull View view, int id) {
        Resources.Theme theme = getSkinTheme(view);
        return SkinResourceUtils.resolveThemeColorStateList(view.getContext(), theme, id);
    }

    public static ArrayMap<Integer,String> getSkinNames(){
        return skinNames;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull View view, int id) {
        return SkinResourceUtils.resolveThemeDrawable(view.getContext(), getSkinTheme(view), id);
    }

    public static Resources.Theme getSkinTheme(@NonNull View view) {
        Resources.Theme theme;
        SkinTag skinTag = SkinContext.getSkinTag(view);
        // A missing tag or a negative index falls back to the view context's own theme.
        if (skinTag != null && skinTag.skinIndex >= 0)
            theme = SkinContext.getManager(skinTag.skinKey, view.getContext()).getTheme(skinTag.skinIndex);
        else theme = view.getContext().getTheme();
        return theme;
    }

    /**
     * Returns -1 when the font-disable flag comes first, the textStyle value when that comes
     * first, and 0 when neither is found; the loop stops at the first match. For attributes
     * [xhs_theme_font_disable=true, textStyle=1] the result is -1, but with the order reversed it
     * is 1.
     */
    public static int getTextStyle(Context context, AttributeSet attrs) {
        int result = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String key = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (isFontDisable(key, value)) {
                result = -1;
                break;
            } else if ("textStyle".equals(key) || "android_textStyle".equals(key)) {
                // Falls back to 0 if the value cannot be read as an int.
                result = attrs.getAttributeIntValue(i, 0);
                break;
            }
        }
        return result;
    }

    private static boolean isThemeDisable(String key, String value) {
        // The value must be exactly the string "true"; any other value, such as "1", does not
        // count.
        return "xhs_theme_disable".equals(key) && "true".equals(value);
    }

    private static boolean isFontDisable(String key, String value) {
        return "xhs_theme_font_disable".equals(key) && "true".equals(value);
    }

    /**
     * Font disable数据原生是不存在的，需要主动通过自定义属性来实现
     */
    public static boolean hasFontDisable(Context context, AttributeSet attrs) {
        // Scans every attribute and stops at the first xhs_theme_font_disable="true".
        boolean result = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String key = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (isFontDisable(key, value)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean hasThemeDisable(Context context, AttributeSet attrs) {
        // Same scan as hasFontDisable, but for xhs_theme_disable="true".
        boolean result = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String key = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (isThemeDisable(key, value)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isSkinAttr(String attr) {
        return SKIN_ATTRS.contains(attr);
    }

    public static boolean isSkinName(String attr) {
        // Matches against registered skin names, not against their indexes.
        return skinNames.containsValue(attr);
    }

    public static boolean isSvgAttr(String attr) {
        return SVG_ATTRS.contains(attr);
    }

    /**
     * 按 RecyclerView 当前的皮肤刷新列表
     */
    public static void updateRecyclerView(@NonNull RecyclerView recyclerView, RecyclerHandler recyclerHandler) {
        SkinTag skin = SkinContext.getSkinTag(recyclerView);
        // A RecyclerView without a skin tag is left as it is.
        if (skin != null) {
            SkinContext.getManager(skin.skinKey, recyclerView.getContext()).updateRecyclerView(recyclerView, recyclerHandler, skin.skinIndex);
        }
    }

    public static void applySkin(@NonNull View view) {
        SkinTag skinTag = SkinContext.getSkinTag(view);
        // Without a SkinContext instance nothing is applied, and no tag is created.
        if (SkinContext.getInstance() == null) return;
        if (skinTag == null) {
            // An untagged view takes the current global skin key and theme index, and the tag is
            // stored on the view so later calls reuse it.
            skinTag = new SkinTag(SkinContext.getInstance().getSkinKey(), SkinContext.getInstance().getCurrentTheme().getSkin_index());
            view.setTag(R.id.xhs_theme_skin_current, skinTag);
        }
        SkinContext.getInstance().applySkin(view, skinTag.skinIndex);
    }


    public static void setDefaultAttrProvider(@NonNull View view, SkinMapProvider attrProvider) {
        view.setTag(R.id.xhs_theme_skin_default_attr_provider, attrProvider);
    }

    public static void setSvgSkin(@NonNull View view, SkinValueBuilder builder) {
        // The attribute chain is stored under its own tag before the serialized value is set and
        // the skin is applied.
        view.setTag(R.id.xhs_theme_skin_svg_data, builder.getAttributeChain());
        setSkinValue(view, builder.serialize());
    }


    /**
     * 手动控制皮肤标签，用来填写大量的皮肤属性时可以省去手动的字符串拼接。
     */
    @MainThread
    public static void applySkinCallback(@NonNull View view, SkinViewApplier handler) {
        // The handler fills the shared builder, and its serialized form becomes the view's skin
        // value; clearing afterwards makes the next call start from an empty builder.
        handler.apply(skinData);
        String value = skinData.serialize();
        setSkinValue(view, value);
        skinData.clear();
    }

    public static void setSkinValue(@NonNull View view, String value) {
        // Every value change applies the skin right away through applySkin.
        view.setTag(R.id.xhs_theme_skin_value, value);
        applySkin(view);
    }

    /**
     * 将 {@code from}的皮肤应用到 {@code view}
     */
    public static void copySkin(@NonNull View view, @NonNull View from) {
        SkinTag tag = SkinContext.getSkinTag(from);
        // A source view without a tag leaves the target unchanged.
        if (tag != null) {
            SkinTag thisTag = SkinContext.getSkinTag(view);
            // Skips switching when both views already carry equal tags.
            if (tag.equals(thisTag)) return;
            // Uses the manager for the source's skin key, so the target switches to the source's
            // key and index.
            SkinContext.getManager(tag.skinKey, view.getContext()).switchSkin(view, tag.skinIndex);
        }
    }

    private static void fillSkinIndexes() {
        try {
            if (skinNames.size() != 0 && skinNames.keySet().size() != 0) {
                // The array is sized to the map and filled through keyAt, in the map's own key
                // order.
                skinIndexes = new int[skinNames.size()];
                for (int i = 0; i < skinNames.size(); i++) {
                    skinIndexes[i] = skinNames.keyAt(i);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void logUnsupported(View v, String attr) {
        // Warnings always go under the fixed tag "XYSkinManager", followed by the view's simple
        // class name.
        ThemeLog.warn("XYSkinManager", v.getClass().getSimpleName() + " does't support " + attr);
    }

}
