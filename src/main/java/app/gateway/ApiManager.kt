/*
 * Keeps process-wide gateway settings: a replaceable service factory and a server error checker.
 * Service lookups go through getApiFactory, which uses the installed factory or, until
 * setApiFactory is called, a lazily built placeholder client. The error checker has no fallback,
 * so setServerErrorChecker must run before anything reads it.
 */
package app.gateway

import gateway.adapter.call.ApiCallAdapterFactory
import skynet.gateway.adapter.converter.ConverterFactory
import skynet.gateway.adapter.edith.EdithCallAdapterFactory
import skynet.gateway.adapter.jarvis.JarvisCallAdapterFactory
import skynet.gateway.adapter.rx.RxCallAdapterFactory
import skynet.http.common.ApiServiceBuilder
import skynet.http.common.ApiServiceFactory

object ApiManager {

    private var apiFactory: ApiFactory? = null
    private var serverErrorChecker: BasicInfoCallback? = null
    /**
     * Built only when the fallback is first used, with one converter factory and four call adapter
     * factories added in this order.
     */
    private val fakeClient : ApiServiceFactory by lazy {
        ApiServiceBuilder()
            .baseUrl("https://fake.example")
            .addConverterFactory(ConverterFactory())
            .addCallAdapterFactory(JarvisCallAdapterFactory())
            .addCallAdapterFactory(EdithCallAdapterFactory())
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addCallAdapterFactory(RxCallAdapterFactory())
            .build()
    }
    private val fakeFactory by lazy {
        object : ApiFactory {
            /**
             * Both methods go through the same placeholder client, so getService and createService
             * behave alike on the fallback.
             */
            override fun <T> createService(serviceClazz: Class<T>): T = fakeClient.create(serviceClazz)
            override fun <T> getService(serviceClazz: Class<T>): T = fakeClient.create(serviceClazz)
        }
    }

    fun <T> getService(serviceClazz: Class<T>): T = getApiFactory().getService(serviceClazz)

    fun <T> createService(serviceClazz: Class<T>): T = getApiFactory().createService(serviceClazz)

    /** The topic page's requests. */
    fun getTopicRecommendService(): app.capa.api.TopicRecommendService = getService(app.capa.api.TopicRecommendService::class.java)

    // Falls back to a placeholder client when no factory has been set
    internal fun getApiFactory() = apiFactory ?: fakeFactory

    /**
     * Throws IllegalArgumentException with this message when no checker has been set.
     */
    internal fun getServerErrorChecker(): BasicInfoCallback = requireNotNull(serverErrorChecker) {
        "ServerErrorChecker is not set,setServerErrorChecker must be called first."
    }

    /**
     * Later lookups use this factory instead of the placeholder, and calling again replaces the
     * previous one.
     */
    fun setApiFactory(apiFactory: ApiFactory) {
        ApiManager.apiFactory = apiFactory
    }

    fun setServerErrorChecker(serverErrorChecker: BasicInfoCallback) {
        ApiManager.serverErrorChecker = serverErrorChecker
    }


}
