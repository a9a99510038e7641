package app.network.config

import skynet.Skynet
import skynet.http.common.ApiServiceFactory

object ServiceLocator {
    /**
     * Looks up the same "main" key that registerRetrofit sets.
     */
    fun <T> createService(serviceClazz: Class<T>): T = Skynet.getService("main", serviceClazz)

    fun registerRetrofit(retrofit: ApiServiceFactory) {
        Skynet.setRetrofit("main", retrofit)
    }
}
