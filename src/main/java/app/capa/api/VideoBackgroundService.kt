/*
 * Fetches the canvas background for video notes as an RxJava Single, so each subscriber gets one
 * result or one error.
 */
package app.capa.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import io.reactivex.Single

interface VideoBackgroundService {
    @GET("/api/sns/v2/note/canvas")
    fun getVideoPaintBackground(@Query("source") source: String = ""): Single<VideoBackgroundBean>
}
