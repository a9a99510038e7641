package app.knowledge.home

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import java.util.ArrayList

/**
 * Network interface for loading the knowledge channel tabs.
 */
interface KnowledgeChannelApi {

    @a0.a0.f_2("/api/top/v1/knowledge/channel/list")
    fun fetchChannelList(): p.a.b0_2<ArrayList<KnowledgeTabItem>>
}
