/*
 * Loads the native library "ares" when the class is first used and keeps a process-wide flag
 * recording whether the native engine started. init builds a resource root from the app's files
 * directory plus "/resource", calls nativeStart under a lock and stores the result in that flag,
 * while release clears the flag and then tears the engine down. The version and feature queries
 * return defaults until init has succeeded, but the resource-root getter and setter call native
 * code directly. copyAssets copies an asset tree into a filesystem path recursively.
 */
package com.lorvodex.library.videoedit;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class XavAres {

    public static String TAG = "ARES";

    static {
        // Runs once during class initialization; if the library can't be found, loading throws
        // UnsatisfiedLinkError and none of the native methods below can be used.
        System.loadLibrary("ares");
    }

    public static class VendorName {
        public static String vendor = "sensetime";
    }


    private static final int DEFAULT_FLAG = 1;

    private static Object lock = new Object();
    /**
     * Set only from nativeStart's result in init and cleared in release; getVersionId and
     * isSupportFunction read it through isInitialized.
     */
    private static boolean loaded = false;

    public static boolean isInitialized() {
        return loaded;
    }

    private XavAres() {
    }

    public static boolean init(Context context, int authorizeFlag) {
        // Fast path taken without the lock: once a start has succeeded, later calls return true
        // and skip the native start.
        if (loaded)
            return true;

        if (context == null) {
            return false;
        }

        synchronized (lock) {
            // Stays empty if the files directory is null or the lookup throws, and in that case
            // nativeStart receives an empty path.
            String resRootPath = "";
            try {
                File externalResRoot = context.getFilesDir();
                if (externalResRoot != null) {
                    // For example, a files directory of "/x/files" gives the root
                    // "/x/files/resource".
                    resRootPath = externalResRoot.getPath() + "/resource";
                }
            } catch (Exception e) {
                Log.e(TAG, "Load internal res is failed! \nmessage: " + e.getMessage());
            }

            // A false result leaves loaded false, so a later init call tries the native start
            // again; no Service is passed here.
            loaded = nativeStart(context, authorizeFlag, resRootPath, null);
        }

        return loaded;
    }

    public static void release() {
        if (isInitialized()) {
            // The flag is cleared before the native teardown, so the guarded getters return their
            // defaults from this point on.
            loaded = false;
            nativeRelease();
        }
    }

    /**
     * Treats a path whose asset listing has entries as a directory: it creates newPath and
     * recurses into each child, adding "/name" to both paths. A path with an empty listing is
     * opened as a file and copied. Each level catches its own exceptions, so one failing entry
     * doesn't stop its siblings from being copied.
     */
    private static void copyAssets(Context context, String filesPath, String newPath) {
        try {
            String[] fileNames = context.getAssets().list(filesPath);
            if (fileNames.length > 0) {
                File file = new File(newPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyAssets(context, filesPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {
                InputStream is = context.getAssets().open(filesPath);
                FileOutputStream fos = new FileOutputStream(new File(newPath));
                byte[] bytes = new byte[1024];
                int c;
                // read returns -1 at end of stream; only the c bytes just read are written, so a
                // short final read doesn't add leftover bytes from the buffer.
                while ((c = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, c);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static native boolean nativeStart(Context context, int authorizeFlag, String resRootPath, Service someService);


    private static native void nativeRelease();

    /**
     * 获取引擎版本号
     * @return 版本号
     */
    private static native String nativeGetVersionId();

    /**
     * 查询是否支持该功能
     * @param name 功能id
     * @return 是否支持
     */
    private static native boolean nativeQuerySupportFunction(String name);

    /**
     * 获取滤镜资源文件外部根目录
     * @return 文件根目录路径
     */
    private static native String nativeGetExternalResRootPath();

    /**
     * 设置滤镜资源文件外部根目录
     * @param path 文件根目录路径
     * @return 设置结果
     */
    private static native boolean nativeSetExternalResRootPath(String path);

    /**
     * Unlike getVersionId, this method and setExternalResRootPath do not check isInitialized before
     * calling native code.
     */
    public static String getExternalResRootPath() {
        return nativeGetExternalResRootPath();
    }

    public static String getVersionId() {
        // Returns an empty string instead of calling native code before init has succeeded or
        // after release.
        if (!isInitialized()) {
            return "";
        }
        return nativeGetVersionId();
    }

    public static boolean isSupportFunction(String name) {
        // Before init, or after release, this reports every feature as unsupported without asking
        // the engine.
        if (!isInitialized()) {
            return false;
        }
        return nativeQuerySupportFunction(name);
    }

    public static boolean setExternalResRootPath(String path) {
        return nativeSetExternalResRootPath(path);
    }
}
