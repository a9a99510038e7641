/*
 * Loads the list of video style models with a single GET that returns an RxJava Observable.
 */
package app.capa.api

import retrofit2.http.GET
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import io.reactivex.Observable

interface VideoModelService {

    @GET("/api/top/v1/media/video_models")
    fun getVideoModels(): Observable<List<StyleModel>>

}
