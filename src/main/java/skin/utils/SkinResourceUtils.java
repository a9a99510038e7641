/*
 * Recolors vector paths on views and looks up colors, color lists, drawables and strings for the
 * current skin. It also styles the status bar and reads theme attributes. The path methods build a
 * SkinInflater for a view and attribute, ask it for named paths (path1, path2, …) and set fill,
 * alpha or stroke on each SkinAttribute found, with colors taken from getSkinColor. The skin
 * lookups share one rule: read the base resource, take its entry name, append "_" plus the skin
 * suffix, and use the resource of that name if it exists, otherwise the base. The theme-attribute
 * helpers all reuse the static tempValue, so each reads its result before any further resolve
 * call. setStatusBarStyle is the status-bar entry point: it makes the bar transparent and then
 * chooses dark or cleared icons from the skin.
 */
package skin.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorvodex.xhstheme.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import lib.ui.skin.ActivityUtils;
import app.theme.skin.SkinContext;
import lib.ui.skin.inflater.vector.SkinInflater;
import lib.ui.skin.inflater.vector.path.SkinAttribute;

/**
 * 换肤框架工具
 */
public class SkinResourceUtils {

    /**
     * Used only for the log written when setImageSkinColors gets arrays of different lengths.
     */
    private static final String TAG = "SkinResourcesUtils";
    /**
     * Shared scratch value, created lazily by whichever theme helper runs first and overwritten by
     * every later resolve. The recursive resolvers read data before recursing, so that overwrite
     * does not lose the next attribute id.
     */
    private static TypedValue tempValue;
    // 矢量图路径名前缀，与序号拼成 path1、path2 …
    private static final String PATH_PREFIX = "path";
    // 路径序号上限（不含）
    private static final int PATH_COUNT = 10;
    /**
     * Metrics of the system resources, not of any activity, so dpToPx uses the device density and
     * works before an app context exists.
     */
    private static final DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();

    /**
     * Static-only utility; the private constructor blocks instantiation.
     */
    private SkinResourceUtils() {
    }

    /**
     * 设置图片换肤
     */
    public static void setImageSkin(ImageView imageView, int drawableId, int colorId, int alphaId) {
        // PATH_PREFIX + 1 is string concatenation, so this always targets "path1".
        applyImageSkin(imageView, drawableId, colorId, PATH_PREFIX + 1, alphaId);
    }

    /**
     * 设置图片换肤
     */
    public static void setImageSkinByPath(ImageView imageView, int drawableId, int colorId, String path) {
        // Alpha 0 makes applyImageSkin skip its alpha step.
        applyImageSkin(imageView, drawableId, colorId, path, 0);
    }

    /**
     * 设置图片换肤，作用在指定 path 上
     */
    public static void applyImageSkin(ImageView imageView, int attrId, int colorId, String path, int alphaId) {
        // A colorId of 0 or an attrId of -1 leaves the view untouched. Alpha is applied only when
        // the path exists and alphaId is non-zero, and the value is passed on as given.
        if (colorId == 0 || attrId == -1) {
            return;
        }
        Context context = ActivityUtils.getAppContext();
        // A fresh inflater is built on each call. When findPath returns null for the named path,
        // nothing on the view changes.
        SkinInflater t = new SkinInflater(context, attrId, imageView);
        SkinAttribute skinAttribute = t.findPath(path);

        if (skinAttribute != null) {
            // The color goes through getSkinColor(int), so a suffixed color in the loaded skin
            // package replaces the base one when it exists.
            skinAttribute.setFillColor(getSkinColor(colorId));
        }
        if (skinAttribute != null && alphaId != 0) {
            skinAttribute.setAlpha(alphaId);
        }
    }

    /**
     * 按指定的多个 path 设置图片换肤
     */
    public static void setImageSkinPaths(ImageView imageView, int attrId, int colorId, String[] paths) {
        applyImageSkinPaths(imageView, attrId, colorId, paths, 0);
    }

    /**
     * 按指定的多个 path 设置图片换肤
     */
    public static void applyImageSkinPaths(ImageView imageView, int attrId, int colorId, String[] paths, int alphaId) {
        // Besides the color and attribute checks, a null or empty path array also makes this a
        // no-op.
        if (colorId == 0 || attrId == -1 || paths == null || paths.length == 0) {
            return;
        }
        Context context = ActivityUtils.getAppContext();
        SkinInflater t = new SkinInflater(context, attrId, imageView);
        // Each name is looked up on its own, and a missing one is skipped while the loop
        // continues. The *AllPaths methods instead stop at the first gap. Every found path gets
        // the same skin color and alpha.
        for (String path : paths) {
            SkinAttribute skinAttribute = t.findPath(path);
            if (skinAttribute != null) {
                skinAttribute.setFillColor(getSkinColor(colorId));
            }
            if (skinAttribute != null && alphaId != 0) {
                skinAttribute.setAlpha(alphaId);
            }
        }
    }

