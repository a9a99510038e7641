package lib.ui.skin.inflater.vector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.reflect.Method;

import lib.ui.skin.inflater.vector.path.SkinAttribute;

/**
 * Loads a vector drawable for a view (as its image, or else its background) so that its named paths
 * can be recoloured one by one.
 */
public class SkinInflater {

    @Nullable
    private final VectorDrawableCompat drawable;

    public SkinInflater(Context context, int drawableId, View view) {
        VectorDrawableCompat vector = null;
        try {
            vector = VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
        } catch (RuntimeException e) {
            // not a vector drawable: there are no paths to find
        }
        drawable = vector != null ? (VectorDrawableCompat) vector.mutate() : null;
        if (drawable != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        }
    }

    /**
     * The path of that name (android:name in the vector's XML), or null when there is none.
     */
    @Nullable
    public SkinAttribute findPath(String name) {
        if (drawable == null) {
            return null;
        }
        try {
            Method method = VectorDrawableCompat.class.getDeclaredMethod("getTargetByName", String.class);
            method.setAccessible(true);
            Object target = method.invoke(drawable, name);
            return target != null && target.getClass().getSimpleName().equals("VFullPath")
                    ? new SkinAttribute(drawable, target) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
