package skin.view.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import h.b.i0;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import app.theme.skin.view.attr.SkinAttrEntry;

/**
 * Base for handlers that take a themed drawable; the drawable is passed on as resolved, even when
 * null.
 */
public abstract class DrawableHandler implements SkinHandler {

    @Override
    public final void apply(@i0 @w.e.b.e SkinContext context, @i0 @w.e.b.e View view, @i0 @w.e.b.e Resources.Theme theme, @i0 @w.e.b.e String attrName, SkinAttrEntry resEntry) {
        Drawable drawable = SkinResourceUtils.getThemeDrawable(view.getContext(), theme, resEntry.getResId());
        applyDrawable(view, attrName, drawable);
    }

    public abstract void applyDrawable(@i0 View view, @i0 String attrName, Drawable drawable);

}
