package app.knowledge.useful

import com.lorvodex.top.knowledge.bean.KnowledgeUseful
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The knowledge tab's top list, a page (from 1) at a time.
 */
interface UsefulApi {

    @GET("/api/top/v1/knowledge/useful")
    fun fetchUseful(@Query("page") page: Int): Observable<KnowledgeUseful>
}
