/*
 * Computes a uniform scale that fits the whole width-by-height image inside the parent rect,
 * centres it there, and passes the chosen scale and offset to an optional listener each time
 * Fresco asks for the transform.
 */
package app.zoom.image;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class ContainScaleType extends ScalingUtils.AbstractScaleType {

    private ScaleListener listener;

    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int width, int height, float focusX, float focusY, float scaleX, float scaleY) {
        // The smaller axis factor keeps both sides inside the parent, e.g. scaleX 0.5 and scaleY 1
        // gives 0.5.
        float scale = Math.min(scaleX, scaleY);

        float dx = parentRect.left + (parentRect.width() - width * scale) * 0.5f;
        float dy = parentRect.top + (parentRect.height() - height * scale) * 0.5f;

        outTransform.setScale(scale, scale);
        // The matrix gets the offset rounded to whole pixels, while the listener receives the
        // unrounded dx and dy.
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        if (listener != null) {
            listener.onScaleChanged(scale, width, height, dx, dy);
        }
    }

    public void setListener(ScaleListener listener) {
        this.listener = listener;
    }

    public interface ScaleListener {
        void onScaleChanged(float scale, int width, int height, float dx, float dy);
    }

    @Override
    public String toString() {
        return "customer";
    }
}
