package app.media.render.provider

import app.media.render.Renderer

/**
 * `out R` makes a provider of a Renderer subtype usable wherever a provider of Renderer is
 * expected.
 */
public interface RenderSurfaceProvider<out R : Renderer> {

    public fun getRender(): R
}
