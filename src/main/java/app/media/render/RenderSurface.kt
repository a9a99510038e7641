/*
 * Wraps a renderer behind one call that returns its Android View.
 */
package app.media.render

import android.view.View

public interface RenderSurface {

    public fun getRenderView(): View

}
