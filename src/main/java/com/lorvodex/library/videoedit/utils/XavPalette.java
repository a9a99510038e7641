/*
 * Builds a color palette from a Bitmap through native code. The image is first shrunk to at most
 * the pixel area that nativeGetResizeArea reports. The constructor builds the palette at once, and
 * the getters then read single colors from the native handle as strings. Once the handle is 0,
 * getColors returns null and the other getters return an empty string. destroy frees the native
 * palette and recycles the scaled copy if one was made, so every getter returns its empty value
 * afterwards.
 */
package com.lorvodex.library.videoedit.utils;

import android.graphics.Bitmap;
import android.util.Log;

public class XavPalette {
    private long internalObject = 0;
    private String logTag = "XavPalette";
    /**
     * Kept so destroy can recycle it when it is a scaled copy; it may be the caller's own bitmap
     * when no scaling occurs, and then destroy leaves it alone.
     */
    private Bitmap scaledBitmap = null;
    /**
     * True only when resizeBitmap returned a new Bitmap, which makes destroy responsible for
     * recycling it.
     */
    private boolean ownsScaledBitmap = false;

    private native long nativeBuildPalette(Bitmap bitmap);

    private native void nativeDestroy(long internalObject);

    private native String[] nativeGetColors(long internalObject);

    private native String nativeGetDarkMutedColor(long internalObject);

    private native String nativeGetDarkVibrantColor(long internalObject);

    private native String nativeGetDominantColor(long internalObject);

    private native String nativeGetLightMutedColor(long internalObject);

    private native String nativeGetLightVibrantColor(long internalObject);

    private native String nativeGetMutedColor(long internalObject);

    private native int nativeGetResizeArea();

    private native String nativeGetVibrantColor(long internalObject);

    public XavPalette(Bitmap bitmap) {
        this.internalObject = buildPalette(bitmap);
    }

    private long buildPalette(Bitmap bitmap) {
        this.scaledBitmap = resizeBitmap(bitmap, nativeGetResizeArea());
        // Reference comparison: resizeBitmap returns the very same object when no scaling is
        // applied.
        this.ownsScaledBitmap = this.scaledBitmap != bitmap;
        return nativeBuildPalette(this.scaledBitmap);
    }

    /**
     * The scale is the square root of the area ratio, so both sides shrink by the same factor.
     * Example: a 2000x1000 bitmap with maxPixels 500000 gives sqrt(0.25) = 0.5, and a 1000x500
     * result.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int maxPixels) {
        double scale = -1.0d;
        // A maxPixels of 0 or less, or an image already within the limit, leaves scale at -1, so
        // the input is returned unchanged.
        if (maxPixels > 0) {
            int inPixels = bitmap.getWidth() * bitmap.getHeight();
            if (inPixels > maxPixels) {
                scale = Math.sqrt(((double) maxPixels) / ((double) inPixels));
            }
        }
        if (scale <= 0.0d) {
            return bitmap;
        }
        // Math.ceil keeps each side at least 1 pixel. The last argument false turns off bitmap
        // filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * scale), (int) Math.ceil(((double) bitmap.getHeight()) * scale), false);
    }

    public void destroy() {
        if (this.internalObject == 0) {
            Log.e(this.logTag, "Can not destroy this class");
            return;
        }
        // Recycles scaledBitmap only when it is a scaled copy, never the bitmap passed to the
        // constructor.
        if (this.ownsScaledBitmap && !(this.scaledBitmap == null || this.scaledBitmap.isRecycled())) {
            this.scaledBitmap.recycle();
            this.scaledBitmap = null;
        }
        nativeDestroy(this.internalObject);
        this.internalObject = 0;
    }

    /**
     * Returns null, not an empty array, when there is no native palette.
     */
    public String[] getColors() {
        if (this.internalObject == 0) {
            return null;
        }
        return nativeGetColors(this.internalObject);
    }

    public String getDominantColor() {
        return this.internalObject == 0 ? "" : nativeGetDominantColor(this.internalObject);
    }

    public String getVibrantColor() {
        return this.internalObject == 0 ? "" : nativeGetVibrantColor(this.internalObject);
    }

    public String getLightVibrantColor() {
        return this.internalObject == 0 ? "" : nativeGetLightVibrantColor(this.internalObject);
    }

    public String getDarkVibrantColor() {
        return this.internalObject == 0 ? "" : nativeGetDarkVibrantColor(this.internalObject);
    }

    public String getMutedColor() {
        return this.internalObject == 0 ? "" : nativeGetMutedColor(this.internalObject);
    }

    public String getLightMutedColor() {
        return this.internalObject == 0 ? "" : nativeGetLightMutedColor(this.internalObject);
    }

    public String getDarkMutedColor() {
        return this.internalObject == 0 ? "" : nativeGetDarkMutedColor(this.internalObject);
    }
}
