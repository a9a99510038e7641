package app.album.crop.callback;

import android.net.Uri;

import h.b.i0;

public interface CropCallback {

    /**
     * Offsets give where the crop began in the source image; width and height are the output size.
     */
    void onCropSuccess(@i0 Uri cropUri, int imageWidth, int imageHeight, int offsetX, int offsetY);

    void onCropError(@i0 Throwable e);
}
