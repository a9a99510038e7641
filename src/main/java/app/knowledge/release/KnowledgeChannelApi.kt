/*
 * Retrofit endpoint that GETs the channel feed for one channel_id and emits the parsed list
 * through an RxJava Observable.
 */
package app.knowledge.release

import retrofit2.http.GET
import retrofit2.http.Query
import com.lorvodex.top.knowledge.bean.KnowledgeChannelData
import io.reactivex.Observable

interface KnowledgeChannelApi {

    @GET("/api/top/v1/knowledge/channel/feed")
    fun fetchChannelFeed(@Query("channel_id") channelId: String): Observable<ArrayList<KnowledgeChannelData>>

}
