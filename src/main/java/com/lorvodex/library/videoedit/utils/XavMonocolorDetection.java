/*
 * Scores a single image, given as a file path or a Bitmap, through native code. Both entry points
 * return 0.0f without calling native whenever XavAres reports it is not initialized.
 */
package com.lorvodex.library.videoedit.utils;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.XavAres;

public class XavMonocolorDetection {
    private static native float nativeMonocolorDetectionBitmap(Bitmap bitmap);

    private static native float nativeMonocolorDetectionPath(String path);

    private XavMonocolorDetection() {
    }

    public static float detectMonocolorPath(String path) {
        if (!XavAres.isInitialized()) {
            return 0.0f;
        }
        return nativeMonocolorDetectionPath(path);
    }

    public static float detectMonocolorBitmap(Bitmap bitmap) {
        if (!XavAres.isInitialized()) {
            return 0.0f;
        }
        return nativeMonocolorDetectionBitmap(bitmap);
    }
}
