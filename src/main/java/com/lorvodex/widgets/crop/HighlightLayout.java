/*
 * An overlay that draws a white rectangle border and a rule-of-thirds grid over its own bounds. It
 * starts fully transparent, fades to 0.6 alpha on touch down and back to 0 on up or cancel from
 * whichever view it listens to. bindTo also scales the overlay so it covers only the part of the
 * photo that lies inside the overlay's bounds, recomputed on every matrix change.
 */
package com.lorvodex.widgets.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvodex.widgets.R;

import androidx.core.view.ViewCompat;

import lib.ui.widgets.photo.ExecutorProvider;
import lib.ui.widgets.photo.PhotoMatrixAttacher;

public class HighlightLayout extends View {

    private Path borderPath;
    private Paint paint = new Paint();
    private int inStrokeWidth;
    private int outStrokeWidth;

    public HighlightLayout(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        paint.setARGB(255, 255, 255, 255);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        borderPath = new Path();

        // Both widths are read as whole pixel offsets from dimension resources; the outer one
        // strokes the border, the inner one the grid.
        inStrokeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.widgets_in_stroke_width);
        outStrokeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.widgets_out_stroke_width);
        // Hidden until the first touch down.
        setAlpha(0);
    }

    private float getOutStrokeWidth() {
        return outStrokeWidth;
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public int getInStrokeWidth() {
        return inStrokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(getOutStrokeWidth());
        // Reset leaves the path at the origin, so the four lines trace the full measured
        // rectangle.
        borderPath.reset();
        final int[] size = new int[]{getMeasuredWidth(), getMeasuredHeight()};
        borderPath.lineTo(size[0], 0);
        borderPath.lineTo(size[0], size[1]);
        borderPath.lineTo(0, size[1]);
        borderPath.lineTo(0, 0);
        canvas.drawPath(borderPath, paint);
        paint.setStrokeWidth(getInStrokeWidth());
        // draw grid
        int thirdHeight = getMeasuredHeight() / 3;
        int thirdWidth = getMeasuredWidth() / 3;
        canvas.drawLine(0, thirdHeight, size[0], thirdHeight, paint);
        canvas.drawLine(0, thirdHeight * 2, size[0], thirdHeight * 2, paint);
        canvas.drawLine(thirdWidth, 0, thirdWidth, size[1], paint);
        canvas.drawLine(thirdWidth * 2, 0, thirdWidth * 2, size[1], paint);
    }

    public void fadeToHighlight() {
        // Same effect as showHighlight.
        animate().alpha(0.6f).setDuration(100);
    }

    public void attachTouchListener(View view) {
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        HighlightLayout.this.fadeOut();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        HighlightLayout.this.showHighlight();
                        break;
                }
                // Returning false lets the view still handle the touch itself.
                return false;
            }
        });
    }

    public void bindTo(final ExecutorProvider imageView) {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        HighlightLayout.this.fadeOut();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        HighlightLayout.this.showHighlight();
                        break;
                }
                return false;
            }
        });

        imageView.setOnMatrixChangeListener(new PhotoMatrixAttacher.OnMatrixChangeListener() {
            @Override
            public void onMatrixChanged(RectF rectF) {

                RectF physicalRect = imageView.getDisplayRect();
                // Width of the displayed image that overlaps the overlay, as a fraction of the
                // overlay width. Example: width 1000, image from -200 to 600 gives (600 - 0) /
                // 1000 = 0.6.
                float scaleX = (Math.min(physicalRect.right, getWidth()) - Math.max(physicalRect.left, 0)) / getWidth();
                float scaleY = (Math.min(physicalRect.bottom, getHeight()) - Math.max(physicalRect.top, 0)) / getHeight();
                ViewCompat.setScaleX(HighlightLayout.this, scaleX);
                ViewCompat.setScaleY(HighlightLayout.this, scaleY);
            }
        });
    }

    public void fadeOut() {
        // Fades out over ten times the fade-in duration.
        animate().alpha(0f).setDuration(1000);
    }

    public void showHighlight() {
        animate().alpha(0.6f).setDuration(100);
    }
}
