/*
 * Displays a URI-loaded image in a zoomable Fresco view. Zoom and pan are kept in a matrix of its
 * own that onDraw applies on top of the drawee's drawing. ContainScaleType reports the fitted rect
 * on each layout, and that rect becomes imageBounds. Gesture callbacks from the base view
 * (updateViewAnchor, canSnapBack) add scale and translation to the matrix. getViewAnchor derives
 * the image offset back from that matrix. Image requests are resized to the view once it has a
 * size, and animated images auto-play through the looping listener.
 */
package app.zoom.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import androidx.annotation.Nullable;

import app.zoom.gesture.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

public class UriImageView extends ZoomableDraweeView {
    /**
     * Top-left of the scaled image in view pixels; getViewAnchor recomputes it from
     * transformMatrix on every call and returns this same object.
     */
    private PointF imageOffset = new PointF();
    /**
     * Fitted image rect in view pixels as reported by ContainScaleType; null until the first
     * transform, and while null the scaled sizes are 0 and onDraw skips the matrix.
     */
    private RectF imageBounds;
    /**
     * Accumulated zoom and pan drawn over the fitted image; reset clears it.
     */
    private Matrix transformMatrix = new Matrix();
    private LoopingAnimationListener loopingListener = new LoopingAnimationListener();

    public UriImageView(Context context) {
        this(context, null);
    }

