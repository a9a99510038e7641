/*
 * Supplies render surfaces; out variance lets a subtype's provider serve as the base provider.
 */
package app.media.render.provider

import app.media.render.RenderSurface

public interface RenderSurfaceProvider<out R : RenderSurface> {

    public fun getRender(): R
}
