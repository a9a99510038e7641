package skin.view.handler;

import android.content.res.Resources;
import android.view.View;

import h.b.i0;

import app.theme.skin.SkinContext;
import skin.utils.SkinResourceUtils;
import app.theme.skin.view.attr.SkinAttrEntry;

/**
 * Base for handlers that read a float from the theme and let subclasses apply it.
 */
public abstract class FloatHandler implements SkinHandler {
    @Override
    public final void apply(@w.e.b.e SkinContext context, @w.e.b.e View view, @w.e.b.e Resources.Theme theme, @w.e.b.e String attrName, SkinAttrEntry resEntry) {
        float floatValue = SkinResourceUtils.getThemeFloat(theme, resEntry.getResId());
        applyFloat(view, attrName, floatValue);
    }

    public abstract void applyFloat(@i0 View view, @i0 String attrName, float floatValue);
}
