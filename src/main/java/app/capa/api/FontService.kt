/*
 * Declares the Retrofit GET endpoints for font styles, title font templates, image text styles,
 * cover templates and cover detection. Each returns an RxJava Observable, and no request is sent
 * until a caller subscribes.
 */
package app.capa.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.capa.model.MaterialItem
import com.lorvodex.capa.lib.bean.CoverDetectBean
import com.lorvodex.capa.lib.bean.CoverTemplateBean
import com.lorvodex.capa.lib.bean.VideoTextBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStyleBeanV2
import io.reactivex.Observable

interface FontService {

    @GET("/api/top/v1/sys/font_styles")
    fun getFontStyles(): Observable<List<VideoTextBean>>

    @GET("/api/sns/v1/media/cover_calculate")
    fun getCoverDetect(@Query("file_id") fileId: String, @Query("type") type: Int): Observable<CoverDetectBean>

    /**
     * Unlike the other paths here, this one has no leading slash, so Retrofit resolves it relative
     * to the base URL's path instead of from the host root.
     */
    @GET("api/sns/v2/system_service/media/title/font/templates")
    fun getTitleFontTemplates(): Observable<List<MaterialItem>>

    @GET("/api/top/v1/sys/image_font_styles")
    fun getImageFontStyles(): Observable<List<TextStyleBeanV2>>

    @GET("/api/sns/v1/media/font/{id}")
    fun getFont(@Path("id") id: String): Observable<VideoTextBean>

    @GET("/api/sns/v1/media/title_font/{id}")
    fun getTitleFont(@Path("id") id: String): Observable<MaterialItem>

    @GET("/api/sns/v1/media/cover_template")
    fun getCoverTemplates(@Query("video_ratio") video_ratio: Float): Observable<List<CoverTemplateBean>>
}
