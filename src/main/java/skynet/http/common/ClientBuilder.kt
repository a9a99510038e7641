/*
 * Collects OkHttp client settings through chained calls and turns them into an HttpClient in
 * build. Timeout, connection pool, ping interval and SSL settings go straight into a shared
 * OkHttpClient.Builder as soon as they are set. Interceptors, DNS, executor and user agent are
 * held in fields and applied only inside build, in a fixed order. Application interceptors run in
 * this order: top tracker, caller-added ones, low tracker, arguments, user agent, secure shield,
 * then log. Setting any tracker interceptor makes all three tracker interceptors required when
 * build runs.
 */
package skynet.http.common

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import holder.ArgumentsLoader
import skynet.interceptor.ArgumentsInterceptor
import skynet.interceptor.UserAgentInterceptor
import skynet.observer.NetworkObserver
import skynet.observer.ObserverEventListener

class ClientBuilder {

    private var userAgent: String? = null
    private var argumentsLoader: ArgumentsLoader? = null
    private var secureShieldInterceptor: Interceptor? = null
    private var logInterceptor: Interceptor? = null
    private var workExecutor: ExecutorService? = null
    private var dns: Dns? = null
    private var eventListener: TrackingEventListener? = null
    private var topTrackerInterceptor: TrackingInterceptor? = null
    private var lowTrackerInterceptor: TrackingInterceptor? = null
    private var topTrackerNetworkInterceptor: TrackingInterceptor? = null
    /**
     * Turned on by any of the three tracker setters and never turned off again; build then
     * requires all three trackers to be set.
     */
    private var trackerEnable = false
    /**
     * Gets timeout, pool, ping and SSL settings at once; every other setting reaches it only
     * during build.
     */
    private val delegate = OkHttpClient.Builder()
    private val interceptors = mutableListOf<Interceptor>()
    /**
     * Added after the top tracker network interceptor, in the order they were added here.
     */
    private val networkInterceptors = mutableListOf<TrackingInterceptor>()
    /**
     * Copied with toList in build, so observers added afterwards do not reach that client.
     */
    private val eventObservers = mutableListOf<NetworkObserver>()
    fun addEventObserver(observer: NetworkObserver): ClientBuilder {
        eventObservers.add(observer)
        return this
    }

    fun addInterceptor(interceptor: Interceptor): ClientBuilder {
        interceptors.add(interceptor)
        return this
    }

    fun addNetworkInterceptor(interceptor: TrackingInterceptor): ClientBuilder {
        networkInterceptors.add(interceptor)
        return this
    }

    fun setArgumentsLoader(argumentsLoader: ArgumentsLoader): ClientBuilder {
        this.argumentsLoader = argumentsLoader
        return this
    }

    fun build(): HttpClient {

        // Example: calling only setLowTrackerInterceptor turns trackerEnable on but leaves the
        // other two null, so build throws. If no tracker setter was called, all three may stay
        // null.
        if (trackerEnable && (lowTrackerInterceptor == null || topTrackerInterceptor == null || topTrackerNetworkInterceptor == null)) {
            throw IllegalStateException("lowTrackerInterceptor,topTrackerInterceptor,topTrackerNetworkInterceptor must be not null.")
        }
        // Registered first, so it is the outermost application interceptor and sees the request
        // before, and the response after, all the others.
        topTrackerInterceptor?.let {
            delegate.addInterceptor(it)
        }
        interceptors.forEach {
            delegate.addInterceptor(it)
        }
        // Placed after the caller's interceptors, so it sees the request as they leave it.
        lowTrackerInterceptor?.let {
            delegate.addInterceptor(it)
        }
        // The loader's enabled flag is read once here, when build runs, and handed to
        // ArgumentsInterceptor.
        argumentsLoader?.let {
            delegate.addInterceptor(ArgumentsInterceptor(it, it.isEnabled()))
        }
        userAgent?.let {
            delegate.addInterceptor(UserAgentInterceptor(it))
        }
        secureShieldInterceptor?.let {
            delegate.addInterceptor(it)
        }
        logInterceptor?.let {
            delegate.addInterceptor(it)
        }

        // A Dispatcher built on this executor replaces OkHttp's default dispatcher.
        workExecutor?.let {
            delegate.dispatcher(Dispatcher(it))
        }
        dns?.let {
            delegate.dns(it)
        }
        // Network interceptors run for each network attempt; the top tracker one is outermost
        // among them.
        topTrackerNetworkInterceptor?.let {
            delegate.addNetworkInterceptor(it)
        }
        networkInterceptors.forEach {
            delegate.addNetworkInterceptor(it)
        }
        // Installed on every build, even when no observers were added.
        delegate.eventListener(ObserverEventListener(eventObservers.toList()))
        return HttpClient(delegate.build())
    }

