/*
 * Declares the endpoints the remote fetchers call, each reply parsed into its declared type.
 */
package app.abtest.config

import abtest.fetcher.ExperimentData
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The server's experiments and feature flags.
 */
interface AbTestApi {
    @GET("/api/top/v1/sys/experiments")
    fun experiments(): Observable<ExperimentData>

    /**
     * Flag names map to string values.
     */
    @GET("/api/top/v1/sys/feature_flags")
    fun featureFlags(): Observable<Map<String, String>>
}
