/*
 * Draws its image vertically centered on the text's ascent-to-descent band, while the width the
 * span reserves still comes from ImageSpan's getSize, which is not overridden here.
 */
package app.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private Rect bounds = new Rect();

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Example: baseline y 100, ascent -40 and descent 10 give a text center of (200 + 10 - 40)
        // / 2 = 85, so a drawable whose bounds bottom is 30 is drawn from 70 to 100.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        // Centers the drawable vertically on the text between ascent and descent
        canvas.translate(x, ((((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