    /**
     * Forwarded to the delegate at once; a later call overwrites the earlier value.
     */
    fun callTimeout(timeout: Long, unit: TimeUnit): ClientBuilder {
        delegate.callTimeout(timeout, unit)
        return this
    }

    fun connectTimeout(timeout: Long, unit: TimeUnit): ClientBuilder {
        delegate.connectTimeout(timeout, unit)
        return this
    }

    fun connectionPool(connectionPool: ConnectionPool): ClientBuilder {
        delegate.connectionPool(connectionPool)
        return this
    }

    fun setDns(dns: Dns): ClientBuilder {
        this.dns = dns
        return this
    }

    @Deprecated("已经废弃", ReplaceWith("addEventObserver"))
    fun setEventListener(eventListener: TrackingEventListener): ClientBuilder {
        this.eventListener = eventListener
        return this
    }

    fun setLogInterceptor(logInterceptor: Interceptor): ClientBuilder {
        this.logInterceptor = logInterceptor
        return this
    }

    /**
     * Like the other two tracker setters, this also sets trackerEnable, which makes build check
     * for all three trackers.
     */
    fun setLowTrackerInterceptor(lowTrackerInterceptor: TrackingInterceptor): ClientBuilder {
        this.lowTrackerInterceptor = lowTrackerInterceptor
        trackerEnable = true
        return this
    }

    fun pingInterval(timeout: Long, unit: TimeUnit): ClientBuilder {
        delegate.pingInterval(timeout, unit)
        return this
    }

    fun readTimeout(timeout: Long, unit: TimeUnit): ClientBuilder {
        delegate.readTimeout(timeout, unit)
        return this
    }

    fun setSecureShieldInterceptor(secureShieldInterceptor: Interceptor): ClientBuilder {
        this.secureShieldInterceptor = secureShieldInterceptor
        return this
    }

    /**
     * Passed unchanged to OkHttp, which pairs the trust manager with this socket factory.
     */
    fun sslSocketFactory(sslSocketFactory: SSLSocketFactory, x509TrustManager: X509TrustManager): ClientBuilder {
        delegate.sslSocketFactory(sslSocketFactory, x509TrustManager)
        return this
    }

    fun setTopTrackerInterceptor(topTrackerInterceptor: TrackingInterceptor): ClientBuilder {
        this.topTrackerInterceptor = topTrackerInterceptor
        trackerEnable = true
        return this
    }

    fun setTopTrackerNetworkInterceptor(topTrackerNetworkInterceptor: TrackingInterceptor): ClientBuilder {
        this.topTrackerNetworkInterceptor = topTrackerNetworkInterceptor
        trackerEnable = true
        return this
    }

    fun setUserAgent(userAgent: String): ClientBuilder {
        this.userAgent = userAgent
        return this
    }

    fun setWorkExecutor(workExecutor: ExecutorService): ClientBuilder {
        this.workExecutor = workExecutor
        return this
    }

    fun writeTimeout(timeout: Long, unit: TimeUnit): ClientBuilder {
        delegate.writeTimeout(timeout, unit)
        return this
    }
}
