/*
 * Asks the server to generate a watercolor result for a file id and business type, returning an
 * RxJava Observable.
 */
package app.capa.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.capa.watercolor.WatercolorResult
import io.reactivex.Observable

interface WatercolorService {

    @GET("/api/sns/v1/media/generate_watercolor")
    fun generateWatercolor(@Query("fileid") fileId: String, @Query("type") businessType: String): Observable<WatercolorResult>
}
