/*
 * Supplies a RenderTarget to callers on request.
 */
package capa.gpu.image

interface RendererProvider {
    fun provideRenderer(): RenderTarget
}
