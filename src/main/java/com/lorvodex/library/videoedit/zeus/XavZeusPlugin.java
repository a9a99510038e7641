/*
 * Static controls for the Zeus engine plugin. activate initializes the engine and then the native
 * plugin, and shutDown tears the engine down. The setters forward debug logging, script path and
 * model path settings to the engine.
 */
package com.lorvodex.library.videoedit.zeus;

import com.lorvodex.library.videoedit.XavAres;
import com.zeus.zeusengine.ZeusEngineApplication;

public class XavZeusPlugin {
    private String logTag = "XavZeusPlugin";

    private static native boolean nativeActiveZeusPlugin();

    private static native boolean nativeIsActiveZeusPlugin();

    private static native void nativeOpenZeusVerboseStack(boolean enabled);

    public static boolean activate() {
        // The native plugin is activated only after engine init succeeds; a failed init returns
        // false without touching native.
        if (ZeusEngineApplication.zsEngineInit(0, 0, true)) {
            return nativeActiveZeusPlugin();
        }
        return false;
    }

    public static void shutDown() {
        ZeusEngineApplication.zsEngineShutDown();
    }

    public static boolean isActive() {
        return nativeIsActiveZeusPlugin();
    }

    /**
     * Does nothing unless XavAres is initialized. Then both the engine's debug log and the native
     * verbose stack follow the same flag.
     */
    public static void setDebugLogEnabled(boolean enabled) {
        if (XavAres.isInitialized()) {
            ZeusEngineApplication.zsEngineSetOpenDebugLog(enabled);
            nativeOpenZeusVerboseStack(enabled);
        }
    }

    /**
     * Empty paths are ignored. A null path throws, because isEmpty is called on it; setAiModelPath
     * behaves the same.
     */
    public static void setLuaPath(String luaPath) {
        if (!luaPath.isEmpty()) {
            ZeusEngineApplication.zsEngineSetLuaPath(luaPath);
        }
    }

    public static void setAiModelPath(String aiModelPath, int globalModelType) {
        if (!aiModelPath.isEmpty()) {
            ZeusEngineApplication.zsEngineSetAiModelPath(globalModelType, aiModelPath);
        }
    }
}
