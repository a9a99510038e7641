/*
 * Draws a stretch of text inside a rounded rectangle, filled or outlined, as a ReplacementSpan
 * configured through RoundedSpanBuilder. getSize measures the text with the span's own TextPaint
 * and stores the width in measuredWidth. draw uses that stored width for the rectangle's right
 * edge, so a getSize call must come before draw. A textColor or textSize of 0 is replaced by the
 * host paint's value on first use and written back into the builder, so every span built from that
 * builder keeps it.
 */
package xy.utils.device;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

public class RoundedTextSpan extends ReplacementSpan {
    /**
     * Paint for the rectangle; its style and stroke width are set again on every draw.
     */
    private Paint bgPaint;
    /**
     * Read live on each measure and draw, so later setter calls on the same builder change how
     * this span renders.
     */
    private RoundedSpanBuilder builder;
    /**
     * Width from the most recent getSize, including offsets and padding, and used as the
     * rectangle's extent in draw.
     */
    private int measuredWidth;
    /**
     * Reused for every draw to avoid allocating a rectangle per frame.
     */
    private RectF rect = new RectF();
    private Paint textPaint;

    public static final class RoundedSpanBuilder {
        private boolean filled = false;
        @ColorInt
        private int backgroundColor = Color.GRAY;
        /**
         * Zero means inherit the host paint's color on the first draw.
         */
        @ColorInt
        private int textColor = 0;
        @Px
        private int paddingLeft = 0;
        @Px
        private int paddingTop = 0;
        @Px
        private int paddingRight = 0;
        @Px
        private int paddingBottom = 0;
        @Px
        private int textOffsetLeft = 0;
        @Px
        private int textOffsetRight = 0;
        @Px
        private int radius = 0;
        /**
         * Zero means inherit the host paint's text size on the first measure or draw.
         */
        @Px
        private int textSize = 0;
        /**
         * Only applied when filled is false, since the background is then drawn in STROKE style.
         */
        private int strokeWidth = 1;
        private Typeface typeface = Typeface.DEFAULT;

        public RoundedSpanBuilder setRadius(@Px int radius) {
            this.radius = radius;
            return this;
        }

        public RoundedSpanBuilder setFilled(boolean filled) {
            this.filled = filled;
            return this;
        }

        public RoundedSpanBuilder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public RoundedSpanBuilder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public RoundedSpanBuilder setTextOffsetLeft(int textOffsetLeft) {
            this.textOffsetLeft = textOffsetLeft;
            return this;
        }

        public RoundedSpanBuilder setTextOffsetRight(int textOffsetRight) {
            this.textOffsetRight = textOffsetRight;
            return this;
        }

        public RoundedSpanBuilder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public RoundedSpanBuilder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public RoundedSpanBuilder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public RoundedSpanBuilder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public RoundedSpanBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public RoundedSpanBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public RoundedSpanBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Each call makes a new span that shares this builder, not a copy, so values resolved by
         * one span are seen by all.
         */
        public RoundedTextSpan build() {
            RoundedTextSpan rss = new RoundedTextSpan();
            rss.builder = this;
            return rss;
        }
    }

    // Shifts the baseline so the span text is vertically centred against the surrounding text
    private int calcBaseline(int top, Paint spanPaint, Paint textPaint) {
        // Example: span paint ascent -20, descent 5 gives (int)-7.5 = -7; text paint ascent -16,
        // descent 4 gives -6; with top 100 the result is -7 + 100 + 6 = 99.
        return ((int) ((spanPaint.ascent() + spanPaint.descent()) * 0.5f)) + top
                - ((int) ((textPaint.descent() + textPaint.ascent()) * 0.5f));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // With no builder or a plain Paint nothing is drawn.
        if (this.builder != null && (paint instanceof TextPaint)) {
            TextPaint tp = (TextPaint) paint;
            if (this.builder.textColor == 0) {
                this.builder.textColor = tp.getColor();
            }
            this.textPaint.setColor(this.builder.textColor);
            this.bgPaint.setColor(this.builder.backgroundColor);
            if (this.builder.filled) {
                this.bgPaint.setStyle(Paint.Style.FILL);
            } else {
                this.bgPaint.setStyle(Paint.Style.STROKE);
                this.bgPaint.setStrokeWidth((float) this.builder.strokeWidth);
            }
            RectF rectF = this.rect;
            // Horizontally the box runs from x+paddingLeft to x+measuredWidth-paddingRight,
            // covering text plus offsets. Vertically it spans the host ascent and descent widened
            // by paddingTop and paddingBottom. Example: x=10, width 60, paddings 4 and 4 give left
            // 14, right 66; y=100, ascent -20, descent 5, paddings 2 and 3 give top 78, bottom
            // 108.
            rectF.set(((float) this.builder.paddingLeft) + x, (tp.ascent() + ((float) y)) - ((float) this.builder.paddingTop), (x + ((float) this.measuredWidth)) - ((float) this.builder.paddingRight), (((float) y) + tp.descent()) + ((float) this.builder.paddingBottom));
            canvas.drawRoundRect(this.rect, (float) this.builder.radius, (float) this.builder.radius, this.bgPaint);
            if (this.builder.textSize == 0) {
                this.builder.textSize = (int) tp.getTextSize();
            }
            this.textPaint.setTextSize((float) this.builder.textSize);
            this.textPaint.setTypeface(this.builder.typeface);
            // Only the span's own characters are drawn, starting at the box's left edge plus
            // textOffsetLeft, on the baseline from calcBaseline with y as top.
            canvas.drawText(String.valueOf(text).substring(start, end), (x + ((float) this.builder.paddingLeft)) + ((float) this.builder.textOffsetLeft), (float) calcBaseline(y, tp, this.textPaint), this.textPaint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Returning 0 leaves measuredWidth unchanged from any earlier measure.
        if (!(paint instanceof TextPaint)) {
            return 0;
        }
        TextPaint tp = (TextPaint) paint;
        if (this.builder.textSize == 0) {
            this.builder.textSize = (int) tp.getTextSize();
        }
        this.textPaint.setTextSize((float) this.builder.textSize);
        this.textPaint.setTypeface(this.builder.typeface);
        // Example: text measuring 40.6, offsets 2 and 2, paddings 4 and 4 give 52.6, truncated to
        // 52.
        this.measuredWidth = (int) ((((this.textPaint.measureText(text, start, end) + ((float) this.builder.textOffsetLeft)) + ((float) this.builder.textOffsetRight)) + ((float) this.builder.paddingLeft)) + ((float) this.builder.paddingRight));
        return this.measuredWidth;
    }

    /**
     * Only build() can create a span. Left alignment makes the x passed to drawText the text's
     * left edge.
     */
    private RoundedTextSpan() {
        this.bgPaint = new Paint();
        this.bgPaint.setAntiAlias(true);
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
