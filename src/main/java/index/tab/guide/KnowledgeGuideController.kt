/*
 * Decides, for each guide event from the tab bar, whether to show a knowledge tab guide or an
 * album posting guide, and publishes the choice through two RxJava subjects that are exposed only
 * as hidden observables. handleGuideEvent always emits a DEFAULT pair first. Then, only for a
 * selected and ready tab, it runs tryPostGuide and after it postAlbumGuide. Both limit themselves
 * to once per calendar day with timestamps and one-shot flags kept in the default KeyValueStore.
 * currentSelectItem and hasAttachedKnowledge are set from outside and block the knowledge guide.
 */
package index.tab.guide

import account.login.api.AccountManager
import app.entities2.ApiResult
import app.entities2.KnowledgeInfo
import com.lorvodex.top.account.entities.KnowledgeGuide
import app.common.base.entities.guide.KnowledgeGuideType
import app.time.TimeUtils
import app.guide2.Guider
import app.storage3.KeyValueStore
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import app.top.index.guide.GuideEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class KnowledgeGuideController(override val guideWidget: Int) : Guider<GuideEvent> {

    init {
        // Resetting the stored red-dot time on construction lets the same-day check in
        // tryPostGuide pass for the first event after each new controller.
        KeyValueStore.getDefault().putLong(LAST_KNOWLEDGE_RED_DOT_SHOW_TIME, 0)
    }

    companion object {
        private const val LAST_KNOWLEDGE_RED_DOT_SHOW_TIME = "tab_bar_knowledge_red_dot_show_time"
        private const val LAST_POST_GUIDE_SHOW_TIME = "tab_bar_post_guide_show_time"
        private const val KNOWLEDGE_GUIDE_KV_KEY = "knowledge_guide_has_showed"
    }

    private val guideShowEvent: PublishSubject<Pair<KnowledgeGuideType, Any>> = PublishSubject.create()

    //相册引导
    private val postGuideShowEvent: PublishSubject<Any> = PublishSubject.create()

    val guideShowObservable: Observable<Pair<KnowledgeGuideType, Any>>
        get() = guideShowEvent.hide()

    val postGuideObservable: Observable<Any>
        get() = postGuideShowEvent.hide()

    var currentSelectItem = TabBarItem.HOME

    private var hasShowedGuide = false

    var hasAttachedKnowledge = false

    /**
     * Read once here; postAlbumGuide keeps it and the store in step after showing the album guide.
     */
    private var lastPostShowTime =
            KeyValueStore.getDefault().getLong(LAST_POST_GUIDE_SHOW_TIME, 0)


    /**
     * Picks a knowledge guide by priority and emits it, returning true only when a pair was
     * emitted.
     */
    private fun tryPostGuide(impressionCount: Int, viewNoteCount: Int,
            redDot: ApiResult): Boolean {
        if (currentSelectItem == TabBarItem.KNOWLEDGE) {
            return false
        } else if (hasAttachedKnowledge) {
            return false
        }
        val lastRedDotShowTime = KeyValueStore.getDefault().getLong(LAST_KNOWLEDGE_RED_DOT_SHOW_TIME, 0)
        if (TimeUtils.isSameDayMillis(lastRedDotShowTime, System.currentTimeMillis())) {
            return false
        }

        // Requires some engagement: with 0 viewed notes and 5 impressions it returns false, while
        // 6 impressions or one viewed note lets it continue.
        if (viewNoteCount < 1 && impressionCount < 6) {
            return false
        }

        val knowledgeInfo: KnowledgeInfo = redDot.knowledgeInfo
        val knowledgeGuide = AccountManager.getAccountInfo()?.knowledgeGuide ?: KnowledgeGuide()

        val hasShowed = KeyValueStore.getDefault().getBoolean(KNOWLEDGE_GUIDE_KV_KEY, false)

        // Priority is the NEW guide once ever (its flag is written as soon as it is chosen), then
        // USEFUL when there are unread items, then RECOMMEND when the account's guide has a
        // non-empty id.
        val result = when {
            !hasShowed -> {
                KeyValueStore.getDefault().putBoolean(KNOWLEDGE_GUIDE_KV_KEY, true)
                Pair(KnowledgeGuideType.NEW, Any())
            }
            knowledgeInfo.unreadCount > 0 -> {
                Pair(KnowledgeGuideType.USEFUL, knowledgeInfo)
            }
            knowledgeGuide.id.isNotEmpty() -> {
                Pair(KnowledgeGuideType.RECOMMEND, knowledgeGuide)
            }
            else -> {
                null
            }
        }
        // Any chosen type starts today's window, so a later event on the same day returns at the
        // day check above.
        if (result?.first != null && result?.first != KnowledgeGuideType.DEFAULT) {
            KeyValueStore.getDefault().putLong(LAST_KNOWLEDGE_RED_DOT_SHOW_TIME, System.currentTimeMillis())
        }
        return if (result != null) {
            guideShowEvent.onNext(result)
            true
        } else {
            false
        }
    }

    private fun postAlbumGuide(guideEvent: GuideEvent) {
        // Needs more than five pages (pageCount 6 passes, 5 does not) and shows at most once per
        // controller instance.
        if (guideEvent.pageCount > 5 && !hasShowedGuide) {
            //已经在capa打开过不需要再提示
            if (ModuleLoader.get(CapaModule::class.java).factory().isCapaPageOpenedOnce()) {
                return
            }
            if (TimeUtils.isSameDayMillis(lastPostShowTime, System.currentTimeMillis())) {
                return
            }
            val capaConfig = ModuleLoader.get(ConfigModule::class.java).config
            val albumItem = capaConfig.album
            if (albumItem.id.isBlank()) {
                return
            }
            // The one-shot flag is keyed by the album item's own id, so a different id from config
            // can be shown on another day.
            val hasShowed = KeyValueStore.getDefault().getBoolean(albumItem.id, false)
            if (!hasShowed) {
                postGuideShowEvent.onNext(albumItem)
                hasShowedGuide = true
                KeyValueStore.getDefault().putBoolean(albumItem.id, hasShowedGuide)
                //记录引导的时间
                lastPostShowTime = System.currentTimeMillis()
                KeyValueStore.getDefault().putLong(LAST_POST_GUIDE_SHOW_TIME, lastPostShowTime)
            }
        }
    }

    override fun handleGuideEvent(guideEvent: GuideEvent): Boolean {
        guideShowEvent.onNext(Pair(KnowledgeGuideType.DEFAULT, Any()))
        if (guideEvent.isTabSelected && guideEvent.isReady) {
            tryPostGuide(guideEvent.impressionCount, guideEvent.viewNoteCount, guideEvent.redDot)
            //判定是否适合展示相册引导
            postAlbumGuide(guideEvent)
        }
        return false
    }
}
