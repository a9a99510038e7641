package com.app.tags.library.data.api

/**
 * The tag library's services, from the app's client.
 */
object ApiManager {
    fun getPageService(): TagPageService = app.gateway.ApiManager.getService(TagPageService::class.java)
}
