/*
 * Re-skins a LinearLayout's divider. A skin color is tried first and wrapped in a ColorDrawable,
 * then a skin drawable is tried. When neither resolves, or the view is not a LinearLayout, the
 * attribute is logged as unsupported.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;
import theme.skin.util.SkinHelper;

public class DividerHandler implements SkinHandler {
    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        if (!(view instanceof LinearLayout)) {
            SkinHelper.logUnsupported(view, attrName);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view;

        int color = SkinResourceUtils.getSkinColor(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        // -1 is the value treated as no color, so only other ints become a ColorDrawable divider.
        if (color != -1) {
            linearLayout.setDividerDrawable(new ColorDrawable(color));
            return;
        }

        // Reached only when the color lookup gave -1, so a drawable resource can still supply the
        // divider.
        Drawable drawable = SkinResourceUtils.getSkinDrawable(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        if (drawable != null) {
            linearLayout.setDividerDrawable(drawable);
            return;
        }

        SkinHelper.logUnsupported(view, attrName);
    }
}
