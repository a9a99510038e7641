package ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Controls a rendering {@link Surface} and receives touch events.
 */
public interface SurfaceController {

    /**
     * These three lifecycle calls mirror the created, changed and destroyed steps of a surface
     * callback.
     */
    void onSurfaceCreated();
    void onSurfaceChanged();
    void onSurfaceDestroyed();
    /**
     * Called when the visibility changes.
     */
    public void setVisible(boolean visible);

    /**
     * Returns true when the controller handled the event, following the usual Android touch
     * convention.
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * Pauses rendering.
     */
    public void pause();

    /**
     * Attaches the given {@link Surface} for rendering.
     *
     * @param surface the surface to attach
     */
    void attachSurface(Surface surface);
    /**
     * Takes the surface being removed, so an implementation can tell whether it is the one
     * currently attached.
     */
    void detachSurface(Surface surface);

    /**
     * Sets the clip bounds for the rendered content.
     *
     * @param clipRect the rectangle to clip rendering to
     */
    void setClipBounds(Rect clipRect);
}
