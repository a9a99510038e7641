/*
 * Contract for applying a map from string keys to skin resource entries under a theme; the map may
 * be null.
 */
package skin.view.handler;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.skin.SkinContext;
import skin.core.SkinResource;

public interface ThemeMapHandler {
    void applyThemeMap(@NonNull SkinContext context, int byFree, @NonNull Resources.Theme theme, @Nullable androidx.collection.SimpleArrayMap<String, SkinResource> entries);
}
