package app.capa.api

import a0.a0.GET
import a0.a0.Query
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import p.a.Single

interface VideoBackgroundService {
    /**
     * The empty default still sends a source parameter with an empty value.
     */
    @GET("/api/sns/v2/note/canvas")
    fun getVideoPaintBackground(@Query("source") source: String = ""): Single<VideoBackgroundBean>
}
