package app.capa.api

import a0.a0.GET
import a0.a0.Query
import app.capa.watercolor.WatercolorResult
import p.a.Observable

/**
 * The query keys are fileid and type, which differ from the Kotlin parameter names.
 */
interface WatercolorService {

    @GET("/api/sns/v1/media/generate_watercolor")
    fun generateWatercolor(@Query("fileid") fileId: String, @Query("type") businessType: String): Observable<WatercolorResult>
}
