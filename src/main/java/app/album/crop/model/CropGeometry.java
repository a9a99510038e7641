/*
 * Holds one crop state as a single value: the crop rectangle, the image rectangle and the per-axis
 * scale factors. The fields are public and mutable, and the getters return the same RectF objects
 * rather than copies.
 */
package app.album.crop.model;

import android.graphics.RectF;

public class CropGeometry {
    public RectF cropRect;
    public RectF imageRect;
    public float scaleX;
    public float scaleY;


    public CropGeometry(RectF cropRect, RectF imageRect, float scaleX, float scaleY) {
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScaleY() {
        return scaleY;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    public float getScaleX() {
        return scaleX;
    }
}
