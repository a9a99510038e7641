/*
 * Draws frames into a viewport with OpenGL, setting up a screen drawer and an RGB-conversion
 * filter on the first renderFrame call. A TextureFrame is first run through the filter and then
 * drawn center-cropped. Any other frame is drawn straight from its own texture with the chosen
 * scale type. Null frames and texture id -1 draw nothing. release destroys both helpers and clears
 * the flag, so the next render sets them up again.
 */
package app.render.frame

import app.camera.Frame
import app.camera.TextureFrame
import app.render.gl.Oes2RgbFilter
import app.render.gl.ScaleType
import app.render.gl.ScreenDrawer

/**
 * Opengl渲染器
 */
class GlFrameRenderer : FrameRenderer {
    @Volatile
    private var initialized = false
    private val screenDrawer = ScreenDrawer()
    private var oes2rgbFilter = Oes2RgbFilter()
    // 显示缩放类型
    private var displayScaleType: ScaleType = ScaleType.FITXY

    override fun renderFrame(
        frame: Frame?,
        viewportX: Int,
        viewportY: Int,
        viewportWidth: Int,
        viewportHeight: Int
    ) {
        // Setup runs inside the render call, so it happens on whichever thread calls renderFrame.
        if (!initialized) {
            initialized = true
            screenDrawer.init()
            oes2rgbFilter.init()
        }
        frame?.let {
            if (it is TextureFrame) {
                if (it.textureId != -1) {
                    // 设置视口尺寸和帧尺寸
                    oes2rgbFilter.setSize(
                        viewportWidth,
                        viewportHeight,
                        it.width,
                        it.height
                    )
                    // 设置纹理尺寸
                    oes2rgbFilter.setTextureSize(it.textureWidth, it.textureHeight)
                    // 纹理转换为可渲染模式（转RGB模式）
                    val rgbTextureId = oes2rgbFilter.process(it.textureId)

                    // 再渲染到屏幕
                    screenDrawer.draw(
                        viewportWidth, viewportHeight,
                        it.width, it.height,
                        ScaleType.CENTER_CROP
                    )
                    // A TextureFrame always uses CENTER_CROP, so displayScaleType affects only
                    // other frames.
                    screenDrawer.drawTexture(rgbTextureId)
                }
            } else {
                if (it.textureId != -1) {
                    screenDrawer.draw(
                        viewportWidth, viewportHeight,
                        it.width, it.height,
                        displayScaleType
                    )
                    screenDrawer.drawTexture(it.textureId)
                }
            }
        }
    }

    /**
     * A null argument keeps the current type, which is FITXY until set.
     */
    override fun setDisplayScaleType(displayScaleType: ScaleType?) {
        displayScaleType?.let {
            this.displayScaleType = it
        }
    }

    override fun release() {
        oes2rgbFilter.destroy()
        screenDrawer.destroy()
        initialized = false
    }
}
