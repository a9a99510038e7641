package app.knowledge.release

import a0.a0.f_2
import a0.a0.t_2
import com.lorvodex.top.knowledge.bean.KnowledgeChannelData
import p.a.b0_2

/**
 * Feed for one channel, keyed by the channel_id query parameter.
 */
interface KnowledgeChannelApi {

    @f_2("/api/top/v1/knowledge/channel/feed")
    fun fetchChannelFeed(@t_2("channel_id") channelId: String): b0_2<ArrayList<KnowledgeChannelData>>

}
