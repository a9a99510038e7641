package redtop.stub;

import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the beauty SDK (SenseTime) that the video engine's native plugin
 * bridge reaches, which no package registry serves: its licence activation always refuses, so the
 * SDK never becomes active and the model it is given is not loaded.
 */
@Implements(value = Xav3rdPartyPlugin.class, isInAndroidSdk = false)
public class ShadowXav3rdPartyPlugin {

    @Implementation
    protected static boolean nativeActiveSensetimePlugin(String path) {
        return false;
    }

    @Implementation
    protected static boolean nativeActiveLicenseBufferSensetimePlugin(String licenseBuffer) {
        return false;
    }

    @Implementation
    protected static boolean nativeIsActiveSensetimePlugin() {
        return false;
    }

    @Implementation
    protected static void nativeUpdateSensetimeHumanActionModel(String path) {
    }

    @Implementation
    protected static String nativeRequiredSensetimeVersion() {
        return "";
    }

    @Implementation
    protected static void nativeDestroy() {
    }
}
