/*
 * Stores the context, device id, app id and experiment flag in ContextHolder's static fields, then
 * loads a native library through a pluggable LibraryLoader. initAndLoad uses System.loadLibrary,
 * while initWithLoader lets callers pass another loader. The fields are set before loading, so
 * they are already in place when the library loads.
 */
package app.shield.init;

import android.content.Context;

import com.lorvodex.shield.http.ContextHolder;

public class ShieldLoader {
    /**
     * libraryName() builds the library name from these bytes with the platform default charset on
     * every call.
     */
    public static byte[] libraryNameBytes = {115, 104, 105, 101, 108, 100};

    private static String libraryName() {
        return new String(libraryNameBytes);
    }

    public static void initAndLoad(Context context, String deviceId, int appId, boolean experiment) {
        initWithLoader(context, deviceId, appId, experiment, new ShieldLoader.LibraryLoader() {
            public void loadLibrary(String libName) {
                System.loadLibrary(libName);
            }
        });
    }

    public static void initWithLoader(Context sContext, String sDeviceId, int sAppId, boolean sExperiment, ShieldLoader.LibraryLoader loader) {
        ContextHolder.sContext = sContext;
        ContextHolder.sDeviceId = sDeviceId;
        ContextHolder.sAppId = sAppId;
        ContextHolder.sExperiment = sExperiment;
        loader.loadLibrary(libraryName());
    }

    public interface LibraryLoader {
        void loadLibrary(String lib);
    }
}
