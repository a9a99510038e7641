/*
 * Decodes one Tile's bitmap in the background and hands it back to the FileImageView. The
 * constructor marks the tile as loading. doInBackground decodes only when the tile is still queued
 * and the decoder is ready, and clears the loading flag itself when it skips the decode.
 * onPostExecute stores a decoded bitmap and asks the view to refresh, or clears the flag after an
 * error.
 */
package app.zoom.tile;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Async task sub-class for use by FileImageView
 * to load a tile from an image using the TileDecoder.
 */
public class TileLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final WeakReference<FileImageView> tileViewRef;

    private final WeakReference<TileDecoder> decoderRef;

    private final WeakReference<Tile> tileStateRef;

    private Exception error;

    public TileLoadTask(FileImageView view, TileDecoder decoder, Tile tileState) {
        tileViewRef = new WeakReference<>(view);
        decoderRef = new WeakReference<>(decoder);
        tileStateRef = new WeakReference<>(tileState);
        // Set in the constructor on the calling thread, so the tile already counts as loading
        // before the task runs.
        tileState.setLoading(true);
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        try
        {
            FileImageView tileView = tileViewRef.get();
            TileDecoder decoder = decoderRef.get();
            Tile tileState = tileStateRef.get();
            if (decoder != null && tileState != null && tileView != null
                    && decoder.isReady() && tileState.isQueued())
            {
                // Rotate the tile's rectangle and decode it under the decoder's read lock
                tileView.decoderLock.readLock().lock();
                try
                {
                    if (decoder.isReady()) {
                        // The source rectangle is mapped through the view's rotation into
                        // destRect, which is then decoded with the tile's level as the sample
                        // size.
                        tileView.rotateRect(tileState.getSourceRect(),
                                tileState.getDestRect());
                        return decoder.decodeRegion(
                                tileState.getDestRect(), tileState.getLevel());
                    } else {
                        tileState.setLoading(false);
                    }
                }
                finally
                {
                    tileView.decoderLock.readLock().unlock();
                }
            }
            else if (tileState != null)
            {
                tileState.setLoading(false);
            }
        } catch (Exception e) {
            error = e;
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is recorded as an error instead of propagating, so onPostExecute
            // still clears the loading flag.
            error = new RuntimeException(e);
        }

        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        FileImageView tileView = tileViewRef.get();
        Tile tileState = tileStateRef.get();
        if (tileView != null && tileState != null && bitmap != null) {
            tileState.setBitmap(bitmap);
            tileState.setLoading(false);
            tileView.refresh();
        } else if (tileState != null && error != null) {
            tileState.setLoading(false);
        }
    }
}
