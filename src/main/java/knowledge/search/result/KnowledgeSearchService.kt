package knowledge.search.result

import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Knowledge pages whose name holds a keyword, a page at a time. */
interface KnowledgeSearchService {

    @GET("/api/top/v1/knowledge/search")
    fun search(
        @Query("keyword") keyword: String,
        @Query("search_id") searchId: String,
        @Query("page") page: Int
    ): Observable<List<KnowledgeCategoryItem>>
}
