/*
 * Declares Retrofit endpoints for background music, covering uploading, collecting and deleting
 * tracks, listing favourites, categories and collections, and paging categorized tracks, each
 * returning an RxJava Observable.
 */
package app.capa.api

import app.bgm.MusicBean
import app.bgm.MusicCategories
import com.lorvodex.capa.lib.entity.MusicSheet
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MusicApi {
    /**
     * This path and two others here have no leading slash, so Retrofit resolves them against the
     * base URL's path rather than the host root.
     */
    @POST("api/sns/v1/note/video/upload_bgm")
    @FormUrlEncoded
    fun uploadBgm(@Field("upload_bgm_list") upload_bgm_list: String): Observable<String>

    @POST("/api/sns/v1/media/{music_id}/collect")
    @FormUrlEncoded
    fun collectMusic(@Path("music_id") musicId: String, @Field("category_id") categoryId: Int): Observable<String>

    @GET("/api/sns/v1/media/faved/bgms")
    fun getFavedBgms(): Observable<List<MusicBean>>

    @GET("api/sns/v1/note/video/bgm_categories")
    fun getVideoBgmCategories(): Observable<String>

    @GET("/api/sns/v1/media/faved/media")
    fun getFavedMedia(): Observable<List<MusicBean>>

    @DELETE("/api/sns/v1/media/{music_id}")
    fun deleteMusic(@Path("music_id") musicId: String): Observable<String>

    @GET("/api/sns/v2/note/bgm_collection_detail")
    fun getBgmCollectionDetail(@Query("collection_id") collection_id: String): Observable<List<MusicBean>>

    @GET("/api/sns/v2/note/bgm_collection_list")
    fun getBgmCollectionList(): Observable<List<MusicSheet>>

    @GET("/api/sns/v2/note/bgm_categories")
    fun getExploreMusicList(@Query("file_id") file_id:String = ""): Observable<MusicCategories>

    /**
     * Page and page_size are forwarded unchanged, so paging state stays with the caller, and the
     * result comes back as a raw String.
     */
    @GET("api/sns/v1/note/video/categoried_bgms")
    fun getCategorizedBgms(@Query("category_id") category_id: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Observable<String>
}
