package app.configcenter

import app.configcenter.model.ConfigUpdate
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The server's configs, as changed since the version the app holds.
 */
interface ConfigApi {
    @GET("/api/top/v1/sys/configs")
    fun configs(@Query("sdk") sdkVersion: String, @Query("version") version: String): Observable<ConfigUpdate>
}
