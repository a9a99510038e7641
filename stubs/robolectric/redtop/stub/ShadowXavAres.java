package redtop.stub;

import android.app.Service;
import android.content.Context;
import com.lorvodex.library.videoedit.XavAres;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native video engine ("ares") behind XavAres, which no package
 * registry serves and the JVM cannot load: under Robolectric the engine never starts, so XavAres
 * stays uninitialized and its callers take their not-initialized paths.
 */
@Implements(value = XavAres.class, isInAndroidSdk = false)
public class ShadowXavAres {

    @Implementation
    protected static boolean nativeStart(Context context, int authorizeFlag, String resRootPath, Service someService) {
        return false;
    }

    @Implementation
    protected static void nativeRelease() {
    }
}
