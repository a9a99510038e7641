package app.knowledge.page

import app.entities2.NoteItem
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A knowledge page (a page, a collection's page or a category's trend): its header, its notes (one tab of them, a page after the cursor) and following it.
 */
interface PageApi {

    @GET("/api/top/v1/knowledge/page/header")
    fun fetchHeader(@Query("page_id") pageId: Int, @Query("page_type") pageType: String): Observable<KnowledgePageHeaderBean>

    @GET("/api/top/v1/knowledge/page/notes")
    fun getApi(
        @Query("page_id") pageId: String,
        @Query("page_type") pageType: String,
        @Query("tab_id") tabId: String,
        @Query("cursor_score") cursorScore: String = ""
    ): Observable<List<NoteItem>>

    @FormUrlEncoded
    @POST("/api/top/v1/knowledge/page/follow")
    fun followPage(@Field("page_id") pageId: Int): Observable<Boolean>

    @DELETE("/api/top/v1/knowledge/page/follow")
    fun unfollowPage(@Query("page_id") pageId: Int): Observable<Boolean>
}
