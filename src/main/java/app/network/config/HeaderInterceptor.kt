package app.network.config

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the user's language (en, zh-Hans or zh-Hant).
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().header("Accept-Language", LocaleUtils.getLanguageTag()).build()
        )
    }
}
