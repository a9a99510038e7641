/*
 * Wraps a GradientDrawable and keeps its stroke width and color, because setStroke takes both;
 * each setter stores its value and reapplies the stroke with the other stored one.
 */
package widget.stroke;

import android.graphics.drawable.GradientDrawable;

public class StrokeHolder {

    private GradientDrawable drawable;
    private int strokeWidth;
    private int strokeColor;

    public StrokeHolder(GradientDrawable drawable) {
        this.drawable = drawable;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Width starts at 0, so setting the color first draws no stroke until a width is set.
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.drawable.setStroke(this.getStrokeWidth(), color);
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        this.drawable.setStroke(width, this.getStrokeColor());
    }

    public GradientDrawable getDrawable() {
        return this.drawable;
    }
}
