/*
 * Keeps an in-memory map of beauty strengths per preference key. The map is seeded from saved
 * preferences or from the server effect list read through STFilterHelper. Stored values are real
 * strengths: scaleByServerRatio multiplies UI progress by the server's supportShangTangMaxStrength
 * percentage, and getStrengthValue divides it back out. serverEffects is filled during
 * construction and is read by the scaling, default and comparison methods. Edits come in through
 * updateBeauty, updateBeautyProgress and applyBeauty, and restoreDefaults writes the map back to
 * preferences.
 */
package app.bgm

import android.text.TextUtils
import app.capa.commons.CapaPreferenceUtils
import capa.filter.helper.STFilterHelper

/**
 * 美颜编辑管理
 *
 * 功能职责：
 * - 读写美颜效果的强度（CapaPreferenceUtils）
 * - 维护当前会话的编辑结果 beautyEditMap
 * - 按服务端上限（supportShangTangMaxStrength）映射到真实强度
 *
 * 结构说明：
 * - 伴生对象常量：各美颜效果的 key；
 * - 会话缓存：beautyEditMap（内存），提供 getBeautyEdit/updateBeauty/applyBeauty 等操作；
 * - 转换辅助：scaleByServerRatio 将 UI 百分比转换为服务端档位上限的“真实强度”；
 * - 行为开关：initWithDefaults 决定 loadDefaults 使用“已保存/服务端默认”还是“0”；
 * - 映射表：serverEffects 保存服务端返回的美颜效果，按 key 索引。
 */
class BeautyEffectManager() : BeautyEditManager() {
    /**
     * 美颜各项参数的 key
     */
    companion object BeautyKeys {
        /** 磨皮 */
        const val SMOOTH_STRENGTH_KEY = "st_beautify_smooth_strength"

        /** 大眼 */
        const val ENLARGE_EYE_RATIO_KEY = "st_beautify_enlarge_eye_ratio"

        /** 美白 */
        const val WHITEN_STRENGTH_KEY = "st_beautify_whiten_strength"

        /** 瘦脸 */
        const val SHRINK_FACE_RATIO_KEY = "st_beautify_shrink_face_ratio"

        /** 窄脸 */
        const val NARROW_FACE_STRENGTH_KEY = "st_beautify_narrow_face_strength"

        /** 瘦下巴 */
        const val SHRINK_JAW_RATIO_KEY = "st_beautify_shrink_jaw_ratio"

        /** 红润 */
        const val FACE_REDDEN_KEY = "st_beautify_face_redden"

        /**
         * This order sets the iteration order of loadDefaults, syncLastEdits and initEdits, and
         * each of them gives every key here an entry.
         */
        private val beautyKeys = arrayOf(
            SMOOTH_STRENGTH_KEY,
            ENLARGE_EYE_RATIO_KEY,
            SHRINK_FACE_RATIO_KEY,
            WHITEN_STRENGTH_KEY,
            NARROW_FACE_STRENGTH_KEY,
            SHRINK_JAW_RATIO_KEY,
            FACE_REDDEN_KEY,
        )

        /**
         * 美颜的各项参数 Key
         */
        fun getBeautyKeys() = beautyKeys
    }

    /**
     * 服务端下发的美颜效果，按 key 索引
     */
    private var serverEffects = HashMap<String, BeautifyEffectBean>()

    /**
     * This property and serverEffects sit above the init block so they hold their initial values
     * when loadDefaults runs; placed below it, serverEffects would still be null there.
     */
    private var initWithDefaults = true

    init {
        loadDefaults()
    }

    /**
     * The init block has already run loadDefaults with the flag still true, so this assignment
     * does not change that load; the zeroed values come from syncLastEdits overwriting every key.
     */
    constructor(initParams: Boolean) : this() {
        initWithDefaults = initParams
        syncLastEdits()
    }

    /**
     * Converts a UI percentage to a real strength, e.g. value 50 with a maximum of 80 gives 50 *
     * 0.8 = 40; keys without a server effect are returned unchanged.
     */
    private fun scaleByServerRatio(value: Float, key: String) =
        if (serverEffects[key] != null) (value * (serverEffects[key]!!.supportShangTangMaxStrength / 100f)) else value

    /**
     * New BeautifyValue objects let a copy be edited without touching this manager; null entries
     * are dropped.
     */
    private fun copyBeautyEditMap(): java.util.HashMap<String, BeautifyValue> {
        val hashMap = HashMap<String, BeautifyValue>()
        for (key in beautyEditMap.keys) {
            val value = beautyEditMap[key]
            if (value != null) {
                hashMap[key] = BeautifyValue(value.editType, value.value, value.type)
            }
        }
        return hashMap
    }

    private fun loadDefaults() {
        STFilterHelper.getBeautyEffectList().forEach {
            serverEffects[BeautifyEffectBean.getSpKey(it.beautifyEditType)] = it
        }
        getBeautyKeys().forEach {
            // -1 marks a key with no saved value. Saved values are used unscaled, while a server
            // default is scaled, e.g. default 60 with maximum 50 becomes 30; with neither, 0 is
            // stored.
            var value: Float? = CapaPreferenceUtils.getFloat(it, -1f)
            val changed = if (value == -1f) {
                value = serverEffects[it]?.defaultStrength
                true
            } else false
            if (changed) value = scaleByServerRatio(value ?: 0f, it)
            if (initWithDefaults) beautyEditMap[it] = BeautifyValue(
                BeautifyEffectBean.getEditTypeFromSpKey(it), value ?: 0f
            ) else {
                beautyEditMap[it] = BeautifyValue(
                    BeautifyEffectBean.getEditTypeFromSpKey(it), 0f
                )
            }
        }
    }

