/*
 * Declares a Retrofit GET endpoint whose channel tab items arrive as an RxJava Observable.
 */
package app.knowledge.home

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import java.util.ArrayList

interface KnowledgeChannelApi {

    @retrofit2.http.GET("/api/top/v1/knowledge/channel/list")
    fun fetchChannelList(): io.reactivex.Observable<ArrayList<KnowledgeTabItem>>
}
