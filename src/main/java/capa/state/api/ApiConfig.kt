package capa.state.api

import app.capa.api.CapaApi
import app.capa.api.FilterApi
import app.capa.api.VideoModelService
import app.gateway.ApiManager

/**
 * The creation suite's services, taken from the app's [ApiManager].
 */
object ApiConfig {

    fun getCapaApi(): CapaApi = ApiManager.getService(CapaApi::class.java)

    fun getFilterService(): FilterApi = ApiManager.getService(FilterApi::class.java)

    /** The one-key styles (video models). */
    fun getService(): VideoModelService = ApiManager.getService(VideoModelService::class.java)
}
