package app.push.config

import com.lorvodex.top.entities.Config
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The app config of the server.
 */
interface ConfigApi {
    @GET("/api/top/v1/sys/config")
    fun getConfig(): Observable<Config>
}
