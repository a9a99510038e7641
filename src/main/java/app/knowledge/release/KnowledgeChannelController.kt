/*
 * Loads a knowledge channel's feed into the adapter and reacts to the shared guide subject. Once
 * the feed arrives, it applies the subject's current guide, and from then on each later guide. A
 * RECOMMEND guide for this channel collapses the app bar and scrolls to the first block that holds
 * a guided item. A DEFAULT guide redraws each guided block with a GuideHidePayload. guidedItem
 * finds the guided item inside a block.
 */
package app.knowledge.release

import android.os.Bundle
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.Controller
import app.network.config.ServiceLocator
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.account.entities.KnowledgeGuide
import com.lorvodex.top.knowledge.bean.KnowledgeCategory
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import com.lorvodex.top.knowledge.bean.KnowledgePages
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * 知识频道（Controller）：加载频道的各个区块；推荐引导指向本频道时滚到引导的区块，引导结束时收起各区块的引导标记
 */
class KnowledgeChannelController : Controller<KnowledgeChannelPresenter, KnowledgeChannelController, KnowledgeReleaseLinker>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var tabItem: KnowledgeTabItem

    @Inject
    @JvmSuppressWildcards
    lateinit var knowledgeGuideSubject: BehaviorSubject<Pair<KnowledgeGuideType, Any>>

    @Inject
    lateinit var expandAppBarSubject: BehaviorSubject<Boolean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)

        ServiceLocator.createService(KnowledgeChannelApi::class.java)
            .fetchChannelFeed(tabItem.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { feed ->
                // Blocks of a type the app does not know are left out.
                adapter.items = feed.mapNotNull { it.block() }
                adapter.notifyDataSetChanged()
                // The feed may arrive after the guide was set, so the latest guide is applied now
                // that there are blocks to search.
                knowledgeGuideSubject.value?.let { onGuide(it) }
            }, { })

        // skip(1) drops the first value this subscription receives, which is the current guide if
        // the subject holds one; the feed callback applies that guide once the blocks are loaded.
        knowledgeGuideSubject.skip(1).subscribeObservableWithCrashAndProvider(this) { onGuide(it) }
    }

    private fun onGuide(guide: Pair<KnowledgeGuideType, Any>) {
        when (guide.first) {
            KnowledgeGuideType.RECOMMEND -> {
                val recommend = guide.second as? KnowledgeGuide ?: return
                if (recommend.channelId != tabItem.id) return
                // Example: the blocks [a trend without a guide, a category whose third item shows
                // a guide] give position 1.
                val position = adapter.items.indexOfFirst { guidedItem(it) >= 0 }
                if (position >= 0) {
                    // 收起顶部列表，把引导的区块滚到顶部
                    expandAppBarSubject.onNext(false)
                    presenter.postScrollToPosition(position)
                }
            }
            KnowledgeGuideType.DEFAULT -> adapter.items.forEachIndexed { position, block ->
                val item = guidedItem(block)
                // item is the guided item's index inside the block; for example, 2 is sent as
                // GuideHidePayload(2), and KnowledgePagesInteractor then redraws only that item.
                if (item >= 0) adapter.notifyItemChanged(position, GuideHidePayload(item))
            }
            else -> Unit
        }
    }

    /**
     * The position in the block of its item showing a guide (0 for a guided trend), or -1.
     */
    private fun guidedItem(block: Any): Int = when (block) {
        is KnowledgeCategory -> block.items.indexOfFirst { it.showGuide }
        is KnowledgeCollection -> block.items.indexOfFirst { it.showGuide }
        is KnowledgePages -> block.items.indexOfFirst { it.showGuide }
        is KnowledgeTrend -> if (block.showGuide) 0 else -1
        else -> -1
    }
}
