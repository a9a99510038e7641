/*
 * Holds the chosen filter's state: its identity, names, strength, paths and an editable beauty
 * value provider. updateData fills it from a FilterEntity. clone and deepCopy each give the copy
 * its own copy of the provider. filterPath keeps the raw path it is given and resolves it on every
 * read.
 */
package com.lorvodex.capa.lib.newcapa.session

import com.google.gson.Gson
import com.lorvodex.capa.app.draft.db.PathUtils
import com.lorvodex.capa.lib.R
import app.capa.videoedit.editor.util.bean.BeanState
import app.bgm.BeautyEditManager
import app.bgm.BeautyEffectManager
import capa.filter.bean.FilterEntity
import xy.utils.device.StringUtils

/**
 * Only these constructor parameters take part in the generated equals, hashCode and copy; the
 * properties declared in the body do not.
 */
data class CapaFilterBean(
        val filterVersion: Int = 0,
        var filterIndex: Int = 0,
        var filterType: Int = 1,
        var tempFilterPath: String = "",
        var filterStrength: Float = 0f,
        var filterName: String = "",
        var filterEnName: String = "",
        var beautyLevel: Int = 0,
        var filterId: String = "",
        var valueProvider: BeautyEditManager? = null,
        var specialEffectImageUrl: String? = null,
        var iconUrl: String? = null,
        var filterDesc: String? = null,
        var fitlerUrl: String? = null,
        var filterUrlMd5: String? = null,
        var isAnimFilterFromTakePhoto: Boolean = false) : BeanState<CapaFilterBean> {

    /**
     * Because these are body properties, equals and hashCode ignore them.
     */
    var beforeResetFilterId: String? = null
    var beforeResetValueProvider: BeautyEditManager? = null
    var beforeResetFilterStrength: Float = 0f

    init {
        this.valueProvider = valueProvider
    }

    fun clone(): CapaFilterBean {
        // Like deepCopy, this copies valueProvider. fitlerUrl, filterUrlMd5 and the beforeReset
        // fields are not passed, so the clone has them null.
        return CapaFilterBean(
                filterVersion, filterIndex, filterType, tempFilterPath, filterStrength,
                filterName, filterEnName, beautyLevel, filterId, valueProvider?.copy(),
                specialEffectImageUrl, iconUrl, filterDesc, isAnimFilterFromTakePhoto = isAnimFilterFromTakePhoto)
    }

    /**
     * This is true only when filterName exactly equals the current text of the capa_origin_pic
     * string resource.
     */
    fun isOriginFilter(): Boolean {
        return filterName == StringUtils.getString(R.string.capa_origin_pic)
    }

    /**
     * Only the beauty map is serialized, so two beans with different filters but equal maps print
     * the same; a null provider prints as "null".
     */
    override fun toString(): String {
        val beautyMap = valueProvider?.beautyEditMap
        return Gson().toJson(beautyMap)
    }

    /**
     * Passing null clears the provider, while omitting bean installs a fresh
     * BeautyEffectManager(false). tempFilterPath is read back through the filterPath getter, so it
     * stores the resolved path, not the raw one.
     */
    fun updateData(filter: FilterEntity, bean: BeautyEditManager? = BeautyEffectManager(false)) {
        filterType = filter.source_type
        filterPath = if (filter.path.isNullOrEmpty()) "" else filter.path
        tempFilterPath = filterPath
        filterStrength = filter.strength
        filterName = if (filter.cn_name.isNullOrEmpty()) "" else filter.cn_name
        filterEnName = if (filter.en_name.isNullOrEmpty()) "" else filter.en_name
        filterIndex = filter.index
        filterId = filter.id
        specialEffectImageUrl = filter.specialEffectImageUrl
        iconUrl = filter.icon_url
        filterDesc = filter.filterDesc
        valueProvider = bean
        isAnimFilterFromTakePhoto = false
    }

    /**
     * A provider that is null or of another type yields a new default instance on each read; that
     * instance is not stored, so changes to it are lost.
     */
    val legacyValueProvider: BeautyEffectManager
        get() {
            return if (valueProvider is BeautyEffectManager) {
                (valueProvider as BeautyEffectManager)
            } else {
                BeautyEffectManager()
            }
        }

    // Stored as given; every read resolves it through PathUtils
    var filterPath: String = tempFilterPath
        get() = PathUtils.resolvePath(field)

    /**
     * The copy gets its own copy of valueProvider. Body properties such as
     * the beforeReset fields and filterPath do not carry over; filterPath restarts from
     * tempFilterPath.
     */
    override fun deepCopy(): CapaFilterBean {
        // Unlike clone, copy keeps fitlerUrl and filterUrlMd5.
        return this.copy(valueProvider = valueProvider?.copy())
    }
}
