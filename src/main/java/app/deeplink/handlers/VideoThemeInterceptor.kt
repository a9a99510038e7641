/*
 * Reads the "video_theme" object from the deep-link JSON and stores its numeric id in the chain
 * extras as the selected page index. Every path ends by proceeding the chain.
 */
package app.deeplink.handlers

import app.deeplink.ChainInterceptor

/**
 * 视频主题应用拦截器
 */
class VideoThemeInterceptor : ChainInterceptor() {

    companion object {
        private const val ATTACH_KEY = "video_theme"
    }

    override fun intercept(chain: Chain): Boolean {
        val root = chain.json ?: return chain.proceed()
        val themeInfo = root.get(ATTACH_KEY)?.asJsonObject ?: return chain.proceed()
        
        val themeId = themeInfo.get("id")?.asString ?: return chain.proceed()
        
        try {
            // An id like "3" stores 3. A non-numeric id throws, the exception is swallowed, and
            // the extras stay unchanged.
            chain.extras.putInt("param_select_page_index", themeId.toInt())
        } catch (_: Exception) { }
        
        return chain.proceed()
    }
}
