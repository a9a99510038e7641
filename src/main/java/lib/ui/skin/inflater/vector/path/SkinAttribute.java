/*
 * Wraps one path object of a vector drawable and changes its fill and stroke by calling the path's
 * own setters through reflection. After each change it invalidates the owning drawable so the new
 * colour is drawn.
 */
package lib.ui.skin.inflater.vector.path;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

/**
 * One named path of a vector drawable: its fill and stroke can be changed, and the drawable redraws.
 */
public class SkinAttribute {

    private final Drawable drawable;
    private final Object path;

    public SkinAttribute(Drawable drawable, Object path) {
        this.drawable = drawable;
        this.path = path;
    }

    public void setFillColor(int color) {
        call("setFillColor", int.class, color);
    }

    /** Alpha from 0 (clear) to 255 (opaque). */
    public void setAlpha(int alpha) {
        // The path takes fill alpha as a float from 0 to 1, so 255 becomes 1.0 and 128 about 0.5.
        call("setFillAlpha", float.class, alpha / 255f);
    }

    public void setStrokeColor(int color) {
        call("setStrokeColor", int.class, color);
    }

    public void setStrokeWidth(float width) {
        call("setStrokeWidth", float.class, width);
    }

    /**
     * Looks the setter up with its exact parameter type among the methods declared on the path's
     * own class. Any reflective failure becomes an IllegalStateException.
     */
    private void call(String name, Class<?> type, Object value) {
        try {
            Method method = path.getClass().getDeclaredMethod(name, type);
            method.setAccessible(true);
            method.invoke(path, value);
            drawable.invalidateSelf();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("vector path cannot be changed: " + name, e);
        }
    }
}
