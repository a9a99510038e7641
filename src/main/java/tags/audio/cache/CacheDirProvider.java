/*
 * Supplies the absolute directory, resolved from a Context, where downloads are stored.
 */
package tags.audio.cache;

import android.content.Context;

public interface CacheDirProvider {
    String getAbsolutePath(Context context);
}
