/*
 * Retrofit interface that fetches a CapaInitConfig list through a GET request with no parameters.
 */
package app.capa.api

import retrofit2.http.GET

import app.platform.entities.beans.sticker.effect.CapaInitConfig

import io.reactivex.Observable

interface CapaInitApi {

    @GET("/api/top/v1/sys/capa_init")
    fun getCapaInit(): Observable<List<CapaInitConfig>>
}
