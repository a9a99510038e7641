/*
 * Inflation hook that creates each view and then attaches skin data to it. onCreateView asks the
 * activity's AppCompat delegate first and then SkinViewFactory's package prefixes. When both fail
 * it returns null, and LayoutInflater creates the view itself. For each view it does create, it
 * may apply bold text, then collects skin references into a pooled SkinValueBuilder from the
 * XhsThemeSkin styleable, a style's attributes and raw attribute values that name resources. A
 * non-empty result goes to SkinHelper.setSvgSkin before the builder is released.
 */
package skin.inflater;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.xhstheme.R;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lib.ui.skin.ActivityUtils;
import skin.core.SkinValueBuilder;
import skin.core.SkinViewFactory;
import theme.skin.util.SkinHelper;
import skin.utils.SkinStringUtils;
import skin.utils.TextViewStyler;

public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    public static final String TAG = "SkinInflaterFactory";
    /**
     * Held weakly so the factory does not keep the activity alive; once it is cleared, get returns
     * null and the delegate step is skipped.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Built once from the application's resources and reused for every later view; because it is a
     * fresh theme, attributes are read without any style defaults.
     */
    private Resources.Theme theme;

    public SkinInflaterFactory(AppCompatActivity activity, LayoutInflater inflater) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Turns any exception from inflater.createView, such as an unknown class, into null.
     */
    private View createView(@NonNull LayoutInflater inflater, @NonNull String name, String prefix, @NonNull AttributeSet attrs) {
        try {
            return inflater.createView(name, prefix, attrs);

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Fills the builder in two passes that both use the context's resources and package; a later
     * write to the same key replaces an earlier one.
     */
    private void applySkinAttributes(Context context, AttributeSet attrs, SkinValueBuilder builder) {
        if (theme == null) {
            theme = context.getApplicationContext().getResources().newTheme();
        }
        // getIndexCount and getIndex cover only the styleable entries the layout actually sets.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.XhsThemeSkin, 0, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);

            String name = ta.getString(attr);

            if (!SkinStringUtils.isEmpty(name)) {
                // A value such as "?colorPrimary" becomes "colorPrimary" and is looked up as an
                // attr in the app package; a name with no match gives 0 and is skipped.
                if (name.startsWith("?")) {
                    name = name.substring(1);
                }
                int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
                if (id != 0) {
                    // Since the id was found as an attr, resName is an attr type name; each
                    // styleable slot maps to one setter, and other slots are ignored.
                    String resName = context.getResources().getResourceTypeName(id);
                    if (attr == R.styleable.XhsThemeSkin_xhs_theme_skin_background) {
                        builder.withBackground(id, resName);
                    } else if (attr == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color) {
                        builder.withTextColor(id, resName);
                    } else if (attr == R.styleable.XhsThemeSkin_xhs_theme_skin_second_text_color) {
                        builder.withSecondTextColor(id, resName);
                    } else if (attr == R.styleable.XhsThemeSkin_xhs_theme_skin_src) {
                        builder.withSrc(id, resName);
                    } else if (attr == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color_hint) {
                        builder.withTextColorHint(id, resName);
                    }
                }
            }


        }
        // Returns the typed array to the system pool, so it must not be read after this.
        ta.recycle();

        // The second pass walks every raw attribute and skips any that SkinHelper does not class
        // as a skin, SVG or skin-name attribute.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if (!SkinHelper.isSkinAttr(attrName) && !SkinHelper.isSvgAttr(attrName) && !SkinHelper.isSkinName(attrName)) {
                continue;
            }
            // Expands a style's references. THEME_ATTRS is read by position, so indexes 0 to 15
            // must match that array's order, and -1 marks an attribute the style does not set.
            if ("style".equals(attrName)) {
                TypedArray a = context.getTheme().obtainStyledAttributes(attrs, SkinHelper.THEME_ATTRS, 0, 0);

                int textColor = a.getResourceId(0, -1);
                int background = a.getResourceId(1, -1);
                int src = a.getResourceId(2, -1);
                a.getResourceId(3, -1);
                int drawableLeft = a.getResourceId(4, -1);
                int drawableRight = a.getResourceId(5, -1);
                int drawableTop = a.getResourceId(6, -1);
                int drawableBottom = a.getResourceId(7, -1);
                int drawableStart = a.getResourceId(8, -1);
                int drawableEnd = a.getResourceId(9, -1);
                int divider = a.getResourceId(10, -1);
                int svgFillColor = a.getResourceId(11, -1);
                int svgFillColorNight = a.getResourceId(12, -1);
                int svgStrokeColor = a.getResourceId(13, -1);
                int svgStrokeColorNight = a.getResourceId(14, -1);
                int svgStrokeWidth = a.getResourceId(15, -1);

                // Plain attributes are stored with their type names under the ANDROID_ keys, while
                // SVG ones go into the shared chain as bare ids.
                if (textColor != -1) {
                    builder.withAndroidTextColor(textColor, context.getResources().getResourceTypeName(textColor));
                }
                if (background != -1) {
                    builder.withAndroidBackground(background, context.getResources().getResourceTypeName(background));
                }
                if (src != -1) {
                    builder.withAndroidSrc(src, context.getResources().getResourceTypeName(src));
                }
                if (drawableLeft != -1) {
                    builder.withAndroidDrawableLeft(drawableLeft, context.getResources().getResourceTypeName(drawableLeft));
                }
                if (drawableRight != -1) {
                    builder.withAndroidDrawableRight(drawableRight, context.getResources().getResourceTypeName(drawableRight));
                }
                if (drawableTop != -1) {
                    builder.withAndroidDrawableTop(drawableTop, context.getResources().getResourceTypeName(drawableTop));
                }
                if (drawableBottom != -1) {
                    builder.withAndroidDrawableBottom(drawableBottom, context.getResources().getResourceTypeName(drawableBottom));
                }
                if (drawableStart != -1) {
                    builder.withAndroidDrawableStart(drawableStart, context.getResources().getResourceTypeName(drawableStart));
                }
                if (drawableEnd != -1) {
                    builder.withAndroidDrawableEnd(drawableEnd, context.getResources().getResourceTypeName(drawableEnd));
                }
                if (divider != -1) {
                    builder.withAndroidDivider(divider, context.getResources().getResourceTypeName(divider));
                }
                if (svgFillColor != -1) {
                    builder.withRawAttribute(SkinValueBuilder.SVG_FILL_COLOR, svgFillColor);
                }
                if (svgFillColorNight != -1) {
                    builder.withRawAttribute(SkinValueBuilder.SVG_FILL_COLOR_NIGHT, svgFillColorNight);
                }
                if (svgStrokeColor != -1) {
                    builder.withRawAttribute(SkinValueBuilder.SVG_STROKE_COLOR, svgStrokeColor);
                }
                if (svgStrokeColorNight != -1) {
                    builder.withRawAttribute(SkinValueBuilder.SVG_STROKE_COLOR_NIGHT, svgStrokeColorNight);
                }
                if (svgStrokeWidth != -1) {
                    builder.withRawAttribute(SkinValueBuilder.SVG_STROKE_WIDTH, svgStrokeWidth);
                }
                a.recycle();

                //获取自定义的属性
                TypedArray skinAttrs = context.getTheme().obtainStyledAttributes(attrs, SkinHelper.getSkinIndexes(), 0, 0);
                // getSkinIndexes and getSkinNames are read at the same position, so both must keep
                // the same order; each id found is stored under its skin name.
                for (int index = 0; index < SkinHelper.getSkinIndexes().length; index++) {
                    int resource = skinAttrs.getResourceId(index, -1);

                    if (resource != -1) {
                        builder.withKeyedValue(SkinHelper.getSkinNames().valueAt(index), resource, context.getResources().getResourceTypeName(resource));
                    }
                }
            }
            // Raw reference values are '@' or '?' followed by a decimal id. Values such as
            // "#ff0000" or "12dp" fail to parse, and an empty value or an unknown id also throws,
            // so the catch skips the attribute.
            try {
                int id = Integer.parseInt(attrValue.substring(1));
                if (id == 0) {
                    continue;
                }
                String resName = context.getResources().getResourceTypeName(id);

                // The text color test must stay before the hint test: "textColor" is also a
                // substring of "android_textColorHint", while "textColorHint" is not in
                // "android_textColor" and so reaches the hint branch.
                if (SkinValueBuilder.ANDROID_TEXT_COLOR.contains(attrName)) {
                    builder.withAndroidTextColor(id, resName);
                } else if (SkinValueBuilder.ANDROID_BACKGROUND.contains(attrName)) {
                    builder.withAndroidBackground(id, resName);
                } else if (SkinValueBuilder.ANDROID_SRC.contains(attrName)) {
                    builder.withAndroidSrc(id, resName);
                } else if (SkinValueBuilder.ANDROID_TEXT_COLOR_HINT.contains(attrName)) {
                    builder.withAndroidTextColorHint(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_LEFT.contains(attrName)) {
                    builder.withAndroidDrawableLeft(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_RIGHT.contains(attrName)) {
                    builder.withAndroidDrawableRight(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_TOP.contains(attrName)) {
                    builder.withAndroidDrawableTop(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_BOTTOM.contains(attrName)) {
                    builder.withAndroidDrawableBottom(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_START.contains(attrName)) {
                    builder.withAndroidDrawableStart(id, resName);
                } else if (SkinValueBuilder.ANDROID_DRAWABLE_END.contains(attrName)) {
                    builder.withAndroidDrawableEnd(id, resName);
                } else if (SkinValueBuilder.ANDROID_DIVIDER.contains(attrName)) {
                    builder.withAndroidDivider(id, resName);
                } else if (SkinHelper.isSkinName(attrName)) {
                    // Names that match no ANDROID_ key fall back to SkinHelper's checks: skin
                    // names keep their type name, and SVG attributes go to the chain as bare ids.
                    builder.withKeyedValue(attrName, id, resName);
                } else if (SkinHelper.isSvgAttr(attrName)) {
                    builder.withRawAttribute(attrName, id);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Bolds a TextView only when fonts are enabled globally and its attributes do not disable
     * font; other views are left as they are.
     */
    private void applyBoldText(View view, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return;
        }
        if (!ActivityUtils.isFontEnabled()) {
            return;
        }
        if (SkinHelper.hasFontDisable(view.getContext(), attrs)) {
            // 如果禁用加粗
        } else {
            TextViewStyler.applyBold((TextView) view);
        }
    }

    /**
     * -1 means SkinHelper found no text style in the attributes, and the size is left unchanged.
     */
    private void applyTextSize(View view, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return;
        }
        if (!ActivityUtils.isFontEnabled()) {
            return;
        }
        int textStyle = SkinHelper.getTextStyle(view.getContext(), attrs);
        if (textStyle == -1) {
            return;
        }
        TextViewStyler.setTextSize((TextView) view, textStyle);
    }


    /**
     * Skips everything when skinning is off globally or the view's attributes disable theming.
     * release clears the builder right after setSvgSkin, so setSvgSkin must finish with it first.
     * Views with only raw SVG attributes count as empty here.
     */
    public void applySkin(View view, AttributeSet attrs) {
        if (!ActivityUtils.isSkinEnabled()) {
            return;
        }
        if (SkinHelper.hasThemeDisable(view.getContext(), attrs)) {
            return;
        }
        SkinValueBuilder skInAttrs = SkinValueBuilder.obtain();
        applySkinAttributes(view.getContext(), attrs, skInAttrs);

        if (!skInAttrs.isEmpty()) {
            SkinHelper.setSvgSkin(view, skInAttrs);
        }
        SkinValueBuilder.release(skInAttrs);
    }

    /**
     * Entry point without a parent; it forwards with a null parent.
     */
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {


        // The AppCompat delegate goes first so it can supply its own widget versions; if the
        // activity is gone or is not AppCompat, view stays null.
        Activity activity = activityRef.get();
        View view = null;
        if (activity instanceof AppCompatActivity) {
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        // For short names this tries the android.widget, android.view and android.webkit prefixes,
        // and for dotted names it uses the full name.
        SkinViewFactory viewFactory = new SkinViewFactory();
        if (view == null) {
            view = viewFactory.createViewWithPrefixes(context, name, attrs);
        }

        // Returning null lets LayoutInflater create the view its own way; such views get no bold
        // or skin handling here.
        if (view == null) {
            return null;
        }
        applyBoldText(view, attrs);

        applySkin(view, attrs);


        return view;

    }
}
