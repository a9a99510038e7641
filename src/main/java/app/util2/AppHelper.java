/*
 * Declares app-level lookups and storage: app, device and channel identifiers, the version, icons
 * looked up by id, and saving a key-value pair.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface AppHelper {
    String getAppId();

    Drawable getIconDrawable(Context context, int id);

    void saveValue(String key, String value);

    int getIconResId(Context context, int id);

    String getDeviceId();

    String getChannel();

    String getVersion();
}
