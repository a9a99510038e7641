package app.network.config

import android.app.Application
import app.gateway.ApiManager
import app.shield.init.Filter
import app.storage3.KeyValueStore
import app.network.error.ErrorHandler
import com.lorvodex.shield.http.XhsHttpInterceptor
import java.util.Locale
import net.brisarex.NetworkUtil
import net.jalrinor.ExceptionMappingInterceptor
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import skynet.http.common.ClientBuilder
import skynet.http.common.HttpClient
import skynet.http.common.RequestBuilder
import skynet.converter.ResponseChecker
import xy.utils.device.BuildVersionCheck

object NetworkInitializer {

    private val jarvisDevKey = "JarvisDevKey"

    private fun createShieldInterceptor(token: String): XhsHttpInterceptor {
        return XhsHttpInterceptor.newInstance(token, RequestFilter)
    }

    private fun setupRetrofit(
        errorHandler: ErrorHandler,
        xyCallFactory: HttpClient,
        forceUpdateInterceptor: ResponseChecker
    ) {
        // A stored JarvisDevKey value, if present, overrides this default base URL.
        val baseUrl = "https://www.vidhub.example"
        // Checkers are added in this order: force-update first, then ServerErrorChecker.
        ServiceLocator.registerRetrofit(
            RequestBuilder()
                .baseUrl(KeyValueStore.getDefault().getString(jarvisDevKey, baseUrl))
                .httpClient(xyCallFactory)
                .errorHandler(errorHandler)
                .trackerEnable(true)
                .addResponseChecker(forceUpdateInterceptor)
                .addResponseChecker(ServerErrorChecker())
                .executor(ThreadPools.getApiThreadPool())
                .build()
        )
        // The gateway's services come from the same client from now on.
        ApiManager.setApiFactory(ServiceLocator)
    }

    fun init(
        context: Application,
        provider: ApiProvider,
        errorHandler: ErrorHandler
    ) {

        // The network type is read once here, so the User-Agent keeps it for this client's
        // lifetime.
        val httpClient: HttpClient = ClientBuilder()
            .setUserAgent(BuildVersionCheck.getUserAgent() + " NetType/" + NetworkUtil.NetworkType.getNetworkType(context))
            .setLogInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
            )
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(NotificationApi())
            .addInterceptor(TrafficInterceptor())
            .addNetworkInterceptor(ExceptionMappingInterceptor())
            .setSecureShieldInterceptor(createShieldInterceptor("main"))
            .setArgumentsLoader(ArgumentsLoader(provider))
            .build()

        val forceUpdateInterceptor: ResponseChecker = ForceUpdateChecker(context)

        setupRetrofit(errorHandler, httpClient, forceUpdateInterceptor)
    }

    // multipart 请求不处理，只处理指定域名的请求
    object RequestFilter : Filter<Request> {
        override fun test(request: Request): Boolean {
            // A request without a body has no content type and skips the multipart check.
            val contentType = request.body()?.contentType()
            if (contentType != null) {
                val contentTypeStr = contentType.toString()
                // Multipart is checked first, so uploads to matching hosts stay excluded;
                // lowercasing also catches Multipart/Form-Data.
                if (contentTypeStr.lowercase(Locale.getDefault()).contains("multipart")) {
                    return false
                }
            }
            if (request.url().host().endsWith("mainsite.example")) {
                return true
            }
            // Any host containing vidhub passes, including the default base URL's host.
            if (request.url().host().contains("vidhub")) {
                return true
            }
            return false
        }
    }
}
