/*
 * A zoomable image view that keeps a list of crop highlight controllers in step with its own
 * transform and routes touches to them. Scale, reset, refresh and layout callbacks copy the
 * unrotated matrix into each highlight, pan adds the same translation to each highlight's matrix,
 * and each highlight then refreshes; onDraw paints every highlight over the image. A touch down
 * picks the first highlight hit, move events drag or resize it, and lifting zooms toward it. The
 * activity field must hold a CropImageActivity before any touch arrives, since onTouchEvent casts
 * it.
 */
package com.lorvodex.widgets.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import lib.ui.widgets.crop.AlbumEntranceController;
import lib.ui.widgets.crop.EngageBarController;

public class CropImageView extends EngageBarController {

    public Context activity;
    private float lastTouchX;
    private float lastTouchY;
    private int touchHandle;

    public AlbumEntranceController selectedItem;
    public ArrayList<AlbumEntranceController> items = new ArrayList<AlbumEntranceController>();

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * Aims for the highlight to fill about 60% of the view, limited by the tighter axis. Example:
     * view 1000x800, rect 500x200 gives 1.2 and 2.4, so ratio is 1.2; at scale 2 the new scale is
     * 2.4, never below 1.
     */
    private void zoomToHighlight(AlbumEntranceController highlight) {
        Rect highlightRect = highlight.rect;
        float highlightWidth = highlightRect.width();
        float highlightHeight = highlightRect.height();

        boolean needFit = false;

        float ratio = Math.min(getWidth() / highlightWidth * 0.6f, getHeight() / highlightHeight * 0.6f);
        float newScale = Math.max(1f, ratio * getScale());
        // Skips the zoom when the change is at most 10% of the new scale; above, 0.4 / 2.4 is
        // about 0.17, so it zooms.
        if (Math.abs(newScale - getScale()) / newScale > 0.1) {
            needFit = true;
        }

        if (needFit) {
            float[] coordinates = new float[]{highlight.rectF.centerX(), highlight.rectF.centerY()};
            getUnrotatedMatrix().mapPoints(coordinates);
            // Zooms about the highlight's center, mapped through the unrotated matrix into view
            // coordinates.
            zoomTo(newScale, coordinates[0], coordinates[1], 300);
        }

        // Runs even when no zoom happened.
        keepHighlightInView(highlight);
    }

    private void keepHighlightInView(AlbumEntranceController highlight) {
        Rect highlightRect = highlight.rect;

        // Positive when the highlight sticks out past the left edge, e.g. left 0 and rect left -30
        // gives 30; only if that is zero is the right edge checked for a negative shift.
        int deltaX = Math.max(0, getLeft() - highlightRect.left);
        deltaX = deltaX == 0 ? Math.min(0, getRight() - highlightRect.right) : deltaX;

        int deltaY = Math.max(0, getTop() - highlightRect.top);
        deltaY = deltaY == 0 ? Math.min(0, getBottom() - highlightRect.bottom) : deltaY;

        if (deltaX != 0 || deltaY != 0) {
            translate(deltaX, deltaY);
        }
    }

    @Override
    public void onPan(float deltaX, float deltaY) {
        super.onPan(deltaX, deltaY);
        for(AlbumEntranceController croppingHighlight : items){
            // Pan adds the delta instead of copying the view matrix.
            croppingHighlight.matrix.postTranslate(deltaX, deltaY);
            croppingHighlight.refreshMatrices();
        }
    }

    @Override public void refreshMatrices() {
        super.refreshMatrices();
        for(AlbumEntranceController croppingHighlight : items){
            croppingHighlight.matrix.set(getUnrotatedMatrix());
            croppingHighlight.refreshMatrices();
        }
    }

    @Override public void onMatrixReset() {
        super.onMatrixReset();
        for(AlbumEntranceController croppingHighlight : items){
            croppingHighlight.matrix.set(getUnrotatedMatrix());
            croppingHighlight.refreshMatrices();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AlbumEntranceController croppingHighlight : items) {
            croppingHighlight.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // With no source image loaded, highlights keep their old matrices and no fitting happens.
        if (ImageUtils.getSourceImage() == null) {
            return;
        }
        for (AlbumEntranceController croppingHighlight : items) {
            croppingHighlight.matrix.set(getUnrotatedMatrix());
            croppingHighlight.refreshMatrices();
            if (croppingHighlight.needsFit()) {
                zoomToHighlight(croppingHighlight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so the event is not consumed while the activity is locked.
        if (((CropImageActivity) activity).isLocked()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (final AlbumEntranceController hv : items) {
                    final int edge = hv.hitTest(event.getX(), event.getY());
                    // 1: the touch is outside this highlight
                    if (edge != 1) {
                        // The hit code is kept and passed to move on later moves.
                        touchHandle = edge;
                        selectedItem = hv;
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        // 32: the touch is inside, so the whole highlight is moved
                        selectedItem.setMode((edge == 32) ? AlbumEntranceController.Mode.Move : AlbumEntranceController.Mode.Grow);
                        // Leaves only the loop, so later highlights are never tested.
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (selectedItem != null) {
                    zoomToHighlight(selectedItem);
                    selectedItem.setMode(AlbumEntranceController.Mode.None);
                }
                selectedItem = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedItem != null) {
                    // Passes the movement since the previous event, then stores the new position
                    // so deltas do not add up twice.
                    selectedItem.move(touchHandle, event.getX() - lastTouchX, event.getY() - lastTouchY);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    keepHighlightInView(selectedItem);
                }
                break;
        }

        // Runs after the highlight handling for every action: lifting always refits the image, and
        // a move refits only at a scale of exactly 1.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                fitToView(true, true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (getScale() == 1f) {
                    fitToView(true, true);
                }
                break;
        }
        // Always consumes the event unless locked.
        return true;
    }

    @Override public void onScale(float scale, float focusX, float focusY) {
        super.onScale(scale, focusX, focusY);
        for(AlbumEntranceController croppingHighlight : items){
            croppingHighlight.matrix.set(getUnrotatedMatrix());
            croppingHighlight.refreshMatrices();
        }
    }

    /**
     * Does not set the highlight's matrix; that happens on the next layout, scale, reset or
     * refresh callback.
     */
    public void addHighlight(AlbumEntranceController rect) {
        items.add(rect);
        invalidate();
    }
}
