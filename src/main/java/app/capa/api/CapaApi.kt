/*
 * Declares Retrofit endpoints for beauty settings, filters, props, stickers, background music,
 * photo-album templates, user detail, image detection and upload metadata, each returning an
 * RxJava Observable that sends the request when subscribed. Methods typed Observable<String> hand
 * the raw body to the caller to parse, while the rest rely on the configured converter to map the
 * response into model classes. The interface holds no state, and its calls need no particular
 * order.
 */
package app.capa.api

import app.capa.beauty.BeautyList
import app.capa.filter.FilterGroup
import app.capa.model.Prop
import app.capa.model.PropCollection
import app.bgm.PostNoteNotice
import feature.sameparagraph.model.SameParagraphNote
import com.google.gson.JsonObject
import com.lorvodex.capa.lib.bean.OnBoardBean
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import io.reactivex.Observable
import app.entities2.MusicInfo
import app.entities2.UserInfo
import app.bgm.ImageDetectResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CapaApi {
    @GET("/api/top/v1/sys/beauty_group")
    fun getBeautyGroup(): Observable<String>

    /**
     * The id is placed in the URL path, unlike getSoundRecommendBgmsById, which sends its id as a
     * query parameter.
     */
    @GET("/api/sns/v1/media/music/{id}")
    fun getVideoRecommendBgmsById(@Path("id") id: String = ""): Observable<MusicInfo>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, unlike its neighbours.
     */
    @GET("api/top/v1/user/detail")
    fun getUserDetail(@Query("user_id") userId: String): Observable<UserInfo>

    @GET("/api/sns/v1/media/soundtrack")
    fun getSoundRecommendBgmsById(@Query("id") id: String = ""): Observable<SameParagraphNote>

    @GET("/api/sns/v1/note/sticker/refresh")
    fun refreshSticker(@Query("type") type: String, @Query("id") id: String): Observable<String>

    /**
     * Uses the same endpoint as getFiltersV2, but this variant requires the version and leaves the
     * body for the caller to parse.
     */
    @GET("/api/sns/v1/note/filters")
    fun getFilters(@Query("v") version: Long): Observable<String>

    @GET("/api/sns/v1/media/props")
    fun getProps(): Observable<List<Prop>>

    @GET("/api/sns/v1/note/beautys_new")
    fun getBeautysNew(@Query("entrance_type") entranceType: String): Observable<BeautyList>

    @GET("/api/sns/v1/note/filters")
    fun getFiltersV2(@Query("v") version: Long = 1): Observable<FilterGroup>

    @GET("/api/top/v1/media/photo_albums")
    fun getPhotoAlbums(): Observable<List<VideoTemplate>>

    @POST("/api/sns/v1/note/upload/resource/info")
    @FormUrlEncoded
    fun postExifInfo(@Field("note_id") noteId: String, @Field("res_list") resList: String, @Field("image_list") imageList: String = "", @Field("video_list") videoList: String = ""): Observable<String>

    @GET("/api/sns/v1/system_service/pre_capa")
    fun getPreCapa(): Observable<JsonObject>

    @GET("/api/sns/v2/system_service/video/titles")
    fun getVideoTitles(): Observable<String>

    @GET("/api/sns/v1/note/beautys")
    fun getBeautys(@Query("entrance_type") entranceType: String): Observable<String>

    @GET("/api/sns/v1/media/use_prop")
    fun useProp(@Query("prop_id") propsId: String): Observable<Prop>

    @GET("/api/sns/v1/note/post_note_notice")
    fun getPostNoteNotice(): Observable<PostNoteNotice>

    @GET("/api/sns/v1/guide/onboard")
    fun getOnboard(): Observable<OnBoardBean>

    @POST("/api/sns/v2/note/bgm_tags")
    @FormUrlEncoded
    fun getBgmTags(@Field("file_ids") fileIds: String): Observable<String>

    /**
     * The argument named type is sent as the file_ids query parameter.
     */
    @GET("/api/sns/v1/note/image/detect")
    fun detectImage(@Query("file_ids") type: String): Observable<ImageDetectResult>

    @GET("/api/sns/v1/media/prop_colls")
    fun getPropCollections(@Query("from") from: Int): Observable<List<PropCollection>>

    @GET("/api/top/v1/media/bgm_recommend_musics")
    fun getBgmRecommendMusics(): Observable<String>
}
