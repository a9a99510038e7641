/*
 * Base for attributes whose value is a float. The final apply reads the float for the entry's
 * resource id from the theme alone, without the view's context, and hands it with the view and
 * attribute name to the subclass's applyFloat.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;

public abstract class FloatHandler implements SkinHandler {
    @Override
    public final void apply(@org.jetbrains.annotations.NotNull SkinContext context, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull Resources.Theme theme, @org.jetbrains.annotations.NotNull String attrName, SkinResource resEntry) {
        float floatValue = SkinResourceUtils.resolveThemeFloat(theme, resEntry.getResId());
        applyFloat(view, attrName, floatValue);
    }

    public abstract void applyFloat(@NonNull View view, @NonNull String attrName, float floatValue);
}
