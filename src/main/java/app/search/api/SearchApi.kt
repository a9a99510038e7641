package app.search.api

import app.search.model.AutoCompleteInfo
import app.search.model.SearchHint
import com.telnono.search.entities.SearchUserBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The search page's endpoints: recommended words, suggestions while typing, and results.
 */
interface SearchApi {

    @GET("/api/sns/v1/search/trending")
    fun trending(): Observable<List<SearchHint>>

    @GET("/api/sns/v1/search/suggest")
    fun autoComplete(@Query("keyword") keyword: String): Observable<AutoCompleteInfo>

    /**
     * One page of the results of [keyWord]; [type] "notes" gives users and notes, "users" users only;
     * [sort] and [noteType] as the filter row picks them (app.entities2.event.SortEvent, SearchTypeEvent).
     */
    @GET("/api/sns/v1/search/notes")
    fun search(
        @Query("keyword") keyWord: String,
        @Query("search_id") searchId: String,
        @Query("page") page: Int,
        @Query("type") type: String = "notes",
        @Query("sort") sort: String = "",
        @Query("note_type") noteType: String = ""
    ): Observable<SearchUserBean>
}
