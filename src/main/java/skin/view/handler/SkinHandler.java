/*
 * Common contract for the attribute handlers: apply one skin resource entry, named by attrName, to
 * a view under a theme.
 */
package skin.view.handler;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;
import skin.core.SkinResource;

public interface SkinHandler {

    void apply(@NonNull SkinContext context, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String attrName, SkinResource resEntry);

}
