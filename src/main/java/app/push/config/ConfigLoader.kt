package app.push.config

import app.log2.AppLog
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import skynet.Skynet

/**
 * Fetches the app config from the server into ConfigModule. The network is set up only once the
 * user agreed to the privacy policy; until then the config keeps its defaults.
 */
class ConfigLoader private constructor() {

    fun load() {
        if (!Skynet.isRetrofitClientInited("main")) {
            return
        }
        ServiceLocator.createService(ConfigApi::class.java)
            .getConfig()
            .subscribeOn(ThreadUtils.io())
            .subscribe({ config ->
                ModuleLoader.get(ConfigModule::class.java).config = config
            }, { error ->
                AppLog.errorAppThrowable(TAG, error)
            })
    }

    companion object {
        private const val TAG = "ConfigLoader"

        val instance: ConfigLoader by lazy { ConfigLoader() }
    }
}
