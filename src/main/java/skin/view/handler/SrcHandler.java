/*
 * Re-skins an ImageView's image from a skin resource entry, using the attrIds that the
 * SvgAttrHandler base rebuilds in super.apply. A color result or a drawable entry goes to the SVG
 * fill path when the tag named attrs, and otherwise to a skinned drawable. Any other color becomes
 * a ColorDrawable image. Views that are not ImageViews return without a log, while a missing
 * drawable is logged.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;
import theme.skin.util.SkinHelper;

public class SrcHandler extends SvgAttrHandler {

    private static final String TAG3 = "SkinSrcHandler";

    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        super.apply(context, view, theme, attrName, resEntry);
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;

        int color = SkinResourceUtils.getSkinColor(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        // Same signed-int split as the background handler: an opaque ARGB value such as 0xFF000000
        // is negative, so for a non-drawable entry it is wrapped in a ColorDrawable.
        if (color >= 0 || isDrawable(resEntry)) {
            if (!attrIds.isEmpty()) {
                applySvgFill(context, imageView, attrName, resEntry.getResId());
                return;
            }

            Drawable drawable = SkinResourceUtils.getSkinDrawable(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                SkinHelper.logUnsupported(view, attrName);
            }
        } else {
            imageView.setImageDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Keys missing from attrIds reach applyImageTextSkin as -1, because getAttrId returns -1 for
     * them.
     */
    private void applySvgFill(@org.jetbrains.annotations.NotNull SkinContext context, @org.jetbrains.annotations.NotNull ImageView imageView, @org.jetbrains.annotations.NotNull String attrName, int resId) {
        SkinResourceUtils.applyImageTextSkin(
                imageView,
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
