/*
 * Draws an image sized from the current font: a square whose side equals the ascent, placed inside
 * a slot as wide as ascent plus descent and centered both ways on the text.
 */
package app.richtext.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class FontSizedImageSpan extends ImageSpan {
    public FontSizedImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    // Sizes the drawable to a square as tall as the font's ascent
    private Drawable sizeDrawable(Paint paint) {
        Drawable drawable = super.getDrawable();
        if (paint != null) {
            // The ascent is negative, so a font with ascent -30 gives a 30 by 30 square.
            int size = -paint.getFontMetricsInt().ascent;
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = sizeDrawable(paint);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        canvas.save();
        // The x offset of descent / 2 splits the spare width evenly: with ascent -30 and descent
        // 10 the slot is 40 wide and the square 30, leaving 5 on each side.
        canvas.translate((int) (x + (fontMetricsInt.descent / 2)), ((((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reserves descent minus ascent, 40 for the font above, and leaves the passed line metrics
        // unchanged.
        return paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
    }

    public FontSizedImageSpan(Drawable drawable) {
        super(drawable);
    }

    public FontSizedImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
