/*
 * Base for attributes whose value is a color. The final apply resolves the entry's resource id
 * into a ColorStateList against the given theme and the view's context, then passes it with the
 * attribute name to the subclass's applyColor.
 */
package skin.view.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;

public abstract class ColorHandler implements SkinHandler {
    @Override
    public final void apply(@org.jetbrains.annotations.NotNull SkinContext context, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull Resources.Theme theme, @org.jetbrains.annotations.NotNull String attrName, SkinResource resEntry) {
        ColorStateList colorStateList = SkinResourceUtils.resolveThemeColorStateList(view.getContext(), theme, resEntry.getResId());
        applyColor(view, attrName, colorStateList);
    }

    public abstract void applyColor(@NonNull View view, @NonNull String attrName, ColorStateList colorStateList);
}
