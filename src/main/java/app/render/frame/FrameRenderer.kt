package app.render.frame

import app.camera.Frame
import app.render.gl.ScaleType

/**
 * 图像帧渲染器
 */
interface FrameRenderer {

    // 渲染帧
    fun renderFrame(frame: Frame?, viewportX: Int, viewportY: Int, viewportWidth: Int, viewportHeight: Int)

    // 设置显示缩放类型
    fun setDisplayScaleType(displayScaleType: ScaleType?)

    // 释放渲染器
    fun release()
}
