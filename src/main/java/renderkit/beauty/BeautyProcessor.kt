/*
 * Drives an XYBeautyEG engine from render settings: each apply method turns a parameter object
 * into feature switches, types, paths, values or transforms keyed by integer feature ids. Every
 * apply method posts its work to handler, so nothing runs until handler is set, and tasks run
 * later on that thread in posting order. extractColors, getOutputSizeValue and the
 * enable/disable/destroy setters act directly on the caller's thread. Feature 8 is switched on by
 * both applyBeauty and applyMakeUp, but only applyBeauty(null) switches it off. The size reported
 * to callers comes from whichever of applyCanvas or applyTransform ran last.
 */
package renderkit.beauty

import android.os.Handler
import android.util.SparseBooleanArray
import com.lorvodex.graphic.XYBeautyEG
import java.io.File
import kotlin.math.abs
import renderkit.share.Controller
import renderkit.share.EngineConfig.BeautyConfig
import renderkit.share.PropsStatusListener
import renderkit.share.model.BeautyParam
import renderkit.share.model.CanvasParam
import renderkit.share.model.CapaToast
import renderkit.share.model.CropModeSwitchMap
import renderkit.share.model.FilterParam
import renderkit.share.model.FilterType
import renderkit.share.model.MakeUpParam
import renderkit.share.model.PropsParam
import renderkit.share.model.TransformParam

/**
 * 所有方法调用会在 handler 所在线程执行
 */
internal class BeautyProcessorImpl(private val config: BeautyConfig, private val engine: XYBeautyEG) : Controller {

    /**
     * Read on the handler thread when prop status is reported; destroy clears it, so reports after
     * that are dropped.
     */
    @Volatile
    override var statusCallBack: PropsStatusListener? = null
    /**
     * While null, postToHandler drops every task without running it or reporting anything.
     */
    var handler: Handler? = null

    @Volatile
    override var showOriginal = false

    /**
     * Stays 0 in this class, so applyFeatureStrength always writes 0.
     */
    private var beautyStrength: Int = 0
    /**
     * Written on the handler thread and read by getOutputSizeValue from any thread, hence
     * volatile; holds 1080x1920 until a canvas or transform has been applied.
     */
    @Volatile
    private var outputSize: CropModeSwitchMap = CropModeSwitchMap(1080, 1920)
    /**
     * Marks makeup resource ids whose path has already been handed to the engine; nothing here
     * removes entries.
     */
    private var makeUpResArray: SparseBooleanArray = SparseBooleanArray()


    /**
     * The cut-off is inclusive and sign-blind: -0.03 and 0.03 count, 0.029 does not.
     */
    private fun isSignificant(value: Float): Boolean {
        return abs(value) >= 0.03f
    }

    /**
     * An empty item map gives false, so applyMakeUp switches makeup off.
     */
    private fun hasEffectiveParams(beautyParam: MakeUpParam): Boolean {
        return beautyParam.items.entries.any { isSignificant(it.value.strength) }
    }

    /**
     * Posting is asynchronous, so apply methods return before the engine is touched.
     */
    private fun postToHandler(runnable: () -> Unit) {
        handler?.post {
            runnable.invoke()
        }
    }

    /**
     * 应用特性强度 ---> (美颜)
     */
    private fun applyFeatureStrength() {
        // Called after the per-item loop in applyBeauty, so it overwrites any item with id 0 in
        // feature 0.
        engine.setFeatureValue(0, beautyStrength, 0f)
    }

    override fun disable() {
        showOriginal = false
    }

    override fun reset() {

    }

    override fun refresh() {

    }

    override fun enable() {
        showOriginal = true
    }

    /**
     * Returns true as soon as the task is queued, whatever happens later on the handler thread.
     */
    override fun applyEffect(type: Int, params: FloatArray?): Boolean {
        postToHandler {
            if (params != null) {
                engine.setFeatureOn(2, true)
                // Only params[0] is read; an empty array throws when the task runs on the handler
                // thread.
                engine.setFeatureValue(2, type, params[0])
            } else {
                engine.setFeatureOn(2, false)
            }
        }
        return true
    }

