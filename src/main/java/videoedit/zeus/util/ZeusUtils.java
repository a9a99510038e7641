/*
 * Static helpers for time-unit conversion and OpenGL pixel formats.
 */
package videoedit.zeus.util;

import android.opengl.GLES20;

public class ZeusUtils {
    private static final String TAG = "XavZeusUtils";

    public static double nanosToMillis(long nanos) {
        return ((double) nanos) / 1000000.0d;
    }

    public static double millisToSeconds(long ms) {
        return ((double) ms) / 1000.0d;
    }

    /**
     * Channels per pixel for a GLES20 format: alpha and luminance give 1, RGB 3, RGBA 4, and any
     * other format -1.
     */
    public static int glFormatToChannels(int format) {
        switch (format) {
            case GLES20.GL_ALPHA:
            case GLES20.GL_LUMINANCE:
                return 1;
            case GLES20.GL_RGB:
                return 3;
            case GLES20.GL_RGBA:
                return 4;
            default:
                return -1;
        }
    }
}
