/*
 * Wraps a Retrofit instance so callers can get typed service proxies from it.
 */
package skynet.http.common

import retrofit2.Retrofit

class ApiServiceFactory constructor(private val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