    override fun applyFilter(filterParam: FilterParam) {
        postToHandler {
            when (filterParam) {
                is FilterParam.Lut -> {
                    val path: File = File(filterParam.path)
                    if (path.exists()) {
                        engine.setFeatureOn(1, true)
                        // FILTER_TYPE_XHS maps to engine type 0 and every other FilterType to 1.
                        val type = if (filterParam.type == FilterType.FILTER_TYPE_XHS) 0 else 1
                        engine.setFeatureType(1, type)
                        engine.setFeaturePath(1, 0, path.path)
                        engine.setFeatureValue(1, 0, filterParam.strength)
                    } else {
                        // A missing LUT file turns the filter off instead of keeping the previous
                        // one.
                        engine.setFeatureOn(1, false)
                    }
                }

                is FilterParam.None -> {
                    engine.setFeatureOn(1, false)
                }
            }
        }
    }

    /**
     * Leaves engine features and handler as they are; it only stops status callbacks.
     */
    override fun destroy() {
        statusCallBack = null
    }

    /**
     * Enabled and disabled both keep features 8, 0 and 10 on and differ in the type written to 0
     * and 10; feature 13 is only switched on here and is not switched off by null.
     */
    override fun applyBeauty(beautyParam: BeautyParam?) {
        postToHandler {
            if (beautyParam != null) {
                if (beautyParam.enabled) {
                    engine.setFeatureOn(13, true)
                    engine.setFeatureOn(8, true)
                    engine.setFeatureOn(0, true)
                    engine.setFeatureType(0, 0)
                    engine.setFeatureOn(10, true)
                    engine.setFeatureType(10, 0)

                    // 按 id 设置各项美颜强度
                    beautyParam.items.forEach {
                        engine.setFeatureValue(0, it.value.id, it.value.strength)
                    }
                    // Must follow the loop; see applyFeatureStrength.
                    applyFeatureStrength()
                } else {
                    engine.setFeatureOn(8, true)
                    engine.setFeatureOn(0, true)
                    engine.setFeatureType(0, 1)
                    engine.setFeatureOn(10, true)
                    engine.setFeatureType(10, 1)
                    // 按 id 设置各项美颜强度
                    beautyParam.items.forEach {
                        engine.setFeatureValue(0, it.value.id, it.value.strength)
                    }
                }
            } else {
                // This also switches off feature 8, which applyMakeUp relies on.
                engine.setFeatureOn(8, false)
                engine.setFeatureOn(0, false)
                engine.setFeatureOn(10, false)
            }
        }
    }

