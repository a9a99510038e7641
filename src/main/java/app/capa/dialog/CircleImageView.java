/*
 * Image view that paints its bitmap clipped to a circle. onMeasure records the measured size and a
 * radius of half the shorter side. onDraw builds a bitmap shader scaled to cover that size and
 * fills a centred circle with it. Drawables that are not bitmaps fall back to normal image
 * drawing.
 */
package app.capa.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    private Paint paint;
    private Matrix matrix;
    private float width;
    private float height;
    private float radius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    /**
     * Assumes the drawable is a BitmapDrawable; onDraw checks the type before calling this.
     */
    private BitmapShader createShader() {
        Bitmap bitmap = ((BitmapDrawable)this.getDrawable()).getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio is used so the bitmap covers both sides. For a 200x100 view and a
        // 400x400 bitmap, scale is max(0.5, 0.25) = 0.5, giving 200x200. There is no translation,
        // so the image is anchored at the top-left.
        float scale = Math.max(this.width / (float)bitmap.getWidth(), this.height / (float)bitmap.getHeight());
        this.matrix.setScale(scale, scale);
        shader.setLocalMatrix(this.matrix);
        return shader;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null drawable also fails this check, so the cast in createShader is only reached for a
        // BitmapDrawable.
        if (!(this.getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        // The shader is rebuilt on every draw, so a changed drawable or size shows on the next
        // draw.
        this.paint.setShader(this.createShader());
        canvas.drawCircle(this.width / 2.0F, this.height / 2.0F, this.radius, this.paint);
    }

    /** Stores the measured size and derives the circle radius from it. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = this.getMeasuredWidth();
        this.height = this.getMeasuredHeight();
        this.radius = Math.min(this.width, this.height) / 2.0F;
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One Paint and one Matrix are reused across draws, and anti-aliasing smooths the circle's
        // edge.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.matrix = new Matrix();
    }
}
