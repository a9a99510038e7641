/*
 * Base model for one image-adjustment entry. It holds a drawable id, a bitmap and a float value,
 * while subclasses supply the name, title, preview text, hint and lock state. The overridable
 * defaults are a step of 0.5, no description, an icon id of -1, and a default value read from
 * AdjustItemFactory.DEFAULT_VALUE.
 */
package app.capa.filter2;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

public abstract class AdjustItem {

    @DrawableRes
    public  int resId;
    public  Bitmap bitmap;
    public  float value;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public abstract String getName();

    public abstract String getTitle();

    public abstract int getTitleRes();

    public float getValue() {
        return value;
    }

    public abstract String getPreviewText();

    public void setValue(float value) {
        this.value = value;
    }

    public String getDescription() {
        return null;
    }

    public abstract boolean isLocked();

    public float getStep() {
        return 0.5f;
    }

    public abstract String getHint();

    public int getIconResId() {
        return -1;
    }

    public int getDefaultValue() {
        return AdjustItemFactory.DEFAULT_VALUE;
    }
}
