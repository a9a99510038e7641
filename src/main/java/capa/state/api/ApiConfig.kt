package capa.state.api

import app.capa.api.FilterApi
import app.gateway.ApiManager

/**
 * The creation suite's services, taken from the app's [ApiManager].
 */
object ApiConfig {

    fun getFilterService(): FilterApi = ApiManager.getService(FilterApi::class.java)
}
