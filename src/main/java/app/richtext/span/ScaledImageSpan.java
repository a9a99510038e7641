/*
 * Keeps its image centered in the line. getSize rewrites the line's ascent and descent around the
 * image, and draw places the image in the middle of the top-to-bottom band it is given. When the
 * span is built with scale factors, its drawable is bounded to the intrinsic size times those
 * factors. drawableToBitmap and scaleDrawable render a drawable into a bitmap and return a resized
 * BitmapDrawable copy.
 */
package app.richtext.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

public class ScaledImageSpan extends ImageSpan {
    public ScaledImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Opaque drawables use the 16-bit RGB_565 config, and all others use ARGB_8888, which
        // keeps alpha.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Leaves the drawable bounded at its intrinsic size once rendering is done.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public Drawable scaleDrawable(Drawable drawable, int width, int height) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        // The factors map the intrinsic size onto the target: 100 by 100 scaled to 50 by 50 gives
        // 0.5 on each axis, with filtering on.
        matrix.postScale((float) width / intrinsicWidth, (float) height / intrinsicHeight);
        return new BitmapDrawable(Bitmap.createBitmap(bitmap, 0, 0, intrinsicWidth, intrinsicHeight, matrix, true));
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centers the image in the band: top 0, bottom 40 and a drawable 30 high put it at y 5.
        canvas.translate(x, (((bottom - top) - drawable.getBounds().bottom) / 2) + top);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        scaleDrawable(drawable, 50, 50);
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            // Centers the line metrics on the drawable's middle
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            // Example: a drawable 40 high and a font 48 from top to bottom give half 20 and
            // quarter 12, so descent is 8 and ascent -32; the line spans exactly the drawable
            // height, with its center 12 above the baseline.
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int descent = halfDrawableHeight - quarterFontHeight;
            int ascent = -(halfDrawableHeight + quarterFontHeight);
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.top = ascent;
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        return bounds.right;
    }

    public ScaledImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * The image at its intrinsic size times the scales (EmojiHandler's animated emoji), with the
     * given vertical alignment.
     */
    public ScaledImageSpan(Context context, @DrawableRes int resourceId, int verticalAlignment, float scaleX, float scaleY) {
        super(context, resourceId, verticalAlignment);
        this.scales = new float[] {scaleX, scaleY};
    }

    /**
     * Null unless the five-argument constructor ran, in which case getDrawable applies scaleX and
     * scaleY.
     */
    private float[] scales;

    @Override
    public Drawable getDrawable() {
        Drawable drawable = super.getDrawable();
        if (scales != null) {
            // Rounds the scaled size, so a 24 by 24 image with both scales 1.5 is bounded 36 by
            // 36.
            drawable.setBounds(0, 0, Math.round(drawable.getIntrinsicWidth() * scales[0]), Math.round(drawable.getIntrinsicHeight() * scales[1]));
        }
        return drawable;
    }
}
