package skynet.http.common

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds a service factory from a base URL and the converter and call adapter factories, asked in
 * the order added.
 */
class ApiServiceBuilder {

    private val delegate = Retrofit.Builder()

    fun baseUrl(baseUrl: String) = apply { delegate.baseUrl(baseUrl) }

    fun addConverterFactory(factory: Converter.Factory) = apply { delegate.addConverterFactory(factory) }

    fun addCallAdapterFactory(factory: CallAdapter.Factory) = apply { delegate.addCallAdapterFactory(factory) }

    fun build(): ApiServiceFactory = ApiServiceFactory(delegate.build())
}
