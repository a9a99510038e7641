package skin.view.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import h.b.i0;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import app.theme.skin.view.attr.SkinAttrEntry;

/**
 * Base for handlers that take a themed ColorStateList; subclasses only decide where the list goes.
 */
public abstract class ColorHandler implements SkinHandler {
    @Override
    public final void apply(@w.e.b.e SkinContext context, @w.e.b.e View view, @w.e.b.e Resources.Theme theme, @w.e.b.e String attrName, SkinAttrEntry resEntry) {
        // The value is resolved against the given theme, not the skin suffix.
        ColorStateList colorStateList = SkinResourceUtils.getThemeColorStateList(view.getContext(), theme, resEntry.getResId());
        applyColor(view, attrName, colorStateList);
    }

    public abstract void applyColor(@i0 View view, @i0 String attrName, ColorStateList colorStateList);
}
