/*
 * Exposes three lazily built resource caches, each with its own name and fed by one call on the
 * API object returned from ApiConfig.getCapaApi().
 */
package app.capa.file

import app.capa.beauty.BeautyList
import app.capa.filter.FilterGroup
import capa.state.api.ApiConfig
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import resource.cache.ResourceCache

/**
 * Provide [ResourceCache]
 *
 * @see ResourceCache
 */
object ResourceStores {
    /**
     * The API call and the build run once, on first access, inside Kotlin's default synchronized
     * lazy block.
     */
    val beautyDataStore: ResourceCache<BeautyList> by lazy {
        ResourceCache.builder<BeautyList>()
                .setName("capa_beauty_resource")
                .setSource(ApiConfig.getCapaApi().getBeautysNew("capa"))
                .build()
    }

    val filterDataStore: ResourceCache<FilterGroup> by lazy {
        ResourceCache.builder<FilterGroup>()
                .setName("capa_filter_resource")
                .setSource(ApiConfig.getCapaApi().getFiltersV2())
                .build()
    }

    /**
     * Caches the whole list of video templates as one value.
     */
    val videoTemplateDataStore: ResourceCache<List<VideoTemplate>> by lazy {
        ResourceCache.builder<List<VideoTemplate>>()
                .setName("capa_video_template_resource")
                .setSource(ApiConfig.getCapaApi().getPhotoAlbums())
                .build()
    }

    fun reset() {
    }
}
