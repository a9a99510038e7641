package shared.core.app.update.manager

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The server's newest release for a client of the given version code: an empty answer (no url)
 * when the client already has it.
 */
interface UpdateApi {
    @GET("/api/top/v1/sys/upgrade")
    fun latest(@Query("version_code") versionCode: Int): Observable<UpdateManager.UpdateInfo>
}
