package capa.state.api

import app.capa.api.AudioApi
import app.capa.api.AudioTaskApi
import app.capa.api.CapaApi
import app.capa.api.FilterApi
import app.capa.api.MusicApi
import app.capa.api.StickerService
import app.capa.api.VideoModelService
import app.gateway.ApiManager

/**
 * The creation suite's services, taken from the app's [ApiManager].
 */
object ApiConfig {

    fun getCapaApi(): CapaApi = ApiManager.getService(CapaApi::class.java)

    /** The audio of a note's tag stickers: their uploaded files' ids (AudioPublishManager). */
    @JvmStatic
    fun getPostService(): AudioApi = ApiManager.getService(AudioApi::class.java)

    /** The speech-to-text tasks of a video's audio. */
    fun getInstance(): AudioTaskApi = ApiManager.getService(AudioTaskApi::class.java)

    /** The stickers of tags and hashtag pages. */
    val pageService: StickerService
        get() = ApiManager.getService(StickerService::class.java)

    /** The music library: its categories, their music, the user's favourites. */
    fun getMusicService(): MusicApi = ApiManager.getService(MusicApi::class.java)

    fun getFilterService(): FilterApi = ApiManager.getService(FilterApi::class.java)

    /** The one-key styles (video models). */
    fun getService(): VideoModelService = ApiManager.getService(VideoModelService::class.java)
}