    /**
     * Pairs colorIds[i] with paths[i], so both arrays must have the same length; a mismatch is
     * logged and nothing is painted. Example: colorIds {a, b} with paths {"path1", "path3"} fills
     * path1 with a and path3 with b.
     */
    public static void setImageSkinColors(ImageView imageView, int attrId, int[] colorIds, String[] paths, int alphaId) {
        if (colorIds.length == 0 || attrId == -1 || paths == null || paths.length == 0) {
            return;
        }
        if (colorIds.length != paths.length) {
            Log.d(TAG, "please setting the same color and path values.");
            return;
        }
        Context context = ActivityUtils.getAppContext();
        SkinInflater t = new SkinInflater(context, attrId, imageView);
        for (int i = 0; i < paths.length; i++) {
            SkinAttribute skinAttribute = t.findPath(paths[i]);
            if (skinAttribute != null) {
                skinAttribute.setFillColor(getSkinColor(colorIds[i]));
            }
            if (skinAttribute != null && alphaId != 0) {
                skinAttribute.setAlpha(alphaId);
            }
        }
    }

    /**
     * Walks path1 to path9 (i from 1 while i < PATH_COUNT) and stops at the first name the
     * inflater cannot find. A drawable with path1, path2 and path4 therefore gets only the first
     * two recolored.
     */
    public static void setViewSkinAllPaths(View view, int attrId, int colorId, int alphaId) {
        if (colorId == 0 || attrId == -1) {
            return;
        }
        Context context = ActivityUtils.getAppContext();
        SkinInflater t = new SkinInflater(context, attrId, view);

        for (int i = 1; i < PATH_COUNT; i++) {
            SkinAttribute skinAttribute = t.findPath(PATH_PREFIX + i);
            if (skinAttribute != null) {
                skinAttribute.setFillColor(getSkinColor(colorId));
            }
            if (skinAttribute != null && alphaId != 0) {
                skinAttribute.setAlpha(alphaId);
            }
            if (skinAttribute == null) {
                break;
            }
        }
    }

    /**
     * Same walk as setViewSkinAllPaths, typed for ImageView; both stop at the first gap in the
     * numbering.
     */
    public static void setImageSkinAllPaths(ImageView imageView, int attrId, int colorId, int alphaId) {
        if (colorId == 0 || attrId == -1) {
            return;
        }
        Context context = ActivityUtils.getAppContext();
        SkinInflater t = new SkinInflater(context, attrId, imageView);
        for (int i = 1; i < PATH_COUNT; i++) {
            SkinAttribute imageSkinAttribute = t.findPath(PATH_PREFIX + i);
            if (imageSkinAttribute != null) {
                imageSkinAttribute.setFillColor(getSkinColor(colorId));
            }
            if (imageSkinAttribute != null && alphaId != 0) {
                imageSkinAttribute.setAlpha(alphaId);
            }
            if (imageSkinAttribute == null) {
                break;
            }
        }
    }

