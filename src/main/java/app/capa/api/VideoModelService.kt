package app.capa.api

import a0.a0.GET
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import p.a.Observable

/**
 * Fetches the full list of video style models in one call with no paging.
 */
interface VideoModelService {

    @GET("/api/top/v1/media/video_models")
    fun getVideoModels(): Observable<List<StyleModel>>

}
