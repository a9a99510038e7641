package skin.view.handler;

import android.content.res.Resources;

import h.b.i0;
import h.b.j0;

import app.theme.skin.SkinContext;
import app.theme.skin.view.attr.SkinAttrEntry;

/**
 * Applies a map of attribute names to entries in one call; the map may be null.
 */
public interface ThemeMapHandler {
    void applyThemeMap(@i0 SkinContext context, int byFree, @i0 Resources.Theme theme, @j0 h.h.i_2<String, SkinAttrEntry> entries);
}
