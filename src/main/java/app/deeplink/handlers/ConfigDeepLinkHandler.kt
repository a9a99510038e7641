/*
 * Parses the "config" extra as a DeepLinkConfig with Gson and copies its settings onto the
 * session's post model before passing the chain on. A missing, empty or unparseable extra falls
 * back to a default DeepLinkConfig.
 */
package app.deeplink.handlers

import app.deeplink.ChainInterceptor
import app.entities2.DeepLinkConfig
import com.google.gson.Gson

class ConfigDeepLinkHandler : ChainInterceptor() {
    private val configKey = "config"


    override fun intercept(chain: Chain): Boolean {
        val jsonString = chain.extras.getString(configKey)
        val config = when {
            jsonString.isNullOrEmpty() -> {
                DeepLinkConfig()
            }
            else -> {
                try {
                    Gson().fromJson(jsonString, DeepLinkConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DeepLinkConfig()
                }
            }
        } ?: DeepLinkConfig()
        // Integer flags count as true only when they equal exactly 1; 0, 2 or any other value
        // gives false.
        chain.session.postModel.autoJump = config.isPostJump == 1
        chain.session.postModel.callbackUrl = config.callback
        chain.session.postModel.forbiddenGuider = config.forbiddenGuider == 1
        chain.session.postModel.saveAlbum = config.saveAlbum
        chain.session.postModel.hideBottomTab = config.isHideBottomTab == 1
        return chain.proceed()
    }

}
