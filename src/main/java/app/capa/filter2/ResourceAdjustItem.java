/*
 * An AdjustItem built from Android resources. The title comes from a string resource through the
 * stored Context, the name from the BgmController.Type, and the icon bitmap from a drawable
 * resource. The preview text and hint are null, and the item is never locked. getBitmap loads
 * lazily: when no bitmap is held, it calls setBitmap, which ignores its argument and stores the
 * drawable's bitmap instead. The cast to BitmapDrawable throws ClassCastException if iconRes
 * resolves to any other drawable type.
 */
package app.capa.filter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.DrawableRes;

public class ResourceAdjustItem extends AdjustItem {

    public Context       context;
    public int           titleRes;
    @DrawableRes
    public int iconRes;
    public int           defaultValue;
    private BgmController.Type adjustType;

    /**
     * Leaves defaultValue at 0.
     */
    @Deprecated
    public ResourceAdjustItem(Context context,
                              int titleRes,
                              int iconRes,
                              BgmController.Type adjustType
    ) {
        this.context = context;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.adjustType = adjustType;
    }

    public ResourceAdjustItem(Context context,
                              int titleRes,
                              int iconRes,
                              BgmController.Type adjustType,
                              int defaultValue
    ) {
        this.context = context;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.adjustType = adjustType;
        this.defaultValue = defaultValue;
    }

    @Override
    public Bitmap getBitmap() {
        // A null bitmap makes setBitmap load the icon bitmap, so later calls return that cached
        // bitmap.
        if (bitmap == null) {
            setBitmap(null);
        }
        return super.getBitmap();
    }

    @Override
    public String getName() {
        return adjustType.name();
    }

    @Override
    public int getIconResId() {
        return iconRes;
    }

    @Override
    public String getTitle() {
        // Looked up on every call through the stored Context, so it follows the current locale.
        return context.getString(titleRes);
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getPreviewText() {
        return null;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public int getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        super.setBitmap(bitmap);
        // Always replaces the value just set with the icon's bitmap, whatever bitmap was passed
        // in.
        this.bitmap = ((BitmapDrawable) context.getResources().getDrawable(iconRes)).getBitmap();

    }

}
