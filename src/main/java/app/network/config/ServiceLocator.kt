/*
 * Sends every service lookup to the builder registered in Skynet under "main". getService and
 * createService perform the same lookup, and registerRetrofit replaces that registration.
 */
package app.network.config

import app.gateway.ApiFactory
import skynet.Skynet
import skynet.http.common.ApiServiceFactory

object ServiceLocator : ApiFactory {
    override fun <T> createService(serviceClazz: Class<T>): T = Skynet.getService("main", serviceClazz)

    override fun <T> getService(serviceClazz: Class<T>): T = createService(serviceClazz)

    fun registerRetrofit(retrofit: ApiServiceFactory) {
        Skynet.setRetrofit("main", retrofit)
    }
}
