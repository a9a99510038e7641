/*
 * Static helpers that read resources and copy or read bundled assets and raw resources, reaching
 * the application through XYUtilsCenter.getApp(). Resource lookups check their arguments first and
 * return a neutral value (0, an empty ColorDrawable or "") instead of calling into Resources with
 * bad input. File and text operations open an InputStream and hand it to one of three private
 * routines: readStreamToBytes for whole text, readLines for line lists, and writeStreamToFile for
 * copies. Those routines close the stream. IO failures are printed and turned into false, null or
 * "" rather than thrown.
 */
package xy.utils.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class DimensionUtils {
    /**
     * Chunk size in bytes for every read loop; each read fills at most this much of the buffer
     * before it is written on.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Throwing here means even a reflective call cannot create an instance, so the class is only
     * used through its static methods.
     */
    private DimensionUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * A path whose list() result is empty is treated as a single file and copied over
     * destFilePath. Any other path is a folder, copied child by child into the same layout; for
     * example "fonts" holding "a.ttf" copies "fonts/a.ttf" to destFilePath + "/a.ttf".
     */
    public static boolean copyAsset(String assetSrc, String destFilePath) {
        try {
            String[] list = XYUtilsCenter.getApp().getAssets().list(assetSrc);
            if (list.length <= 0) {
                return writeStreamToPath(destFilePath, XYUtilsCenter.getApp().getAssets().open(assetSrc), false);
            }
            boolean result = true;
            for (String file : list) {
                // The non-short-circuit &= keeps copying the remaining children after a failure,
                // but one false child makes the whole result false.
                result &= copyAsset(assetSrc + "/" + file, destFilePath + "/" + file);
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The copy overwrites instead of appending, and writeStreamToFile closes the raw stream.
     */
    public static boolean copyRawToFile(@RawRes int resId, String destFilePath) {
        return writeStreamToPath(destFilePath, XYUtilsCenter.getApp().getResources().openRawResource(resId), false);
    }

    /**
     * Returns true when the path already is a directory or mkdirs creates it. It returns false for
     * null, which happens for a file with no parent, and for a path that exists as a regular file.
     */
    private static boolean ensureDirectory(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * An existing regular file passes untouched, and any truncation is left to the
     * FileOutputStream opened later. An existing directory fails, and missing parent folders are
     * created before the file.
     */
    private static boolean createFileIfNotExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 0 for a null context or negative resId. Otherwise it returns the color of the
     * helper's themed resource, or the plain resource color as a fallback.
     */
    public static int getThemeColor(Context context, int resId) {
        int colorRes = 0;
        if (context != null && context.getResources() != null && resId > -1) {
            if (XYUtilsCenter.appHelper != null) {
                colorRes = XYUtilsCenter.appHelper.getIconResId(context, resId);
            }
            // -1 (or no helper) means there is no themed override, so use the plain resource color
            if (XYUtilsCenter.appHelper == null || colorRes == -1) {
                return ContextCompat.getColor(context, resId);
            }
            return ContextCompat.getColor(context, colorRes);
        }
        return colorRes;
    }

    public static int getDimensionOffset(Context context, int resId) {
        // Same guard as getThemeColor, so an invalid context or a negative id yields 0 pixels.
        if (context == null || context.getResources() == null || resId <= -1) {
            return 0;
        }
        // getDimensionPixelOffset converts the dimension to pixels and truncates, so 10.7px
        // becomes 10.
        return context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Invalid input gets an empty ColorDrawable instead of null. A helper drawable is used when
     * present, and the plain resource drawable when the helper is absent or returns null.
     */
    public static Drawable getThemeDrawable(Context context, int resId) {
        if (context == null || context.getResources() == null || resId <= -1) {
            return new ColorDrawable();
        }
        Drawable drawable = null;
        if (XYUtilsCenter.appHelper != null) {
            drawable = XYUtilsCenter.appHelper.getIconDrawable(context, resId);
        }
        return drawable == null ? ContextCompat.getDrawable(context, resId) : drawable;
    }

    private static File getFileOrNull(String filePath) {
        // Null, empty or whitespace-only paths give null, which createFileIfNotExists then rejects
        // with false.
        return isBlank(filePath) ? null : new File(filePath);
    }

    public static String getString(Activity activity, int resId) {
        // A finishing Activity is treated like a missing one and gets "".
        if (activity == null || activity.isFinishing() || activity.getResources() == null || resId <= -1) {
            return "";
        }
        return activity.getResources().getString(resId);
    }

    public static String getFormattedString(Activity activity, int resId, Object... formatArgs) {
        if (activity == null || activity.isFinishing() || activity.getResources() == null || resId <= -1) {
            return "";
        }
        // The format arguments are applied to the resource string with String.format rules; the
        // same guards return "" first.
        return activity.getResources().getString(resId, formatArgs);
    }

    /**
     * Buffers the whole stream in memory and closes it in every case. It returns null for a null
     * stream or a read error, and a zero-length array for an empty stream.
     */
    private static byte[] readStreamToBytes(InputStream stream) {
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                // read returns up to BUFFER_SIZE bytes per call, or -1 once the stream is
                // exhausted, which ends the loop.
                int read = stream.read(buffer, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A blank or null encoding uses the platform default charset, and line terminators are
     * stripped. An unknown charset name throws UnsupportedEncodingException, an IOException, so
     * the result is null just as for a read error.
     */
    private static List<String> readLines(InputStream inputStream, String encoding) {
        BufferedReader bufferedReader = null;
        try {
            List<String> list = new ArrayList<>();
            if (isBlank(encoding)) {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, encoding));
            }
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                list.add(readLine);
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True for null, "" and whitespace-only input; " \t" is blank, " a" is not.
     */
    private static boolean isBlank(String input) {
        if (input == null) {
            return true;
        }
        int length = input.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static List<String> readAssetLines(String assetFileName) {
        // Passing null selects the platform default charset in readLines.
        return readAssetLinesWithCharset(assetFileName, null);
    }

    public static List<String> readAssetLinesWithCharset(String assetFileName, String encoding) {
        try {
            // A missing asset makes open throw, which is reported as null rather than an empty
            // list.
            return readLines(XYUtilsCenter.getApp().getResources().getAssets().open(assetFileName), encoding);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAssetText(String assetFileName) {
        return readAssetTextWithCharset(assetFileName, null);
    }

    /**
     * Null means the asset could not be opened or read, while "" means the bytes were read but the
     * charset name is unsupported. For example, a bad encoding "UTF-9" on an existing asset
     * returns "".
     */
    public static String readAssetTextWithCharset(String assetFileName, String encoding) {
        InputStream inputStream;
        try {
            inputStream = XYUtilsCenter.getApp().getAssets().open(assetFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // readStreamToBytes closes inputStream, so it must not be reused after this call.
        byte[] bytes = readStreamToBytes(inputStream);
        if (bytes == null) {
            return null;
        }
        if (isBlank(encoding)) {
            return new String(bytes);
        }
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<String> readRawLines(@RawRes int resId) {
        return readRawLinesWithCharset(resId, null);
    }

    public static List<String> readRawLinesWithCharset(@RawRes int resId, String encoding) {
        return readLines(XYUtilsCenter.getApp().getResources().openRawResource(resId), encoding);
    }

    public static String readRawText(@RawRes int resId) {
        return readRawTextWithCharset(resId, null);
    }

    public static String readRawTextWithCharset(@RawRes int resId, String encoding) {
        // Unlike the asset variant, a missing raw id is not caught here, because openRawResource
        // throws Resources.NotFoundException, which is not an IOException.
        byte[] bytes = readStreamToBytes(XYUtilsCenter.getApp().getResources().openRawResource(resId));
        if (bytes == null) {
            return null;
        }
        if (isBlank(encoding)) {
            return new String(bytes);
        }
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With append false an existing file is truncated by FileOutputStream. The data is copied in
     * BUFFER_SIZE chunks, and true is returned once the input reaches end of stream.
     */
    private static boolean writeStreamToFile(File file, InputStream stream, boolean append) {
        if (!createFileIfNotExists(file) || stream == null) {
            return false;
        }
        OutputStream outputStream = null;
        try {
            // Buffered output reaches the file only when close in the finally block flushes it.
            outputStream = new BufferedOutputStream(new FileOutputStream(file, append));
            byte[] bytes = new byte[BUFFER_SIZE];
            while (true) {
                int read = stream.read(bytes, 0, BUFFER_SIZE);
                if (read == -1) {
                    break;
                }
                outputStream.write(bytes, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The input stream is closed whether the copy succeeds or fails, so callers pass
            // ownership of it here.
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean writeStreamToPath(String path, InputStream stream, boolean append) {
        return writeStreamToFile(getFileOrNull(path), stream, append);
    }
}
