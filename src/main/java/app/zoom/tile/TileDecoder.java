package app.zoom.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes regions of one image with BitmapRegionDecoder; ready once getImageSize has opened it.
 */
public class TileDecoder {

    private BitmapRegionDecoder decoder;

    /** Opens the image (any uri the content resolver reads) and gives its size. */
    public synchronized Point getImageSize(Context context, Uri uri) throws IOException {
        recycle();
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            decoder = BitmapRegionDecoder.newInstance(in, false);
        } finally {
            in.close();
        }
        return new Point(decoder.getWidth(), decoder.getHeight());
    }

    public synchronized boolean isReady() {
        return decoder != null && !decoder.isRecycled();
    }

    /** Decodes the region of the image at the given sample size. */
    public synchronized Bitmap decodeRegion(Rect rect, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return decoder.decodeRegion(rect, options);
    }

    public synchronized void recycle() {
        if (decoder != null) {
            decoder.recycle();
            decoder = null;
        }
    }
}
