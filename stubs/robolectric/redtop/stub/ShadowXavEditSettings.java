package redtop.stub;

import com.lorvodex.library.videoedit.XavEditSettings;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native video engine's global editor settings behind
 * XavEditSettings: the settings are kept here, and read back as they were set (0 for a key never
 * set).
 */
@Implements(value = XavEditSettings.class, isInAndroidSdk = false)
public class ShadowXavEditSettings {

    private static final Map<String, Long> SETTINGS = new HashMap<>();
    private static String defaultVideoTransId = "";

    @Implementation
    protected static synchronized String nativeGetDefaultVideoTransId() {
        return defaultVideoTransId;
    }

    @Implementation
    protected static synchronized boolean nativeSetDefaultVideoTransId(String transName) {
        defaultVideoTransId = transName;
        return true;
    }

    @Implementation
    protected static synchronized long nativeGetCustomSetting(String key) {
        Long value = SETTINGS.get(key);
        return value == null ? 0L : value;
    }

    @Implementation
    protected static synchronized boolean nativeSetCustomSetting(String key, long value) {
        SETTINGS.put(key, value);
        return true;
    }
}
