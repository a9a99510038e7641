package skynet.interceptor

import holder.ArgumentsLoader
import net.brisarex.CommonParamsHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common parameters to every request, as CommonParamsHelper does: to the query of a GET
 * or DELETE, to the form or multipart body of other requests, and always to the common-params
 * header.
 */
class ArgumentsInterceptor(
    private val loader: ArgumentsLoader,
    private val enabled: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) {
            return chain.proceed(request)
        }
        return chain.proceed(CommonParamsHelper.addCommonParams(request, loader))
    }
}
