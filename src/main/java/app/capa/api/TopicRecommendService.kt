package app.capa.api

import app.entities2.TopicBean
import com.lorvodex.capa.lib.entity.RecommendBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The topic page's requests: the tabs and the topics for the note, a tab's topics, topics by word. */
interface TopicRecommendService {

    @GET("/api/sns/v1/note/topic/recommend")
    fun fetchRecommendTopics(@Query("title") title: String, @Query("desc") desc: String,
                             @Query("hash_tags") hashTags: String): Observable<RecommendBean>

    @GET("/api/sns/v1/note/topic/category")
    fun fetchCategoryTopics(@Query("category_id") categoryId: String): Observable<List<TopicBean>>

    @GET("/api/sns/v1/note/topic/search")
    fun searchTopics(@Query("keyword") keyword: String): Observable<List<TopicBean>>
}