    /**
     * 设置状态栏深色字体图标，
     * 小米、魅族使用各自的接口，
     * android 6.0以上使用系统标志
     */
    public static void setLightStatusBar(Activity activity) {
        // A null activity is a no-op.
        if (activity == null) {
            return;
        }
        // The vendor helpers run only when the manufacturer string matches exactly. The API 23
        // flag is then applied on every device at that level, so a matching device on API 23 or
        // higher gets both.
        String mManufacturer = Build.MANUFACTURER;
        if ("Xiaomi".equals(mManufacturer)) {
            setMiuiStatusBarDarkMode(activity, true);
        } else if ("Meizu".equals(mManufacturer)) {
            setMeizuStatusBarDarkMode(activity, true);
        }
        // android 6.0以上官方支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set, so flags set earlier on the decor
            // view are not kept. LAYOUT_STABLE from setTransparentStatusBar is one of them. Only
            // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN remain.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏图标为深色和miui特定的文字风格
     */
    @SuppressLint("PrivateApi")
    private static void setMiuiStatusBarDarkMode(@NonNull Activity activity, boolean darkMode) {
        // Finds the vendor LayoutParams class and its dark-mode constant by name and calls
        // setExtraFlags on the window's runtime class. On devices without these members the
        // reflection throws, and the exception is printed and ignored.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is read as a static constant, so the Class object passed to getInt is
            // ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // 按 darkMode 设置或清除深色标志
            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     */
    private static void setMeizuStatusBarDarkMode(@NonNull Activity activity, boolean darkMode) {
        // Reads a private static flag constant and a private flags field of the window's
        // LayoutParams by reflection. A device without them throws, and the exception is printed
        // and ignored.
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field fieldMeizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            fieldMeizuFlags.setAccessible(true);
            // getInt(null) works because the constant is static.
            int flags = meizuFlags.getInt(null);
            int value = fieldMeizuFlags.getInt(lp);
            // Only the flag bits change. For example, value 0b0100 with flags 0b0001 becomes
            // 0b0101 when setting and stays 0b0100 when clearing.
            if (darkMode) {
                value |= flags;
            } else {
                value &= ~flags;
            }
            fieldMeizuFlags.setInt(lp, value);
            // The edited params take effect only once written back with setAttributes.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // API 21 and up colors the real status bar. API 19–20 has no such call, so the bar is made
        // translucent and BgmController draws a tinted view in its place. Below 19 nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTransparentStatusBar(activity);
            BgmController tintController = new BgmController(activity);
            // 激活状态栏
            tintController.setStatusBarTintEnabled(true);
            // 设置状态栏颜色
            tintController.setStatusBarTintColor(color);
        }
    }

    /**
     * android 4.4以上设置透明状态栏，
     * 布局延伸到状态栏下面
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Below API 19 the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 防止系统栏隐藏时内容区域大小发生变化
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The layout extends under the status bar, so content under it needs its own top
            // inset.
            option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            // On API 21 and up the window draws the bar in fully transparent color. On 19–20 the
            // translucent flag is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                // android 4.4 让状态栏变成半透明
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * 设置背景换肤
     */
    public static void setViewSkin(View view, int attrId, int colorId) {
        // Uses the literal "path" instead of PATH_PREFIX; both are "path", so the target is
        // "path1".
        applyViewSkin(view, attrId, colorId, "path" + 1, 0);
    }

    /**
     * alpha is passed on as alphaId, so 0 leaves the path's alpha unchanged.
     */
    public static void setViewSkinWithAlpha(View view, int attrId, int colorId, int alpha) {
        applyViewSkin(view, attrId, colorId, "path" + 1, alpha);
    }

    /**
     * 设置背景换肤，作用在指定 path 上
     */
    public static void applyViewSkin(View view, int attrId, int colorId, String path, int alphaId) {
        // Same flow as applyImageSkin, for any View: it returns early on colorId 0 or attrId -1
        // and changes nothing when the path is missing.
        if (colorId == 0 || attrId == -1) {
            return;
        }
        Context context = ActivityUtils.getAppContext();
        SkinInflater t = new SkinInflater(context, attrId, view);
        SkinAttribute skinAttribute = t.findPath(path);
        if (skinAttribute != null) {
            skinAttribute.setFillColor(getSkinColor(colorId));
        }
        if (skinAttribute != null && alphaId != 0) {
            skinAttribute.setAlpha(alphaId);
        }
    }

    /**
     * Returns 0.0f when the theme lacks the attribute, which looks the same as a real 0. getFloat
     * reads the data bits as a float, so the attribute must hold a float value.
     */
    public static float getThemeFloat(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0.0f;
        }
        return tempValue.getFloat();
    }

