/*
 * Interceptor subtype that ClientBuilder's tracker and network interceptor setters require.
 */
package skynet.http.common

import okhttp3.Interceptor

interface TrackingInterceptor : Interceptor {
}
