/*
 * Base for attributes whose value is a drawable. The final apply resolves the entry's resource id
 * into a Drawable through the theme and the view's context, then passes it with the attribute name
 * to applyDrawable.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import skin.core.SkinResource;

public abstract class DrawableHandler implements SkinHandler {

    @Override
    public final void apply(@NonNull @org.jetbrains.annotations.NotNull SkinContext context, @NonNull @org.jetbrains.annotations.NotNull View view, @NonNull @org.jetbrains.annotations.NotNull Resources.Theme theme, @NonNull @org.jetbrains.annotations.NotNull String attrName, SkinResource resEntry) {
        Drawable drawable = SkinResourceUtils.resolveThemeDrawable(view.getContext(), theme, resEntry.getResId());
        applyDrawable(view, attrName, drawable);
    }

    /**
     * Subclasses receive the resolved drawable as it is, with no null check made here.
     */
    public abstract void applyDrawable(@NonNull View view, @NonNull String attrName, Drawable drawable);

}
