/*
 * Receives the outcome of a crop: the written image's Uri with its size and offsets, or the error.
 */
package app.album.crop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {

    void onCropSuccess(@NonNull Uri cropUri, int imageWidth, int imageHeight, int offsetX, int offsetY);

    void onCropError(@NonNull Throwable e);
}
