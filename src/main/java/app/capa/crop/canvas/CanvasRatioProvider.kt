/*
 * Provides the canvas aspect ratio as one float through a single getter.
 */
package app.capa.crop.canvas

/**
 * 画布的比例
 */
interface CanvasRatioProvider {
    fun getCanvasRatio(): Float
}
