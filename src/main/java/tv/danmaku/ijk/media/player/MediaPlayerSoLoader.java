/*
 * Loads the player's five native libraries once per process under one lock and flag. When no
 * Context is given, the default loader uses System.loadLibrary; otherwise it uses ReLinker.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class MediaPlayerSoLoader {
    private static final String TAG = MediaPlayerSoLoader.class.getName();

    private static final String CRONET_VERSION = "84.0.4147.105";
    /**
     * The library name carries the version string, so that exact build is loaded.
     */
    public static final String LIBRARY_CRONET_NAME = "cronet." + CRONET_VERSION;

    public static final IjkLibLoader sLocalLibLoader = new IjkLibLoader() {
        @Override
        public void loadLibrary(Context context, String libName)
                throws UnsatisfiedLinkError, SecurityException {
            if (context == null) {
                System.loadLibrary(libName);
                DebugLog.d(TAG, "System loadLibrary");
            } else {
                ReLinker.loadLibrary(context, libName);
                DebugLog.d(TAG, "ReLinker loadLibrary" );
            }
        }
    };

    private static volatile boolean sIsNativeLibsLoaded = false;
    private static final Object sLoadSoLibsLock = new Object();

    public static void loadIjkLibsOnce(
            Context context, IjkLibLoader libLoader) {
        synchronized (sLoadSoLibsLock) {
            if (!sIsNativeLibsLoaded) {
                if (libLoader == null)
                    libLoader = sLocalLibLoader;

                // Libraries load in this fixed order, and the flag is set only after all five
                // return, so a throw leaves it false and the next call starts again from cronet.
                libLoader.loadLibrary(context, LIBRARY_CRONET_NAME); // load cronet
                libLoader.loadLibrary(context, "ijkffmpeg");
                libLoader.loadLibrary(context, "ijksdl");
                libLoader.loadLibrary(context, "ijkplayer");
                libLoader.loadLibrary(context, "ijkprelru");

                sIsNativeLibsLoaded = true;
            }
        }
    }

    /**
     * Marks the libraries as loaded or not without loading them and returns the previous value;
     * IjkPreLru delegates here, so both share this flag.
     */
    public static boolean setHaveLoadLibraries(boolean isLibLoaded) {
        boolean lastLoad = sIsNativeLibsLoaded;
        sIsNativeLibsLoaded = isLibLoaded;
        return lastLoad;
    }
}
