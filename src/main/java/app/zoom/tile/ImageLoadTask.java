/*
 * Reads an image's size and EXIF rotation on a background thread and hands them to a FileImageView
 * on the main thread. doInBackground asks the TileDecoder for the size and parseExifRotation for
 * the rotation, and packs both into a three-element int array. onPostExecute passes that array to
 * setImageSizeWithRotation only if the view is still alive and the array is complete. View,
 * context and decoder are held weakly, so a pending task does not keep them in memory; if any of
 * them has been collected, the result stays null and nothing is applied.
 */
package app.zoom.tile;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import app.log2.AppLog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class ImageLoadTask extends AsyncTask<Void, Void, int[]> {

    // Rotation values in degrees; -1 when unknown.
    public static final int ROTATION_UNKNOWN = -1;
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;
    private static final List<Integer> VALID_ROTATIONS =
            Arrays.asList(ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270, ROTATION_UNKNOWN);

    private final WeakReference<FileImageView> tileViewRef;
    private final WeakReference<Context> contextRef;
    private final WeakReference<TileDecoder> decoderRef;
    private final Uri uri;
    private Exception error;

    public ImageLoadTask(FileImageView view, Context context, TileDecoder decoder, Uri uri) {
        tileViewRef = new WeakReference<>(view);
        contextRef = new WeakReference<>(context);
        decoderRef = new WeakReference<>(decoder);
        this.uri = uri;
    }

    private static int parseExifRotation(String uri) {
        if(uri.startsWith("file:///")){
            try {
                int orientation = new ExifInterface(uri.substring(7)).getAttributeInt("Orientation", 1);
                int degrees;
                if(orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED){
                    if(orientation == ExifInterface.ORIENTATION_ROTATE_90){
                        degrees = 90;
                    }else if(orientation == ExifInterface.ORIENTATION_ROTATE_180){
                        degrees = 180;
                    }else if(orientation == ExifInterface.ORIENTATION_ROTATE_270){
                        degrees = 270;
                    }else {
                        degrees = 0;
                        AppLog.debugApp("ContentValues", "Unsupported EXIF orientation: " + orientation);
                    }

                    return degrees;
                }
            } catch (Exception e) {
                AppLog.debugApp("ContentValues", "Could not get EXIF orientation of image");
            }
        }
        return 0;
    }

    @Override
    public int[] doInBackground(Void... params) {
        int[] result = null;
        try
        {
            String uriString = uri.toString();
            Context context = contextRef.get();
            TileDecoder decoder = decoderRef.get();
            FileImageView view = tileViewRef.get();
            if (context != null && decoder != null && view != null)
            {
                // Load image size and rotation in background
                Point size = decoder.getImageSize(context, uri);
                int exifRotation = parseExifRotation(uriString);
                // The order is width, height, rotation in degrees; onPostExecute relies on this
                // order and on the length of 3.
                result = new int[] { size.x, size.y, exifRotation };
            }
        }
        catch (Exception e)
        {
            // The exception is kept and result stays null, so onPostExecute applies nothing.
            error = e;
        }

        return result;
    }

    @Override
    public void onPostExecute(int[] result) {
        FileImageView tileView = tileViewRef.get();
        if (tileView != null && result != null && result.length == 3)
        {
            tileView.setImageSizeWithRotation(result[0], result[1], result[2]);
        }
    }

}