    /**
     * With onlyStrength the path is not checked and the feature is not switched on, so it only
     * changes an already loaded prop.
     */
    override fun applyProps(propsParam: PropsParam, onlyStrength: Boolean) {
        postToHandler {
            when (propsParam) {
                is PropsParam.Item -> {
                    if (onlyStrength) {
                        // 只更新强度
                        engine.setFeatureValue(12, 0, propsParam.strength)
                    } else {
                        val path = File(propsParam.path)
                        if (path.exists()) {
                            engine.setFeatureOn(12, true)
                            engine.setFeaturePath(12, 0, path.path)
                            engine.setFeatureValue(12, 0, propsParam.strength)
                        } else {
                            engine.setFeatureOn(12, false)
                        }
                    }
                    // 获取状态
                    val propsStatusArray = BooleanArray(4)
                    // The engine fills the four flags, which are passed in order to CapaToast;
                    // both branches report, including when the prop file is missing.
                    engine.getCurrentPropStates(propsStatusArray)
                    statusCallBack?.onPropsStatus(
                        CapaToast(
                            propsStatusArray[0],
                            propsStatusArray[1],
                            propsStatusArray[2],
                            propsStatusArray[3]
                        )
                    )
                }

                is PropsParam.None -> {
                    // Reports all four flags as false without querying the engine.
                    engine.setFeatureOn(12, false)
                    statusCallBack?.onPropsStatus(
                        CapaToast(
                            false,
                            false,
                            false,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Reflects only tasks that have already run on the handler thread, not ones still queued.
     */
    override fun getOutputSizeValue(): CropModeSwitchMap {
        return outputSize
    }

    override fun applyCanvas(canvas: CanvasParam, useNewEngine: Boolean) {
        postToHandler {

            // The type is written before the on/off switch, so even an empty canvas updates it.
            val type = if (useNewEngine) 1 else 0
            engine.setFeatureType(11, type)
            // An empty canvas switches the feature off but leaves outputSize at its last value.
            if (canvas.isEmpty) {
                engine.setFeatureOn(11, false)
            } else {
                engine.setFeatureOn(11, true)

                val param = XYBeautyEG.XYCanvasParam()

                with(canvas) {
                    // 位置 x  -1,-1 (左上) 0,0 (中心) 1, 1 (右下)
                    param.center_x = centerX
                    // 位置 y  -1,-1 (左上) 0,0 0(中心) 1, 1 (右下)
                    param.center_y = centerY
                    // 缩放  x   1.0 原始 (压缩) <1.0  (放大) >1.0
                    param.scale_x = scaleX
                    // 缩放  y   1.0 原始 (压缩) <1.0  (放大) >1.0
                    param.scale_y = scaleY
                    // 角度
                    param.angle = angle
                    // 颜色
                    param.color_value = colorValue
                    // 输出尺寸
                    param.output_width = outputWidth
                    param.output_height = outputHeight
                }
                // outputSize is updated only after the engine accepts the transform, from the
                // canvas's own output width and height.
                engine.setFeatureCanvasTransform(11, param)
                // 同步尺寸
                outputSize = CropModeSwitchMap(canvas.outputWidth, canvas.outputHeight)
            }
        }
    }

    override fun applyTransform(transformParam: TransformParam) {
        postToHandler {

            // A fresh param per call, so a Size transform keeps no centre, scale or angle from an
            // earlier Crop.
            val param = XYBeautyEG.XYTransformParam()

            when (transformParam) {
                is TransformParam.Crop -> {
                    with(transformParam) {
                        // 位置 x  -1,-1 (左上) 0,0 (中心) 1, 1 (右下)
                        param.center_x = centerX
                        // 位置 y  -1,-1 (左上) 0,0 0(中心) 1, 1 (右下)
                        param.center_y = centerY
                        // 缩放  x   1.0 原始 (压缩) <1.0  (放大) >1.0
                        param.scale_x = scaleX
                        // 缩放  y   1.0 原始 (压缩) <1.0  (放大) >1.0
                        param.scale_y = scaleY
                        // 角度
                        param.angle = angle
                        // 输出尺寸
                        param.output_width = outputWidth
                        param.output_height = outputHeight
                    }

                }

                is TransformParam.Size -> {
                    // Size resets position to the centre, scale to 1 and angle to 0, changing only
                    // the output dimensions.
                    with(transformParam) {
                        // 位置 x  -1,-1 (左上) 0,0 (中心) 1, 1 (右下)
                        param.center_x = 0F
                        // 位置 y  -1,-1 (左上) 0,0 0(中心) 1, 1 (右下)
                        param.center_y = 0F
                        // 缩放  x   1.0 原始 (压缩) <1.0  (放大) >1.0
                        param.scale_x = 1F
                        // 缩放  y   1.0 原始 (压缩) <1.0  (放大) >1.0
                        param.scale_y = 1F
                        // 角度
                        param.angle = 0F
                        // 输出尺寸
                        param.output_width = width
                        param.output_height = height
                    }
                }
            }

            // Feature 7 is switched on for both variants, and this method never switches it off.
            engine.setFeatureOn(7, true)
            engine.setFeatureTransform(7, param)

            // 同步尺寸
            outputSize = CropModeSwitchMap(param.output_width, param.output_height)
        }

    }

    /**
     * Runs synchronously on the caller's thread, unlike the apply methods.
     */
    override fun extractColors(byteArray: ByteArray, width: Int, height: Int): List<String> {
        return engine.getIntelligentColor(byteArray, 6, width, height, 6, 3).toList()
    }

    /**
     * If any item is significant, every item's strength is applied, including weak ones; e.g.
     * strengths 0.02 and 0.05 set both, while 0.02 and -0.01 switch makeup off.
     */
    override fun applyMakeUp(makeUpParam: MakeUpParam?) {
        postToHandler {
            if (makeUpParam != null) {
                if (hasEffectiveParams(makeUpParam)) {
                    engine.setFeatureOn(8, true)
                    // 美妆
                    engine.setFeatureOn(6, true)
                    makeUpParam.items.forEach {
                        it.value.run {
                            // 每种资源只加载一次
                            if (!makeUpResArray.indexOfKey(id).let { if (it >= 0) makeUpResArray.get(id) else false }) {
                                engine.setFeatureType(6, 0)
                                engine.setFeaturePath(6, id, path)
                                makeUpResArray.put(id, true)
                            }
                            // The strength is written on every call, whether or not the path was
                            // just loaded.
                            engine.setFeatureValue(6, id, strength)
                        }
                    }
                } else {
                    // makeUpResArray keeps its entries, so paths are not reloaded when makeup is
                    // switched back on.
                    engine.setFeatureOn(6, false)
                }
            } else {
                engine.setFeatureOn(6, false)
            }
        }
    }

}
