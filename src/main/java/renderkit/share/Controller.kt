package renderkit.share

import renderkit.share.model.BeautyParam
import renderkit.share.model.CanvasParam
import renderkit.share.model.CropModeSwitchMap
import renderkit.share.model.FilterParam
import renderkit.share.model.MakeUpParam
import renderkit.share.model.PropsParam
import renderkit.share.model.TransformParam

/**
 * The render kit's effect controls over the preview and recording: beauty, filter, props, makeup,
 * canvas and transform, each handed to the engine.
 */
interface Controller {
    var statusCallBack: PropsStatusListener?
    var showOriginal: Boolean

    fun enable()
    fun disable()
    fun reset()
    fun refresh()
    fun destroy()
    fun applyBeauty(beautyParam: BeautyParam?)
    fun applyFilter(filterParam: FilterParam)
    fun applyProps(propsParam: PropsParam, onlyStrength: Boolean)
    fun applyMakeUp(makeUpParam: MakeUpParam?)
    fun applyCanvas(canvas: CanvasParam, useNewEngine: Boolean)
    fun applyTransform(transformParam: TransformParam)
    fun applyEffect(type: Int, params: FloatArray?): Boolean
    fun extractColors(byteArray: ByteArray, width: Int, height: Int): List<String>
    fun getOutputSizeValue(): CropModeSwitchMap
}
