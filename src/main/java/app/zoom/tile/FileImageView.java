/*
 * Shows a large image as tiles decoded at power-of-two sample sizes. setImage recycles old tiles
 * and starts an ImageLoadTask. setImageSizeWithRotation then stores the image size and rotation,
 * sets the fit scale and centres the offset. The first draw after that builds a tile grid for
 * every sample size from the coarsest down to 1 and queues decoding for the coarsest level only.
 * Each gesture and draw then runs updateTileStates, which keeps that coarse layer, loads the
 * visible tiles of the finer level matching the scale and recycles every other bitmap. Tiles are
 * drawn by mapping their source rects through scale and imageOffset, with a poly-to-poly matrix
 * that turns each bitmap to the rotation.
 */
package app.zoom.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.zoom.gesture.ZoomableDraweeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileImageView extends ZoomableDraweeView {

    private Uri imageUri;
    /**
     * Top-left of the scaled, rotated image in view pixels; getViewAnchor hands out this object
     * itself, and drawing, hit tests and snap-back all read it.
     */
    private PointF imageOffset = new PointF();
    /**
     * Holds the unscaled image size, centred on the view centre; only its width and height are
     * used later. Null until setImageSizeWithRotation runs.
     */
    private RectF imageBounds;
    /**
     * False until the image size is known; onDraw draws nothing while it is false.
     */
    private boolean hasImage;
    private TileDecoder tileDecoder = new TileDecoder();
    /**
     * Degrees, expected 0, 90, 180 or 270; 90 and 270 swap the on-screen width and height.
     */
    private int rotation = 0;
    /**
     * Tile lists keyed by sample size, in insertion order from coarsest to finest, so finer tiles
     * are drawn over coarser ones. Null means no grid yet.
     */
    private Map<Integer, List<Tile>> tilesBySampleSize;
    /**
     * Coarsest level, chosen from the minimum scale; its tiles are kept visible as the base layer.
     */
    private int currentSampleSize;
    private Paint backgroundPaint;
    private Paint bitmapPaint;
    private Paint debugPaint;
    /**
     * Tile and image tasks run in parallel on the shared AsyncTask pool.
     */
    private Executor tileExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * A fair lock: waiting threads acquire it in arrival order.
     */
    public final ReadWriteLock decoderLock = new ReentrantReadWriteLock(true);
    /**
     * Reused for every tile draw, so the matrix from computeTileMatrix must be used before the
     * next tile is computed.
     */
    private Matrix tileMatrix = new Matrix();
    /**
     * Four x,y corner pairs, reused on each draw to avoid allocation.
     */
    private final float[] sourcePoints = new float[8];
    private final float[] destPoints = new float[8];

    public FileImageView(Context context) {
        this(context, null);
    }

    public FileImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateViewAnchor(PointF startPoint, PointF endPoint, float oldScale, float newScale, PointF viewAnchor) {
        // After a gesture changes scale or offset, tile visibility is recomputed so newly exposed
        // tiles start loading.
        super.updateViewAnchor(startPoint, endPoint, oldScale, newScale, viewAnchor);
        updateTileStates();
    }

    @Override
    public void drawDebug(Canvas canvas, Paint debugPaint) {
        super.drawDebug(canvas, debugPaint);
        debugPaint.setColor(Color.GRAY);
        // Outlines the scaled image, then marks the view centre, image centre and image offset.
        canvas.drawRect(imageOffset.x, imageOffset.y, imageOffset.x + getScaledWidth(), imageOffset.y + getScaledHeight(), this.debugPaint);

        PointF viewCenter = getViewCenter();
        debugPaint.setColor(Color.RED);
        canvas.drawCircle(viewCenter.x, viewCenter.y, 10, debugPaint);

        PointF imageCenter = getImageCenter();
        debugPaint.setColor(Color.RED);
        canvas.drawCircle(imageCenter.x, imageCenter.y, 10, debugPaint);

        debugPaint.setColor(Color.RED);
        canvas.drawCircle(imageOffset.x, imageOffset.y, 10, debugPaint);

        // Draw tile rectangles
        if (tilesBySampleSize != null) {
            for (Map.Entry<Integer, List<Tile>> entry : tilesBySampleSize.entrySet()) {
                int sampleSize = entry.getKey();
                List<Tile> tiles = entry.getValue();

                for (Tile tile : tiles) {
                    // Visible tiles are first outlined at the view rect they currently hold;
                    // mapTileRect then overwrites that rect with a position in a compact debug
                    // grid.
                    if (tile.isVisible()) {
                        canvas.drawRect(tile.getViewRect(), this.debugPaint);
                    }
                    mapTileRect(tile.getSourceRect(), tile.getViewRect(), sampleSize);

                    this.debugPaint.setStyle(Paint.Style.STROKE);
                    // In the grid, decoded tiles are filled and undecoded ones outlined.
                    if (tile.getBitmap() != null) {
                        this.debugPaint.setStyle(Paint.Style.FILL);
                    }
                    canvas.drawRect(tile.getViewRect(), this.debugPaint);

                    debugPaint.setColor(Color.BLACK);
                    canvas.drawCircle(tile.getViewRect().left + 10, tile.getViewRect().top + 10, 3, debugPaint);
                    this.debugPaint.setStyle(Paint.Style.STROKE);
                }
            }
        }
    }

    @Override
    public boolean canSnapBack() {
        // startOffset is imageOffset itself, so its x and y are copied before clamping changes
        // them.
        PointF startOffset = imageOffset;
        float startX = startOffset.x;
        float startY = startOffset.y;
        float scaleEndWidth = getScaledWidth();
        float scaleEndHeight = getScaledHeight();

        // if scaled image width < view width
        if (getWidth() > scaleEndWidth) {
            // if image left is < view left edge, snap to view left edge
            imageOffset.x = Math.max(imageOffset.x, 0);

            // if image right is > view right edge, snap to view right edge
            imageOffset.x = Math.min(imageOffset.x, getWidth() - scaleEndWidth);
        }
        // if scaled image width >= view width
        else {

            // if image right is < view right edge, snap to view right edge
            imageOffset.x = Math.max(imageOffset.x, getWidth() - scaleEndWidth);

            // if image left is > view left edge, snap to view left edge
            imageOffset.x = Math.min(imageOffset.x, 0);
        }

        // if scaled image height < view height
        if (getHeight() > scaleEndHeight) {
            // Same two cases vertically.
            imageOffset.y = Math.max(imageOffset.y, 0);
            imageOffset.y = Math.min(imageOffset.y, getHeight() - scaleEndHeight);
        }
        // if scaled image height >= view height
        else {
            imageOffset.y = Math.max(imageOffset.y, getHeight() - scaleEndHeight);
            imageOffset.y = Math.min(imageOffset.y, 0);
        }

        // true only when the image did not need to be moved back to an edge
        boolean xAdjusted = startX != imageOffset.x;
        boolean yAdjusted = startY != imageOffset.y;

        // imageOffset has already been moved in place; the result only says whether a move was
        // needed.
        return !xAdjusted && !yAdjusted;
    }

    @Override
    public float getScaledHeight() {
        if (imageBounds == null) {
            return 0;
        }
        // For 90 and 270 the on-screen height is the image width.
        if (rotation == 90 || rotation == 270) {
            return imageBounds.width() * scale;
        }
        return imageBounds.height() * scale;
    }

    @Override
    public float getScaledWidth() {
        if (imageBounds == null) {
            return 0;
        }
        if (rotation == 90 || rotation == 270) {
            return imageBounds.height() * scale;
        }
        return imageBounds.width() * scale;
    }

    @Override
    public float getFitScale() {
        if (imageBounds == null) {
            return 0;
        }
        float imageWidth = (rotation == 90 || rotation == 270) ? imageBounds.height() : imageBounds.width();
        // Fits the image to the view width, e.g. view 1080 and image 4320 wide give 0.25; a tall
        // image may then overflow vertically.
        return getWidth() / imageWidth;
    }

    @Override
    public float getMaxScale() {
        if (imageBounds == null) {
            return 0;
        }
        // Allows zooming three units past the fit scale, e.g. 0.25 gives 3.25.
        return getFitScale() + 3.0f;
    }

    @Override
    public float getMinScale() {
        if (imageBounds == null) {
            return 0;
        }
        float imageWidth = (rotation == 90 || rotation == 270) ? imageBounds.height() : imageBounds.width();
        float imageHeight = (rotation == 90 || rotation == 270) ? imageBounds.width() : imageBounds.height();
        // Fits the whole image, e.g. view 1080x1920 and image 4320x2160 give min(0.25, 0.889) =
        // 0.25; before layout the view size is 0 and so is the result.
        return Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
    }

    @Override
    public boolean containsPoint(PointF point) {
        // Bounds are inclusive and in view pixels.
        return point.x >= imageOffset.x &&
                point.x <= imageOffset.x + getScaledWidth() &&
                point.y >= imageOffset.y &&
                point.y <= imageOffset.y + getScaledHeight();
    }

    /**
     * Maps a rect for the current rotation and needs imageBounds set. Rotation 0 copies it. For
     * 90, with W = (int) imageBounds.height(), (l,t,r,b) becomes (t, W-r, b, W-l), e.g. W 100 and
     * (10,20,30,40) give (20,70,40,90). Any rotation other than 0, 90 or 180 takes the last
     * branch.
     */
    @androidx.annotation.AnyThread
    public void rotateRect(Rect source, Rect target) {
        int width = (int) imageBounds.height();
        int height = (int) imageBounds.width();
        if (rotation == 0) {
            target.set(source);
        } else if (rotation == 90) {
            target.set(source.top, width - source.right, source.bottom, width - source.left);
        } else if (rotation == 180) {
            target.set(height - source.right, width - source.bottom, height - source.left, width - source.top);
        } else {
            target.set(height - source.bottom, source.left, height - source.top, source.right);
        }
    }

    @Override
    public void reset() {
        // Restores the fit scale and centring before the base reset; with no imageBounds the fit
        // scale is 0 and centring is skipped.
        scale = getFitScale();
        centerImageOffset();
        super.reset();
    }

    private void centerImageOffset() {
        if (imageBounds == null) {
            return;
        }
        PointF center = getViewCenter();

        // A tall image starts at the top edge, horizontally centred; a shorter one is centred both
        // ways.
        if (getScaledHeight() > getHeight()) {
            // Image is taller than view, position at top
            imageOffset.set(center.x - getScaledWidth() / 2, 0);
        } else {
            // Image fits within view, center it
            imageOffset.set(center.x - getScaledWidth() / 2, center.y - getScaledHeight() / 2);
        }

        invalidate();
    }

    /**
     * For callers outside this class, e.g. after tiles finish decoding: recomputes visibility and
     * redraws.
     */
    public void refresh() {
        updateTileStates();
        invalidate();
    }

    /**
     * Sets image dimensions with rotation.
     *
     * @param imageWidth  The image width
     * @param imageHeight The image height
     * @param rotation    Rotation to apply in degrees (0, 90, 180, 270)
     */
    public void setImageSizeWithRotation(int imageWidth, int imageHeight, int rotation) {
        // The view centre is read before the bounds are built around it.
        PointF viewCenter = getViewCenter();

        this.rotation = rotation;

        imageBounds = new RectF(
                viewCenter.x - imageWidth / 2,
                viewCenter.y - imageHeight / 2,
                viewCenter.x + imageWidth / 2,
                viewCenter.y + imageHeight / 2
        );
        // Enables drawing; no bitmaps exist yet, and the grid is built on the next draw.
        hasImage = true;

        scale = getFitScale();
        centerImageOffset();
    }

    @Override
    public PointF getViewAnchor() {
        // Returns the field itself, so a caller changing it moves the image.
        return imageOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints are created once on the first draw and reused after that.
        initPaints();

        if (!hasImage) {
            return;
        }

        super.onDraw(canvas);

        // Load initial tiles if needed
        loadTiles(canvas);

        if (tilesBySampleSize == null) {
            return;
        }

        // Update tile states
        int displaySampleSize = Math.min(currentSampleSize, calculateSampleSize(scale));
        updateTileStates();

        // Check if we need lower-res fallback
        List<Tile> currentLevelTiles = tilesBySampleSize.get(displaySampleSize);
        boolean needsFallback = false;

        if (currentLevelTiles != null && !currentLevelTiles.isEmpty()) {
            for (Tile tile : currentLevelTiles) {
                if (tile.isVisible() && (tile.isLoading() || tile.getBitmap() == null)) {
                    needsFallback = true;
                    break;
                }
            }
        } else {
            needsFallback = true;
        }

        // Draw tiles with smart fallback
        for (Map.Entry<Integer, List<Tile>> entry : tilesBySampleSize.entrySet()) {
            int sampleSize = entry.getKey();
            List<Tile> tiles = entry.getValue();

            if (sampleSize != displaySampleSize && !needsFallback) {
                continue;
            }

            for (Tile tile : tiles) {
                // Each decoded tile gets a gray backing rect, then its bitmap scaled into the same
                // view rect.
                if (!tile.isLoading() && tile.getBitmap() != null) {
                    // The view rect is recomputed from the current scale and offset every frame.
                    mapRectToView(tile.getSourceRect(), tile.getViewRect());
                    canvas.drawRect(tile.getViewRect(), backgroundPaint);

                    Matrix matrix = computeTileMatrix(tile);
                    canvas.drawBitmap(tile.getBitmap(), matrix, bitmapPaint);
                }
            }
        }
    }

    private void initPaints() {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(Color.GRAY);
        }

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);
        }

        if (debugPaint == null) {
            debugPaint = new Paint();
            debugPaint.setColor(Color.MAGENTA);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setStrokeWidth(dpToPx(1));
        }
    }

    public final void setImage(ImageSource imageSource) {
        // The old grid is reset and recycled before the new source starts loading.
        Objects.requireNonNull(imageSource, "imageSource must not be null");
        // Runs while the previous imageBounds are still set.
        reset();
        if (tilesBySampleSize != null) {
            for (List<Tile> tiles : tilesBySampleSize.values()) {
                for (Tile tile : tiles) {
                    if (tile.getBitmap() != null) {
                        tile.getBitmap().recycle();
                        tile.setBitmap(null);
                    }
                }
            }
            tilesBySampleSize = null;
        }
        // Nothing is drawn until the load task supplies the new size.
        hasImage = false;
        this.imageUri = imageSource.getUri();

        // For resource images without URI, build the URI manually
        if (this.imageUri == null) {
            // Builds an android.resource URI from the package name and the resource id.
            this.imageUri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + imageSource.getResourceId());
        }

        task(new ImageLoadTask(this, getContext(), tileDecoder, imageUri));
    }

    private void task(AsyncTask<Void, Void, ?> task) {
        // Tasks run in parallel on the executor, not one after another.
        task.executeOnExecutor(tileExecutor);
    }

    private void loadTiles(Canvas canvas) {
        if (tilesBySampleSize != null) {
            return;
        }

        // Each decoded tile bitmap should be at most the view size.
        Point initialTileSize = new Point(getWidth(), getHeight());
        // The base level comes from the minimum scale, e.g. 0.25 gives 2 and 0.2 gives 4.
        currentSampleSize = calculateSampleSize(getMinScale());
        createTileGrid(initialTileSize);

        // Only base tiles are queued here; finer tiles are queued by updateTileStates once they
        // are visible.
        for (Tile tile : tilesBySampleSize.get(currentSampleSize)) {
            task(new TileLoadTask(this, tileDecoder, tile));
        }
    }

    private void createTileGrid(Point tileSize) {
        if (tilesBySampleSize != null) {
            return;
        }

        // LinkedHashMap keeps coarse-to-fine insertion order for drawing.
        tilesBySampleSize = new LinkedHashMap<>();

        int currentSampleSize = this.currentSampleSize;
        int xTiles = 1;
        int yTiles = 1;

        // Halving ends after sample size 1, because integer division of 1 by 2 gives 0.
        while (currentSampleSize > 0) {
            int imgWidth;
            float imgHeight;

            if (rotation == 90 || rotation == 270) {
                imgWidth = (int) imageBounds.height();
                imgHeight = imageBounds.width();
            } else {
                imgWidth = (int) imageBounds.width();
                imgHeight = imageBounds.height();
            }

            // Tile counts carry over between levels, so finer levels have at least as many tiles.
            int xTileSize = imgWidth / xTiles;
            int yTileSize = (int) imgHeight / yTiles;

            // Adds columns until one tile decoded at this sample fits the target, e.g. width 4000,
            // target 1000, sample 2 gives 2 tiles of 2000; sample 1 then grows to 4 tiles of 1000.
            while (xTileSize / currentSampleSize > tileSize.x) {
                xTiles++;
                xTileSize = imgWidth / xTiles;
            }

            while (yTileSize / currentSampleSize > tileSize.y) {
                yTiles++;
                yTileSize = (int) imgHeight / yTiles;
            }

            List<Tile> tiles = new ArrayList<>(xTiles * yTiles);
            for (int x = 0; x < xTiles; x++) {
                for (int y = 0; y < yTiles; y++) {
                    Rect tileRect = new Rect(x * xTileSize, y * yTileSize, (x + 1) * xTileSize, (y + 1) * yTileSize);
                    Tile tile = new Tile(currentSampleSize, tileRect);
                    // Only the base level starts visible.
                    tile.setVisible(currentSampleSize == this.currentSampleSize);
                    tiles.add(tile);
                }
            }
            tilesBySampleSize.put(currentSampleSize, tiles);
            currentSampleSize = currentSampleSize / 2;
        }
    }

    private int calculateSampleSize(float scale) {
        // A zero or negative scale, as before layout, gives 1.
        if (scale <= 0) {
            return 1;
        }

        final float inverseScale = 1.0f / scale;

        int sampleSize = 1;
        // Largest power of two whose double stays below 1/scale, e.g. scale 0.25 (inverse 4) gives
        // 2 and scale 0.1 (inverse 10) gives 8.
        while (sampleSize * 2 < inverseScale) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private int dpToPx(int dp) {
        // Truncates toward zero, e.g. density 2.75 and 1 dp give 2 px.
        return (int) (this.density * dp);
    }

    private void updateTileStates() {
        // Base tiles stay visible. Tiles at the display level are shown only when they meet the
        // view, and are queued if not loading and undecoded. All other tiles are hidden and their
        // bitmaps recycled. When the display level equals the base, the first branch wins, so base
        // tiles are kept even off screen.
        int desiredSampleSize = calculateSampleSize(scale);
        int displaySampleSize = Math.min(currentSampleSize, desiredSampleSize);
        int fallbackSampleSize = displaySampleSize;

        // No grid before the first draw, so early gesture callbacks do nothing.
        if (tilesBySampleSize == null) {
            return;
        }

        for (Map.Entry<Integer, List<Tile>> entry : tilesBySampleSize.entrySet()) {
            List<Tile> tiles = entry.getValue();

            for (Tile tile : tiles) {
                if (tile.getSampleSize() == currentSampleSize) {
                    tile.setVisible(true);
                } else if (tile.getSampleSize() == fallbackSampleSize) {
                    if (isTileVisible(tile)) {
                        tile.setVisible(true);

                        // The loading check keeps a tile from being queued twice.
                        if (!tile.isLoading() && tile.getBitmap() == null) {
                            task(new TileLoadTask(this, tileDecoder, tile));
                        }
                    } else {
                        tile.setVisible(false);
                        // Recycling frees off-screen bitmaps; a tile is queued again when it comes
                        // back into view.
                        if (tile.getBitmap() != null) {
                            tile.getBitmap().recycle();
                            tile.setBitmap(null);
                        }
                    }
                } else {
                    tile.setVisible(false);
                    if (tile.getBitmap() != null) {
                        tile.getBitmap().recycle();
                        tile.setBitmap(null);
                    }
                }
            }
        }
    }

    private boolean isTileVisible(Tile tile) {
        // Also refreshes the tile's view rect; a tile that only touches an edge counts as visible.
        mapRectToView(tile.getSourceRect(), tile.getViewRect());
        Rect tileRect = tile.getViewRect();
        return tileRect.left <= getWidth() &&
                tileRect.right >= 0 &&
                tileRect.top <= getHeight() &&
                tileRect.bottom >= 0;
    }

    /**
     * Maps the bitmap's four corners to the view rect's corners in an order set by rotation. This
     * scales the sampled bitmap to fill the rect and turns it. For 90 the bitmap's top-left goes
     * to the rect's top-right and its top edge runs down the right side.
     */
    private Matrix computeTileMatrix(Tile tile) {
        if (tileMatrix == null) {
            tileMatrix = new Matrix();
        }
        tileMatrix.reset();

        float bitmapWidth = tile.getBitmap().getWidth();
        float bitmapHeight = tile.getBitmap().getHeight();
        Rect viewRect = tile.getViewRect();

        // Source points: bitmap corners
        setQuadPoints(sourcePoints,
                0, 0,
                bitmapWidth, 0,
                bitmapWidth, bitmapHeight,
                0, bitmapHeight);

        // Destination points based on rotation
        if (rotation == 0) {
            setQuadPoints(destPoints,
                    viewRect.left, viewRect.top,
                    viewRect.right, viewRect.top,
                    viewRect.right, viewRect.bottom,
                    viewRect.left, viewRect.bottom);
        } else if (rotation == 90) {
            setQuadPoints(destPoints,
                    viewRect.right, viewRect.top,
                    viewRect.right, viewRect.bottom,
                    viewRect.left, viewRect.bottom,
                    viewRect.left, viewRect.top);
        } else if (rotation == 180) {
            setQuadPoints(destPoints,
                    viewRect.right, viewRect.bottom,
                    viewRect.left, viewRect.bottom,
                    viewRect.left, viewRect.top,
                    viewRect.right, viewRect.top);
        } else if (rotation == 270) {
            setQuadPoints(destPoints,
                    viewRect.left, viewRect.bottom,
                    viewRect.left, viewRect.top,
                    viewRect.right, viewRect.top,
                    viewRect.right, viewRect.bottom);
        }

        // Four point pairs give a full perspective-capable mapping, not just scale and translate.
        tileMatrix.setPolyToPoly(sourcePoints, 0, destPoints, 0, 4);
        return tileMatrix;
    }

    private void setQuadPoints(float[] points, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        points[0] = x0;
        points[1] = y0;
        points[2] = x1;
        points[3] = y1;
        points[4] = x2;
        points[5] = y2;
        points[6] = x3;
        points[7] = y3;
    }

    /**
     * Debug-grid placement: scales x by minScale * 200 / view width and shifts 20 px, e.g.
     * minScale 0.25, width 1000 and tileX 2000 give 120.
     */
    private float tileToViewX(int tileX) {
        int fakeViewWidth = getWidth();
        float newViewX = getMinScale() * 200;
        float fakeAnchorX = 20;
        return tileX * (newViewX / fakeViewWidth) + fakeAnchorX;
    }

    private float tileToViewY(int tileY, int sampleSize) {
        int fakeViewHeight = getHeight();
        float newViewY = getMinScale() * 200;
        // log2 of the sample size picks the band, so each level sits 250 px lower than the
        // previous, e.g. sample 4 starts at 600 plus the scaled y.
        float normalizedScale = (float) (Math.log(sampleSize) / Math.log(2));
        float gridY = normalizedScale * 250;
        return tileY * (newViewY / fakeViewHeight) + gridY + 100;
    }

    /**
     * Image coordinates to view pixels through scale and imageOffset, truncated to int.
     */
    private void mapRectToView(Rect sourceRect, Rect viewRect) {
        viewRect.set(
                (int) imageToViewX(sourceRect.left),
                (int) imageToViewY(sourceRect.top),
                (int) imageToViewX(sourceRect.right),
                (int) imageToViewY(sourceRect.bottom));
    }

    private void mapTileRect(Rect sourceRect, Rect viewRect, int sampleSize) {
        viewRect.set(
                (int) tileToViewX(sourceRect.left),
                (int) tileToViewY(sourceRect.top, sampleSize),
                (int) tileToViewX(sourceRect.right),
                (int) tileToViewY(sourceRect.bottom, sampleSize));
    }

    private float imageToViewX(float imageX) {
        PointF pointF = this.imageOffset;
        if (pointF == null) {
            return Float.NaN;
        }
        // View x equals image x times the zoom scale plus the offset, e.g. 1000 at scale 0.25 with
        // offset 40 gives 290.
        return (imageX * this.scale) + pointF.x;
    }

    private float imageToViewY(float imageY) {
        PointF pointF = this.imageOffset;
        if (pointF == null) {
            return Float.NaN;
        }
        return (imageY * this.scale) + pointF.y;
    }

    @Override
    public boolean isDragDownAllowed() {
        float scaledHeight = getScaledHeight();
        // Allowed when the scaled image is shorter than the view, or when it is taller and its top
        // sits exactly at the view top.
        return !(getHeight() <= scaledHeight) || imageOffset.y == 0;
    }

}
