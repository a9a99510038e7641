/*
 * Wraps native third-party plugin controls behind static methods. ZeusBridge forwards to
 * XavZeusPlugin. SafePluginApi guards the raw Sensetime calls by checking that XavAres is
 * initialized and that string arguments are non-empty, returning false or an empty string instead.
 * The outer static methods pass straight to native code, and destroy tears down both plugin paths.
 */
package com.lorvodex.library.videoedit.plugin;

import com.lorvodex.library.videoedit.XavAres;
import com.lorvodex.library.videoedit.zeus.XavZeusPlugin;

public class Xav3rdPartyPlugin {
    public static class ZeusBridge {
        /**
         * Answers by calling XavZeusPlugin.activate, so unlike isZeusReady it does not require
         * XavAres to be initialized first.
         */
        public static boolean isZeusLoaded() {
            return XavZeusPlugin.activate();
        }

        public static boolean isZeusReady() {
            if (!XavAres.isInitialized()) {
                return false;
            }
            return XavZeusPlugin.isActive();
        }

        /**
         * Before XavAres is initialized the flag is dropped silently; afterwards it is passed to
         * XavZeusPlugin.setDebugLogEnabled.
         */
        public static void setZeusEnabled(boolean enabled) {
            if (!XavAres.isInitialized()) {
                return;
            }
            XavZeusPlugin.setDebugLogEnabled(enabled);
        }

        public static void configureZeus(String aiModelPath, int modelAssetType) {
            XavZeusPlugin.setAiModelPath(aiModelPath, modelAssetType);
        }

        /**
         * Only records the script path through setLuaPath; nothing in this method runs the script.
         */
        public static void invokeZeus(String luaFilePath) {
            XavZeusPlugin.setLuaPath(luaFilePath);
        }
    }

    public static class SafePluginApi {
        /**
         * A null or empty path is rejected before reaching native code, and so is any call made
         * before XavAres is initialized.
         */
        public static boolean activateSensetime(String path) {
            if (!XavAres.isInitialized()) {
                return false;
            }
            if (path == null || path.isEmpty()) {
                return false;
            }
            return Xav3rdPartyPlugin.activateSensetimePlugin(path);
        }

        public static boolean activateLicenseBufferSensetime(String licenseBuffer) {
            if (!XavAres.isInitialized()) {
                return false;
            }
            if (licenseBuffer == null || licenseBuffer.isEmpty()) {
                return false;
            }
            return Xav3rdPartyPlugin.activateLicenseBufferSensetimePlugin(licenseBuffer);
        }

        public static boolean isSensetimeActive() {
            if (!XavAres.isInitialized()) {
                return false;
            }
            return Xav3rdPartyPlugin.isSensetimePluginActive();
        }

        public static String getRequiredSensetimeVersion() {
            if (!XavAres.isInitialized()) {
                return "";
            }
            // Qualified call to the outer class's static method of the same name, not a recursive
            // call on this nested method.
            return Xav3rdPartyPlugin.getRequiredSensetimeVersion();
        }

        /**
         * Unlike the other wrappers here, this one does not consult XavAres initialization; only
         * an empty path is skipped.
         */
        public static void updateSensetimeModel(String modelPath) {
            if (modelPath.isEmpty()) {
                return;
            }
            Xav3rdPartyPlugin.updateSensetimeHumanActionModel(modelPath);
        }
    }

    public static boolean activateSensetimePlugin(String path) {
        return nativeActiveSensetimePlugin(path);
    }

    public static boolean activateLicenseBufferSensetimePlugin(String licenseBuffer) {
        return nativeActiveLicenseBufferSensetimePlugin(licenseBuffer);
    }

    public static boolean isSensetimePluginActive() {
        return nativeIsActiveSensetimePlugin();
    }

    public static void updateSensetimeHumanActionModel(String path) {
        nativeUpdateSensetimeHumanActionModel(path);
    }

    public static String getRequiredSensetimeVersion() {
        return nativeRequiredSensetimeVersion();
    }

    /**
     * Shuts down the Zeus plugin before releasing the native plugin state.
     */
    public static void destroy() {
        XavZeusPlugin.shutDown();
        nativeDestroy();
    }

    private static native boolean nativeActiveSensetimePlugin(String path);
    private static native boolean nativeActiveLicenseBufferSensetimePlugin(String licenseBuffer);
    private static native boolean nativeIsActiveSensetimePlugin();
    private static native void nativeUpdateSensetimeHumanActionModel(String path);
    private static native String nativeRequiredSensetimeVersion();
    private static native void nativeDestroy();
}
