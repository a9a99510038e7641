/*
 * Sets a TextView's hint color from a skin resource, preferring a ColorStateList over a single
 * color. The attribute is logged as unsupported when the view is not a TextView or when neither
 * lookup resolves.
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

public class HintColorHandler implements SkinHandler {
    @Override
    public void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry) {
        if (!(view instanceof TextView)) {
            SkinHelper.logUnsupported(view, attrName);
            return;
        }
        TextView textView = (TextView) view;

        // The state list is tried first because it keeps a separate color for each state, such as
        // focused or disabled; a single int would apply one color to every state.
        ColorStateList colorStateList = SkinResourceUtils.getSkinColorStateList(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        if (colorStateList != null) {
            textView.setHintTextColor(colorStateList);
            return;
        }

        int color = SkinResourceUtils.getSkinColor(view.getContext(), resEntry.getResId(), context.getSkinConfig().getSkin_suffix());
        if (color != -1) {
            textView.setHintTextColor(color);
            return;
        }

        SkinHelper.logUnsupported(view, attrName);
    }
}
