package app.zoom.tile;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A tile of an image.
 */
public class Tile {

    private final int level;

    private Bitmap bitmap;

    private boolean loading;

    private boolean queued;

    /** The tile boundaries given at construction. */
    private final Rect sourceRect;

    private final Rect cachedRect = new Rect();

    /** The source rectangle mapped through the view's rotation; the region that gets decoded. */
    private final Rect destRect = new Rect();

    /** Where the tile is drawn on the view. */
    private final Rect viewRect = new Rect();

    private boolean visible;

    public Tile(int level, Rect rect) {
        this.level = level;
        sourceRect = rect;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public Rect getCachedRect()
    {
        return cachedRect;
    }

    public Rect getDestRect()
    {
        return destRect;
    }

    public int getLevel()
    {
        return level;
    }

    public Rect getSourceRect()
    {
        return sourceRect;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isQueued() {
        return queued;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    public Rect getViewRect() {
        return viewRect;
    }

    /** The sample size the tile is decoded at (its level). */
    public int getSampleSize() {
        return level;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
