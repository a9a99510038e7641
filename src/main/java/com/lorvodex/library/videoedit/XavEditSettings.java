/*
 * Exposes editing settings held by the native layer and not tied to any object, since the natives
 * take no handle, through static pass-through methods. One pair reads and writes the default video
 * transition id, and another pair reads and writes long values under string keys listed in
 * SettingKeys. No validation or caching happens in Java, so each call goes straight to native
 * code.
 */
package com.lorvodex.library.videoedit;

public class XavEditSettings {
    static private native String nativeGetDefaultVideoTransId();
    static private native boolean nativeSetDefaultVideoTransId(String transName);
    static private native long nativeGetCustomSetting(String key);
    static private native boolean nativeSetCustomSetting(String key, long value);

    static public String getDefaultVideoTransId() {
        return nativeGetDefaultVideoTransId();
    }

    static public boolean setDefaultVideoTransId(String transName) {
        return nativeSetDefaultVideoTransId(transName);
    }

    static public long getCustomSetting(String key) {
        return nativeGetCustomSetting(key);
    }

    static public boolean setCustomSetting(String key, long value) {
        return  nativeSetCustomSetting(key, value);
    }

    /**
     * Key strings for getCustomSetting and setCustomSetting; every value stored under them is a
     * long.
     */
    public static class SettingKeys {
        public static String MaxEditResolution = "max_edit_resolution";
        public static String DefaultImageLength = "def_image_len";
        public static String DefaultAddVideoTrans = "default_add_v_trans";
        public static String DefaultAddAudioTrans = "default_add_a_trans";
        public static String VideoTransDefaultLength = "v_trans_def_len";
        public static String AudioTransDefaultLength = "a_trans_def_len";
        public static String TransKeepModel = "trans_keep_model";
        public static String ThumbDefaultWidth = "thumb_def_w";
        public static String ThumbDefaultHeight = "thumb_def_h";
    }
}