    /**
     * All three face-shape keys get the same progress, each scaled by its own server maximum.
     */
    private fun setFaceSlimming(process: Float) {
        beautyEditMap[BeautyKeys.SHRINK_FACE_RATIO_KEY] =
            createBean(BeautyKeys.SHRINK_FACE_RATIO_KEY, process)
        beautyEditMap[BeautyKeys.NARROW_FACE_STRENGTH_KEY] =
            createBean(BeautyKeys.NARROW_FACE_STRENGTH_KEY, process)
        beautyEditMap[BeautyKeys.SHRINK_JAW_RATIO_KEY] =
            createBean(BeautyKeys.SHRINK_JAW_RATIO_KEY, process)
    }

    private fun createBean(key: String, value: Float) = BeautifyValue(
        BeautifyEffectBean.getEditTypeFromSpKey(key), scaleByServerRatio(value, key)
    )

    /**
     * The new instance first runs its own loadDefaults before its map, index and effect table are
     * replaced; the HashMap clone is shallow, so BeautifyEffectBean objects are shared.
     */
    override fun copy(): BeautyEffectManager {
        val beautyEffectManager = BeautyEffectManager()
        beautyEffectManager.beautyEditMap = copyBeautyEditMap()
        beautyEffectManager.currentBeautyEditIndex = currentBeautyEditIndex
        beautyEffectManager.serverEffects = serverEffects.clone() as HashMap<String, BeautifyEffectBean>
        return beautyEffectManager
    }

    override fun resetEdits() {
        beautyEditMap.clear()
    }

    override fun updateBeauty(bean: BeautifyValue) {
        beautyEditMap[BeautifyEffectBean.getSpKey(bean.editType)] = bean
    }

    override fun getBeautyEdit(editType: Int, type: Int) =
        if (beautyEditMap[BeautifyEffectBean.getSpKey(editType)] != null) {
            beautyEditMap[BeautifyEffectBean.getSpKey(editType)]
        } else null

    override fun getBeautifyEffect(editType: Int, type: Int) =
        serverEffects[BeautifyEffectBean.getSpKey(editType)]

    /**
     * Reverses the scaling, e.g. stored 40 with maximum 80 gives 40 / 0.8 = 50; a missing edit
     * reads as 1, and a missing server effect gives 0.
     */
    override fun getStrengthValue(editType: Int, type: Int): Float {
        val spKey = BeautifyEffectBean.getSpKey(editType)
        val currentProgress = beautyEditMap[spKey]?.value ?: 1f
        val beautyEffect = serverEffects[spKey]
        return beautyEffect?.let {
            currentProgress / (beautyEffect.supportShangTangMaxStrength / 100f)
        } ?: 0f
    }

    override fun getDefaultStrengthValue(editType: Int, type: Int) =
        beautyEditMap[BeautifyEffectBean.getSpKey(editType)]?.value ?: 0f

    /**
     * True only when every non-empty key is within 0.01 of its server default scaled by the
     * maximum; any such key without a server effect returns false at once, and an empty map gives
     * true.
     */
    override fun isEnabled(): Boolean {
        beautyEditMap.forEach {
            if (TextUtils.isEmpty(it.key).not()) {
                val beautyEffect = serverEffects[it.key]
                val defaultValue = if (beautyEffect != null) {
                    (beautyEffect.defaultStrength / 100f) * beautyEffect.supportShangTangMaxStrength
                } else {
                    return false
                }
                if (Math.abs(it.value.value - defaultValue) > 0.01) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True when each entry with a non-empty key is zero or below, or when the map is empty.
     */
    override fun isReset() = beautyEditMap.all { !it.key.isNotEmpty() || !(it.value.value > 0) }

    /**
     * Saves the current real strengths, which loadDefaults later reads back without scaling.
     */
    override fun restoreDefaults() =
        beautyEditMap.keys.forEach {
            if (beautyEditMap[it] != null) CapaPreferenceUtils.putFloat(
                it, beautyEditMap[it]?.value ?: 1f
            )
        }

    override fun syncLastEdits() {
        getBeautyKeys().forEach {
            beautyEditMap[it] = BeautifyValue(BeautifyEffectBean.getEditTypeFromSpKey(it), 0f)
        }
    }

    /**
     * Ignores saved preferences and sets each key to its scaled server default, or 0.
     */
    override fun initEdits() {
        for (key in getBeautyKeys()) {
            var value = serverEffects[key]?.defaultStrength ?: 0f
            value = scaleByServerRatio(value, key)
            beautyEditMap[key] = BeautifyValue(BeautifyEffectBean.getEditTypeFromSpKey(key), value)
        }
    }

    /**
     * The passed bean is changed and stored as is, so the caller holds the live map entry.
     */
    override fun updateBeautyProgress(bean: BeautifyValue, progress: Float) {
        val spKey = BeautifyEffectBean.getSpKey(bean.editType)
        bean.value = scaleByServerRatio(progress, spKey)
        beautyEditMap[spKey] = bean
    }

    /**
     * Scales bean.value in place, so applying the same bean twice scales it twice.
     */
    override fun applyBeauty(bean: BeautifyValue) {
        val value = bean.value
        val key = BeautifyEffectBean.getSpKey(bean.editType)
        bean.value = scaleByServerRatio(value, key)
        beautyEditMap[key] = bean
    }
}