    /**
     * Same as getThemeFloat but takes the theme directly, for callers without a Context.
     */
    public static float resolveThemeFloat(Resources.Theme theme, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0.0f;
        }
        return tempValue.getFloat();
    }

    @Nullable
    public static Drawable getThemeDrawable(Context context, int attr) {
        // Delegates with the context's own theme.
        return resolveThemeDrawable(context, context.getTheme(), attr);
    }

    @Nullable
    public static Drawable resolveThemeDrawable(Context context, Resources.Theme theme, int attr) {
        // attr 0 ends a chain of attribute references; the recursion below passes tempValue.data
        // on as the next attribute id.
        if (attr == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return null;
        }
        final int type = tempValue.type;
        // Inline color types become a ColorDrawable. A value that is still an attribute reference
        // is followed again. Anything else is loaded by resource id through AppCompatResources,
        // which also inflates vector drawables on older APIs.
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(tempValue.data);
        } else if (type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveThemeDrawable(context, theme, tempValue.data);
        }

        // Values with no backing resource, such as a raw dimension, have resourceId 0 and give
        // null.
        final int resid = tempValue.resourceId;
        if (resid != 0) {
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resid);
        }
        return null;
    }

    @Nullable
    public static Drawable getDrawableFromTypedArray(Context context, TypedArray arr, int index) {
        // peekValue does not resolve theme references, so an entry that is still TYPE_ATTRIBUTE
        // yields null. Only entries that point at a resource id produce a drawable.
        TypedValue value = arr.peekValue(index);
        if (value != null) {
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                return null;
            } else {
                int resId = value.resourceId;
                if (resId != 0) {
                    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
                }
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        // Delegates with the context's own theme.
        return resolveThemeColorStateList(context, context.getTheme(), attr);
    }

    @Nullable
    public static ColorStateList resolveThemeColorStateList(Context context, Resources.Theme theme, int attr) {
        // Mirrors resolveThemeDrawable. An inline color becomes a single-color list via
        // ColorStateList.valueOf, and an attribute is followed recursively. A resource id goes
        // through ContextCompat, and no id gives null.
        if (attr == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return null;
        }
        final int type = tempValue.type;
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(tempValue.data);
        } else if (type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveThemeColorStateList(context, theme, tempValue.data);
        } else if (tempValue.resourceId == 0) {
            return null;
        } else {
            return ContextCompat.getColorStateList(context, tempValue.resourceId);
        }
    }

    /**
     * Converts a dimension attribute to whole pixels using the metrics from DisplayUtils; an
     * unresolved attribute gives 0.
     */
    public static int getThemeDimensionPixelSize(Context context,
                                                 int attr) {
        Resources.Theme theme = context.getTheme();
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(tempValue.data, xy.utils.device.DisplayUtils.getDisplayMetrics(context));
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating, so positive values round half up. For example, 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26. And 1.3 dp at density 1.5
        // gives 1.95 + 0.5 = 2.45, which becomes 2.
        float density = systemMetrics != null ? systemMetrics.density : 1.0f;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Same as setImageSkin with alphaId 0, so only the fill of path1 changes.
     */
    public static void setImageSkinDefault(ImageView imageView, int attrId, int colorId) {
        applyImageSkin(imageView, attrId, colorId, PATH_PREFIX + 1, 0);
    }

    // 自定义设置当前页面状态栏样式
    public static void setStatusBarStyle(Activity activity) {
        if (activity == null) {
            return;
        }
        // The transparent bar is set first. The icon helpers below then rewrite the decor view's
        // visibility flags, so this order decides which flags survive.
        setTransparentStatusBar(activity);
        // 默认皮肤使用深色状态栏图标，否则清除
        if (ActivityUtils.isDefaultSkin(activity)) {
            setLightStatusBar(activity);
        } else {
            clearLightStatusBar(activity);
        }
    }

    /**
     * 清除状态栏深色字体图标
     */
    public static void clearLightStatusBar(Activity activity) {
        // A null activity is a no-op.
        if (activity == null) {
            return;
        }
        String mManufacturer = Build.MANUFACTURER;
        if ("Xiaomi".equals(mManufacturer)) {
            setMiuiStatusBarDarkMode(activity, false);
        } else if ("Meizu".equals(mManufacturer)) {
            setMeizuStatusBarDarkMode(activity, false);
        }
        // android 6.0以上官方支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Writing only LAYOUT_FULLSCREEN drops LIGHT_STATUS_BAR and every other visibility
            // flag, so the icons go back to light.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取主题属性的值
     *
     * @param context    context
     * @param attributeId 主题属性id
     */
    public static int resolveThemeAttr(Context context, int attributeId) {
        // Delegates with the context's own theme.
        Resources.Theme theme = context.getTheme();
        return resolveThemeAttrValue(theme, attributeId);
    }

    /**
     * Follows attribute-to-attribute references until a concrete value and returns its raw data
     * word, for a color the ARGB int. Returns 0 when any link in the chain is missing.
     */
    public static int resolveThemeAttrValue(Resources.Theme theme, int attributeId) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attributeId, tempValue, true)) {
            return 0;
        }
        if (tempValue.type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveThemeAttrValue(theme, tempValue.data);
        }
        return tempValue.data;
    }

    /**
     * 获取颜色，其中colorId是需要换肤的颜色id，
     * 有同名带后缀的颜色时使用它
     */
    public static int getSkinColor(Context context, int colorId, String skinSuffix) {
        // -1 is opaque white as an ARGB int. It is returned only if reading the base color itself
        // throws.
        int color = -1;
        try {
            color = ContextCompat.getColor(context, colorId);
            // getResourceEntryName gives the bare name without package or type, for example "bg"
            // for R.color.bg, and that name is what gets the suffix.
            String colorName = context.getResources().getResourceEntryName(colorId);
            if (TextUtils.isEmpty(colorName) || ActivityUtils.isDefaultSkin(context)) {
                return color;
            }
            // 带后缀的颜色名 colorName_skinSuffix
            if (!TextUtils.isEmpty(skinSuffix)) {
                colorName += "_" + skinSuffix;
            }
            // With suffix "blue", "bg" becomes "bg_blue" and is searched as a color in the
            // context's own package. With an empty suffix the bare name is searched and finds the
            // base color again.
            int trueColorId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            if (trueColorId == 0) {
                // 不存在，则当前默认模式的颜色
                return color;
            } else {
                return context.getResources().getColor(trueColorId);
            }
        } catch (Exception e) {
        }
        // Any exception falls back to the color read before it, including an id that has no entry
        // name.
        return color;
    }

    /**
     * Same lookup as getSkinColor(Context, int, String) but returns a ColorStateList. It gives
     * null if the base list itself cannot be loaded.
     */
    public static ColorStateList getSkinColorStateList(Context context, int colorId, String skinSuffix) {
        ColorStateList color = null;
        try {
            color = ContextCompat.getColorStateList(context, colorId);
            String colorName = context.getResources().getResourceEntryName(colorId);
            if (TextUtils.isEmpty(colorName) || ActivityUtils.isDefaultSkin(context)) {
                return color;
            }
            // 带后缀的颜色名 colorName_skinSuffix
            if (!TextUtils.isEmpty(skinSuffix)) {
                colorName += "_" + skinSuffix;
            }
            int trueColorId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            if (trueColorId == 0) {
                // 不存在，则当前默认模式的颜色
                return color;
            } else {
                return context.getResources().getColorStateList(trueColorId);
            }
        } catch (Exception e) {

        }
        return color;
    }

    /**
     * 获取图片资源，其中drawableId是需要换肤的图片id，
     * 依次查找带后缀的 drawable、mipmap、color 资源
     */
    public static Drawable getSkinDrawable(Context context, int drawableId, String skinSuffix) {
        // The base drawable is loaded outside the try, so an invalid drawableId throws to the
        // caller instead of falling back.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        try {
            String colorName = context.getResources().getResourceEntryName(drawableId);
            if (TextUtils.isEmpty(colorName) || ActivityUtils.isDefaultSkin(context)) {
                return drawable;
            }
            // 带后缀的资源名 colorName_skinSuffix
            if (!TextUtils.isEmpty(skinSuffix)) {
                colorName += "_" + skinSuffix;
            }
            // Searches drawable, then mipmap, then color for the suffixed name, and the first
            // non-zero id wins. If all three miss, the id stays 0, getDrawable throws, and the
            // catch returns the base drawable.
            int trueDrawableId = context.getResources().getIdentifier(colorName, "drawable", context.getPackageName());
            if (trueDrawableId == 0) {
                trueDrawableId = context.getResources().getIdentifier(colorName, "mipmap", context.getPackageName());
            }
            if (trueDrawableId == 0) {
                trueDrawableId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            }

            // In both branches no theme is supplied, so theme attributes used inside the skin
            // drawable are not resolved against a theme.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                return context.getResources().getDrawable(trueDrawableId);
            } else {
                return context.getResources().getDrawable(trueDrawableId, null);
            }
        } catch (Exception e) {
        }
        return drawable;
    }

    @Nullable
    public static String getThemeString(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return null;
        }
        if (tempValue.string != null) {
            return tempValue.string.toString();
        }
        return null;
    }

    /**
     * Returns the raw data word of the resolved value, such as an integer or enum value.
     */
    public static int getThemeInt(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        theme.resolveAttribute(attr, tempValue, true);
        return tempValue.data;
    }

    /**
     * 获取当前皮肤下的颜色
     */
    public static int getSkinColor(int colorId) {
        // Reads from the loaded skin package through SkinContext rather than the caller's
        // resources. -1 is returned only when the base color lookup throws.
        int color = -1;
        try {
            color = ContextCompat.getColor(ActivityUtils.getAppContext(), colorId);
            // If there is no SkinContext, no skin resources, or skinning is disabled, the app's
            // own color is used.
            if (SkinContext.getInstance() == null || SkinContext.getInstance().getSkinResources() == null
                    || ActivityUtils.isSkinDisabled()) {
                return color;
            }
            // The entry name is taken from the skin resources using the app's id. The suffixed
            // name is then searched in the skin package, and with no suffix the bare name is
            // searched there.
            String colorName = SkinContext.getInstance().getSkinResources().getResourceEntryName(colorId);
            if (TextUtils.isEmpty(colorName)) {
                return color;
            }
            // 带后缀的颜色名 colorName_skinSuffix
            if (!TextUtils.isEmpty(SkinContext.getInstance().getCurrentSkin().getSkin_suffix())) {
                colorName += "_" + SkinContext.getInstance().getCurrentSkin().getSkin_suffix();
            }
            int trueColorId = SkinContext.getInstance().getSkinResources()
                    .getIdentifier(colorName, "color", SkinContext.getInstance().getSkinPackageName());
            if (trueColorId == 0) {
                // 不存在，则当前默认模式的颜色
                return color;
            } else {
                return SkinContext.getInstance().getSkinResources().getColor(trueColorId);
            }
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * 当前皮肤下的颜色做成的 drawable
     */
    public static Drawable getColorDrawable(int colorId) {
        // Wraps the resolved int; when getSkinColor falls back to -1 this is opaque white.
        return new ColorDrawable(getSkinColor(colorId));
    }

    /**
     * 获取当前皮肤下的白色
     */
    public static int getWhiteColor() {
        // Covers calls made before an app context exists, returning plain white.
        if (ActivityUtils.getAppContext() == null) {
            return Color.WHITE;
        }
        return SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite);
    }

    /**
     * 获取当前皮肤下的颜色列表
     */
    public static ColorStateList getSkinColorStateList(int colorId) {
        // Switches to the skin package only when the current skin has a suffix and the name is
        // non-empty. Nothing here catches exceptions, so lookup failures reach the caller.
        String colorName = ActivityUtils.getAppContext().getResources().getResourceEntryName(colorId);
        // 没有皮肤后缀或资源名为空时使用默认颜色
        if (TextUtils.isEmpty(SkinContext.getInstance().getCurrentSkin().getSkin_suffix())
                || TextUtils.isEmpty(colorName)) {
            return ContextCompat.getColorStateList(ActivityUtils.getAppContext(), colorId);
        }
        // 带后缀的颜色名 colorName_skinSuffix
        colorName += "_" + SkinContext.getInstance().getCurrentSkin().getSkin_suffix();
        int trueColorId = SkinContext.getInstance().getSkinResources()
                .getIdentifier(colorName, "color", SkinContext.getInstance().getSkinPackageName());
        if (trueColorId == 0) {
            // 不存在，则当前默认模式的颜色
            return ContextCompat.getColorStateList(ActivityUtils.getAppContext(), colorId);
        } else {
            return SkinContext.getInstance().getSkinResources().getColorStateList(trueColorId);
        }
    }

    /**
     * 获取当前皮肤下的图片
     */
    public static Drawable getSkinDrawable(int drawableId) {
        // The entry name comes from the app's resources. The suffixed drawable, mipmap or color
        // lookup and the returned drawable come from the skin package. If every search misses, the
        // resulting exception falls back to the base drawable.
        Drawable drawable = ContextCompat.getDrawable(ActivityUtils.getAppContext(), drawableId);
        try {
            if (SkinContext.getInstance() == null || SkinContext.getInstance().getSkinResources() == null
                    || ActivityUtils.isDefaultSkin(ActivityUtils.getAppContext())) {
                return drawable;
            }
            String colorName = ActivityUtils.getAppContext().getResources().getResourceEntryName(drawableId);
            if (TextUtils.isEmpty(colorName)) {
                return drawable;
            }
            // 带后缀的资源名 colorName_skinSuffix
            if (!TextUtils.isEmpty(SkinContext.getInstance().getCurrentSkin().getSkin_suffix())) {
                colorName += "_" + SkinContext.getInstance().getCurrentSkin().getSkin_suffix();
            }
            int trueDrawableId = SkinContext.getInstance().getSkinResources()
                    .getIdentifier(colorName, "drawable", SkinContext.getInstance().getSkinPackageName());
            if (trueDrawableId == 0) {
                trueDrawableId = SkinContext.getInstance().getSkinResources()
                        .getIdentifier(colorName, "mipmap", SkinContext.getInstance().getSkinPackageName());
            }
            if (trueDrawableId == 0) {
                trueDrawableId = SkinContext.getInstance().getSkinResources()
                        .getIdentifier(colorName, "color", SkinContext.getInstance().getSkinPackageName());
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                return SkinContext.getInstance().getSkinResources().getDrawable(trueDrawableId);
            } else {
                return SkinContext.getInstance().getSkinResources().getDrawable(trueDrawableId, null);
            }
        } catch (Exception e) {
        }

        return drawable;
    }

    /**
     * 获取进行灰色处理背景资源
     */
    public static Drawable getTintedGrayDrawable(int drawableId) {
        // Builds a separate VectorDrawableCompat so the tint goes on a new instance, not the one
        // from ContextCompat. SRC_IN keeps the shape's alpha and replaces its color with the
        // skin's gray level 1. If building or tinting fails, the untinted drawable is returned.
        Drawable drawable = ContextCompat.getDrawable(ActivityUtils.getAppContext(), drawableId);
        try {
            Drawable drawableTinted = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(ActivityUtils.getAppContext().getResources(),
                    drawableId, ActivityUtils.getAppContext().getTheme());
            drawableTinted.setColorFilter(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1),
                    PorterDuff.Mode.SRC_IN);
            return drawableTinted;
        } catch (Exception e) {
        }

        return drawable;
    }

    /**
     * 获取进行替换颜色
     */
    public static Drawable getTintedDrawable(int drawableId, int colorId) {
        // Same as getTintedGrayDrawable, with the tint taken from getSkinColor(colorId).
        Drawable drawable = ContextCompat.getDrawable(ActivityUtils.getAppContext(), drawableId);
        try {
            Drawable drawableTinted = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(ActivityUtils.getAppContext().getResources(),
                    drawableId, ActivityUtils.getAppContext().getTheme());
            drawableTinted.setColorFilter(SkinResourceUtils.getSkinColor(colorId),
                    PorterDuff.Mode.SRC_IN);
            return drawableTinted;
        } catch (Exception e) {
        }

        return drawable;
    }

    /**
     * 获取着色后的图片：没有皮肤后缀时用 defaultColorId，否则用 skinColorId
     */
    public static Drawable getTintedDrawableWithSuffix(int drawableId, int defaultColorId,
                                                       int skinColorId) {
        // Chooses between the two colors by whether the current skin has a suffix. Both are read
        // with ContextCompat, so neither goes through the suffixed skin lookup.
        Drawable drawable = ContextCompat.getDrawable(ActivityUtils.getAppContext(), drawableId);
        try {
            Drawable drawableTinted = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(ActivityUtils.getAppContext().getResources(),
                    drawableId, ActivityUtils.getAppContext().getTheme());
            drawableTinted.setColorFilter(TextUtils.isEmpty(SkinContext.getInstance().getCurrentSkin().getSkin_suffix())
                    ? ContextCompat.getColor(ActivityUtils.getAppContext(), defaultColorId)
                    : ContextCompat.getColor(ActivityUtils.getAppContext(), skinColorId), PorterDuff.Mode.SRC_IN);
            return drawableTinted;
        } catch (Exception e) {
        }

        return drawable;
    }

    /**
     * 获取当前皮肤下的文字资源
     *
     * @param stringId 文字资源id
     */
    public static String getSkinString(int stringId) {
        // Starts as the app's string, so a later failure still returns it; "" is returned only if
        // that first read throws.
        String text = "";
        try {
            text = ActivityUtils.getAppContext().getResources().getString(stringId);
            if (SkinContext.getInstance().getSkinResources() == null || ActivityUtils.isSkinDisabled()) {
                return text;
            }
            // The suffixed name is searched as type "string" in the skin package; "title" with
            // suffix "blue" becomes "title_blue".
            String colorName = SkinContext.getInstance().getSkinResources().getResourceEntryName(stringId);
            if (TextUtils.isEmpty(colorName)) {
                return text;
            }
            // 带后缀的资源名 colorName_skinSuffix
            if (!TextUtils.isEmpty(SkinContext.getInstance().getCurrentSkin().getSkin_suffix())) {
                colorName += "_" + SkinContext.getInstance().getCurrentSkin().getSkin_suffix();
            }
            int trueColorId = SkinContext.getInstance().getSkinResources()
                    .getIdentifier(colorName, "string", SkinContext.getInstance().getSkinPackageName());
            if (trueColorId == 0) {
                // 不存在，则使用默认文字
                return text;
            } else {
                return SkinContext.getInstance().getSkinResources().getString(trueColorId);
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * 依次为 path1、path2 … 设置填充色、描边色和描边宽度，
     * 有后缀且给了 skinColorId 时使用换肤颜色
     */
    public static void applyViewTextSkin(View textView, int attrId, int colorId, int skinColorId,
                                         int strokeColorId, int skinStrokeColorId, int strokeWidth,
                                         String skinSuffix) {
        // Only attrId -1 aborts. A colorId, strokeColorId or strokeWidth of -1 skips just its own
        // setter. Colors come from getSkinColor(Context, int, String), so they follow the
        // context's default-skin check and search the app package.
        if (attrId == -1) {
            return;
        }
        try {
            Context context = textView.getContext();
            SkinInflater t = new SkinInflater(context, attrId, textView);
            for (int i = 1; i < PATH_COUNT; i++) {
                SkinAttribute skinAttribute = t.findPath(PATH_PREFIX + i);
                if (skinAttribute != null && colorId != -1) {
                    // skinColorId is used for the fill only when a suffix is present and
                    // skinColorId is not -1.
                    skinAttribute.setFillColor(TextUtils.isEmpty(skinSuffix) || skinColorId == -1
                            ? getSkinColor(textView.getContext(), colorId, skinSuffix)
                            : getSkinColor(textView.getContext(), skinColorId, skinSuffix));
                }
                if (skinAttribute != null && strokeColorId != -1) {
                    // skinStrokeColorId is used only when both skinColorId and skinStrokeColorId
                    // are set; otherwise the base stroke color is used.
                    skinAttribute.setStrokeColor(TextUtils.isEmpty(skinSuffix) || skinColorId == -1
                            || skinStrokeColorId == -1
                            ? getSkinColor(textView.getContext(), strokeColorId, skinSuffix)
                            : getSkinColor(textView.getContext(), skinStrokeColorId, skinSuffix));
                }
                // strokeWidth is passed on as given, with no dp conversion.
                if (skinAttribute != null && strokeWidth != -1) {
                    skinAttribute.setStrokeWidth(strokeWidth);
                }
                // The first missing path ends the method, so the paths must be numbered without
                // gaps from path1.
                if (skinAttribute == null) {
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 依次为 path1、path2 … 设置填充色、描边色和描边宽度，
     * 有后缀且给了 skinColorId 时使用换肤颜色
     */
    public static void applyImageTextSkin(ImageView imageView, int attrId, int colorId, int skinColorId,
                                          int strokeColorId, int skinStrokeColorId, int strokeWidth,
                                          String skinSuffix) {
        // Same as applyViewTextSkin for an ImageView; the context comes from the view, not from
        // the app context.
        if (attrId == -1) {
            return;
        }
        try {
            Context context = imageView.getContext();
            SkinInflater t = new SkinInflater(context, attrId, imageView);
            for (int i = 1; i < PATH_COUNT; i++) {
                SkinAttribute skinAttribute = t.findPath(PATH_PREFIX + i);
                if (skinAttribute != null && colorId != -1) {
                    skinAttribute.setFillColor(TextUtils.isEmpty(skinSuffix) || skinColorId == -1
                            ? getSkinColor(imageView.getContext(), colorId, skinSuffix)
                            : getSkinColor(imageView.getContext(), skinColorId, skinSuffix));
                }
                if (skinAttribute != null && strokeColorId != -1) {
                    // As above, the stroke color is chosen by checking skinColorId and
                    // skinStrokeColorId.
                    skinAttribute.setStrokeColor(TextUtils.isEmpty(skinSuffix) || skinColorId == -1
                            || skinStrokeColorId == -1
                            ? getSkinColor(imageView.getContext(), strokeColorId, skinSuffix)
                            : getSkinColor(imageView.getContext(), skinStrokeColorId, skinSuffix));
                }
                if (skinAttribute != null && strokeWidth != -1) {
                    skinAttribute.setStrokeWidth(strokeWidth);
                }
                if (skinAttribute == null) {
                    return;
                }
            }
        } catch (Exception e) {
        }
    }
}