    public UriImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ContainScaleType containScaleType = new ContainScaleType();
        getHierarchy().setActualImageScaleType(containScaleType);
        // Runs inside getTransformImpl, so every time Fresco recomputes the fit, imageBounds and
        // the anchor are replaced.
        containScaleType.setListener((scale, width, height, dx, dy) -> {
            applyScaleChange(scale, width, height, dx, dy);
        });
    }

    private void applyScaleChange(float scale, int width, int height, float dx, float dy) {
        // For example, a 1000x500 image in a 500x500 view gives scale 0.5, dx 0, dy 125 and bounds
        // (0, 125, 500, 375).
        imageBounds = new RectF(dx, dy, dx + width * scale, dy + height * scale);
        // getViewAnchor first recomputes imageOffset from the matrix; set then overwrites it with
        // the fit origin.
        getViewAnchor().set(dx, dy);
        invalidate();
    }

    @Override
    public void updateViewAnchor(PointF startPoint, PointF endPoint, float oldScale, float newScale, PointF viewAnchor) {
        // prevOffset is the same object as imageOffset, so x and y are copied out before the super
        // call; the translation below is the difference after it.
        PointF prevOffset = imageOffset;
        float prevImageOffsetX = prevOffset.x;
        float prevImageOffsetY = prevOffset.y;
        // The inherited scale is read before super runs, so newScale / prevScale is the relative
        // step, e.g. 1 to 2 posts a factor of 2 around startPoint.
        float prevScale = scale;
        super.updateViewAnchor(startPoint, endPoint, oldScale, newScale, viewAnchor);

        if (oldScale != newScale) {
            transformMatrix.postScale(newScale/prevScale, newScale/prevScale, startPoint.x, startPoint.y);
        }
        // Applies the pan, if any, after the zoom so both land in the same matrix.
        transformMatrix.postTranslate(imageOffset.x - prevImageOffsetX, imageOffset.y - prevImageOffsetY);
    }

    @Override
    public void drawDebug(Canvas canvas, Paint debugPaint) {
        super.drawDebug(canvas, debugPaint);
    }

    @Override
    public boolean canSnapBack() {
        // getViewAnchor recomputes the offset from the current matrix before the edges are
        // checked.
        PointF startOffset = getViewAnchor();
        float startX = startOffset.x;
        float startY = startOffset.y;
        float xMove = 0;
        float yMove = 0;

        // Only an image at least as wide as the view is clamped; for view 1000 and scaled width
        // 1500 the left edge must lie in [-500, 0], so startX 100 moves by -100 and startX -600 by
        // +100.
        if (getScaledWidth() >= getWidth()) {
            // if image left is > view left edge, snap back to left edge
            if (startX > 0) {
                xMove = 0 - startX;
            }

            // if image right is < view right edge, snap back to right edge
            else if (startX < getWidth() - getScaledWidth()) {
                xMove = getWidth() - getScaledWidth() - startX;
            }
        }

        // Same clamping vertically; a shorter image keeps its vertical position.
        if (getScaledHeight() >= getHeight()) {
            // if image top is > view top edge, snap back to top edge
            if (startY > 0) {
                yMove = 0 - startY;
            }

            // if image bottom is < view bottom edge, snap back to bottom edge
            else if (startY < getHeight() - getScaledHeight()) {
                yMove = getHeight() - getScaledHeight() - startY;
            }
        }

        // The offset and the matrix are moved by the same amount so the next getViewAnchor agrees
        // with what was drawn.
        imageOffset.x += xMove;
        imageOffset.y += yMove;
        transformMatrix.postTranslate(xMove, yMove);

        // Reports true whether or not anything moved.
        return true;
    }

    @Override
    public float getScaledHeight() {
        if (imageBounds == null) {
            return 0;
        }
        // imageBounds is already at the fit scale, so this multiplies in only the zoom factor.
        return imageBounds.height() * scale;
    }

    @Override
    public float getScaledWidth() {
        if (imageBounds == null) {
            return 0;
        }
        return imageBounds.width() * scale;
    }

    @Override
    public float getMinScale() {
        // Scale here is relative to the fitted size, so 1 is the fitted image and the maximum
        // below is 4.
        return 1;
    }

    @Override
    public float getFitScale() {
        return getMinScale();
    }

    @Override
    public float getMaxScale() {
        return getMinScale() + 3.0f;
    }

    @Override
    public boolean containsPoint(PointF point) {
        // Always false, whatever the point.
        return false;
    }

    @Override
    public void reset() {
        // Drops all accumulated zoom and pan before the base reset runs.
        transformMatrix.reset();
        super.reset();
    }

    @Override
    public PointF getViewAnchor() {
        // Every call overwrites imageOffset with the offset derived from the matrix.
        centerImageOffset(transformMatrix);
        return imageOffset;
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // The current controller is passed as the old one so Fresco can reuse it; animations start
        // on their own.
        PipelineDraweeControllerBuilder intentBuilder = getControllerBuilder()
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .setAutoPlayAnimations(true);

        // Null before layout, in which case the builder keeps only the plain URI and no resize
        // options.
        com.facebook.imagepipeline.request.ImageRequest request = buildImageRequest(uri);
        if (request != null) {
            intentBuilder.setImageRequest(request);
        }
        // The same listener instance serves every load and loops animated images.
        intentBuilder.setControllerListener(loopingListener);

        setController(intentBuilder.build());
    }

    private void centerImageOffset(Matrix matrix) {
        // Maps the view rect through the matrix and centres the scaled image on its centre, e.g.
        // identity matrix, view 1000x800 and scaled 500x250 give offset (250, 275).
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);

        float centerX = bounds.left + bounds.width() / 2;
        float centerY = bounds.top + bounds.height() / 2;

        imageOffset.x = centerX - getScaledWidth() / 2;
        imageOffset.y = centerY - getScaledHeight() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (imageBounds != null) {
            // Save and restore keep the matrix from affecting anything drawn after this view.
            int saveCount = canvas.save();
            canvas.concat(transformMatrix);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean isDragDownAllowed() {
        // Drag-down is allowed only when scale equals the fit scale of 1 exactly.
        return scale == getFitScale();
    }

    @Override
    public PipelineDraweeControllerBuilder getControllerBuilder() {
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder intentBuilder = super.getControllerBuilder();
        // Uses the inherited builder when it is a pipeline builder, otherwise creates a new one
        // from Fresco.
        if (intentBuilder instanceof PipelineDraweeControllerBuilder) {
            return (PipelineDraweeControllerBuilder) intentBuilder;
        }
        return com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
    }

    private com.facebook.imagepipeline.request.ImageRequest buildImageRequest(Uri uri) {
        int width = getWidth();
        int height = getHeight();

        // A view without a size yet cannot give a resize target.
        if (width == 0 || height == 0) {
            return null;
        }

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);

        // Resize options ask the pipeline to decode the image near the view's size rather than at
        // full resolution.
        requestBuilder.setResizeOptions(new ResizeOptions(width, height));

        return requestBuilder.build();
    }


}
