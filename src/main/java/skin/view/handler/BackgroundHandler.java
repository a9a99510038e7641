/*
 * Re-skins a view's background from a skin resource entry, after the SvgAttrHandler base has
 * rebuilt attrIds from the view's tag. A resolved color or a drawable-typed entry goes to the SVG
 * fill path when the tag yielded attr ids, and otherwise to a skinned drawable set as the
 * background. Any other result is set as a plain background color.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;
import theme.skin.util.SkinHelper;

public class BackgroundHandler extends SvgAttrHandler {

    private static final String TAG2 = "SkinBackgroundHandler";

    @Override
    public void apply(@org.jetbrains.annotations.NotNull SkinContext context, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull Resources.Theme theme, @org.jetbrains.annotations.NotNull String attrName, SkinResource resEntry) {
        super.apply(context, view, theme, attrName, resEntry);
        int color = SkinResourceUtils.getSkinColor(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        // The color is a signed ARGB int, so a value such as 0xFF112233 is negative and, for a
        // non-drawable entry, reaches setBackgroundColor; a non-negative value or a drawable entry
        // takes the drawable path.
        if (color >= 0 || isDrawable(resEntry)) {
            // A non-empty map means the view's tag named SVG attrs, and those take precedence over
            // replacing the background.
            if (!attrIds.isEmpty()) {
                applySvgFill(context, view, attrName, resEntry.getResId());
                return;
            }
            Drawable drawable = SkinResourceUtils.getSkinDrawable(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
            if (drawable != null) {
                view.setBackground(drawable);
                view.invalidate();
            } else {
                SkinHelper.logUnsupported(view, attrName);
            }
        } else {
            view.setBackgroundColor(color);
        }
    }

    private void applySvgFill(@org.jetbrains.annotations.NotNull SkinContext context, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull String attrName, int resId) {
        SkinResourceUtils.applyViewTextSkin(
                view,
                resId,
                getAttrId("xhs_theme_svg_fill_color"),
                getAttrId("xhs_theme_svg_fill_color_night"),
                getAttrId("xhs_theme_svg_stroke_color"),
                getAttrId("xhs_theme_svg_stroke_color_night"),
                getAttrId("xhs_theme_svg_stroke_width"),
                context.getSkinConfig().getSkin_suffix()
        );
    }
}
