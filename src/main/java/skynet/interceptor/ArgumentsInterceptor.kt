package skynet.interceptor

import holder.ArgumentsLoader
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common parameters to every request: to the query of a GET, to the form of a form POST
 * (a parameter the request already has is kept).
 */
class ArgumentsInterceptor(
    private val loader: ArgumentsLoader,
    private val enabled: Boolean,
    private val keys: List<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) {
            return chain.proceed(request)
        }
        val params = loader.getParams().filterKeys { keys.isEmpty() || it in keys }
        val body = request.body()
        if (body is FormBody) {
            val present = (0 until body.size()).map { body.name(it) }.toSet()
            val form = FormBody.Builder()
            (0 until body.size()).forEach { form.addEncoded(body.encodedName(it), body.encodedValue(it)) }
            params.filterKeys { it !in present }.forEach { (name, value) -> form.add(name, value()) }
            return chain.proceed(request.newBuilder().method(request.method(), form.build()).build())
        }
        val url = request.url().newBuilder()
        params.filterKeys { request.url().queryParameter(it) == null }
            .forEach { (name, value) -> url.addQueryParameter(name, value()) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
