/*
 * Compresses a bitmap as JPEG at quality 95 into the stream the content resolver opens for the
 * uri, and the stream closes when the write ends.
 */
package app.capa.filter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a picture to the uri its caller chose, as JPEG.
 */
public class BitmapSaver {

    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream becomes an IOException, like any other write failure.
            if (out == null) {
                throw new IOException("cannot write " + uri);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }
}
