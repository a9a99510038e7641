/*
 * Sets a TextView's text color from a skin resource, trying a ColorStateList first and then a
 * single color, and logging the attribute when neither resolves. A view that is not a TextView
 * returns silently, with no log.
 */
package skin.view.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;
import theme.skin.util.SkinHelper;

public class TextColorHandler implements SkinHandler {

    private static final String TAG = "SkinTextColorHandler";

    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;

        ColorStateList colorStateList = SkinResourceUtils.getSkinColorStateList(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
            return;
        }

        // The single-color fallback treats -1 as not found, so any other int is applied as the
        // text color for every state.
        int color = SkinResourceUtils.getSkinColor(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        if (color != -1) {
            textView.setTextColor(color);
            return;
        }

        SkinHelper.logUnsupported(view, attrName);
    }
}
