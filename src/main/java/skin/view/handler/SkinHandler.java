package skin.view.handler;

import android.content.res.Resources;
import android.view.View;

import h.b.i0;

import app.theme.skin.SkinContext;
import app.theme.skin.view.attr.SkinAttrEntry;

/**
 * Applies one skinned attribute entry to one view.
 */
public interface SkinHandler {

    void apply(@i0 SkinContext context, @i0 View view, @i0 Resources.Theme theme, @i0 String attrName, SkinAttrEntry resEntry);

}
