package redtop.stub;

import com.lorvodex.library.videoedit.XavWindowProcess;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native display windows of the video engine behind
 * XavSurfaceView, which the JVM cannot load: the engine never starts under Robolectric
 * (ShadowXavAres), so no output window is made (handle 0) and the surface's own checks on the
 * handle skip the window's native calls.
 */
@Implements(value = XavWindowProcess.class, isInAndroidSdk = false)
public class ShadowXavWindowProcess {

    @Implementation
    protected long nativeCreateOutputWindow(int fillMode) {
        return 0;
    }

    @Implementation
    protected void nativeSetWindowFillMode(long windowExternalObject, int mode) {
    }
}
