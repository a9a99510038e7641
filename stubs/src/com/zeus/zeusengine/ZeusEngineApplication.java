package com.zeus.zeusengine;

/**
 * Stand-in for the Zeus effects engine (a native renderer that the build cannot have). The engine
 * never starts here, so the Zeus plugin stays inactive and its filters report themselves
 * unavailable; the settings for a started engine are dropped.
 */
public final class ZeusEngineApplication {
    private ZeusEngineApplication() {
    }

    public static boolean zsEngineInit(int width, int height, boolean async) {
        return false;
    }

    public static void zsEngineShutDown() {
    }

    public static void zsEngineSetOpenDebugLog(boolean enabled) {
    }

    public static void zsEngineSetLuaPath(String path) {
    }

    public static void zsEngineSetAiModelPath(int modelType, String path) {
    }
}
