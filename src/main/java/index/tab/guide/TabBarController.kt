/*
 * Ties the bar's presenter to several streams in onAttach. Feed guide events counted here go to
 * the knowledge guide, whose show events come back through knowledgeGuideInfoSubject to set the
 * knowledge tab's tip, info or guide. Tab taps, the post guide and changeTabEvent all end in
 * selectTab.
 */
package index.tab.guide

import account.login.api.AccountManager
import android.os.Bundle
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.Controller
import app.entities2.ApiResult
import app.entities2.KnowledgeInfo
import app.guide.di.ChannelDataSource
import app.guide2.Guider
import app.home.channel.guide.GuideEvent as FeedGuideEvent
import app.top.index.guide.GuideEvent
import com.lorvodex.top.account.entities.KnowledgeGuide
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import message.api.MessageApiProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The home screen's bottom bar: a tab chosen by a tap, or by the app (changeTabEvent, such as a
 * link), is selected on the bar and reported to the index screen on tabBarEvents; the knowledge
 * tab shows the knowledge guide it is given, and the profile tab says whether the user is signed
 * in.
 */
class TabBarController : Controller<TabBarPresenter, TabBarController, TabGuideContract>() {

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabBarEvent>

    @Inject
    lateinit var changeTabEvent: Subject<TabBarItem>

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var knowledgeGuideInfoSubject: BehaviorSubject<Pair<KnowledgeGuideType, Any>>

    @Inject
    lateinit var guideManager: ChannelDataSource

    // The knowledge tab's guide, told the feed's impressions and viewed notes as they come.
    private val knowledgeGuide = KnowledgeGuideController(TabBarItem.KNOWLEDGE.ordinal)
    /**
     * Kept across guide events: impressions rises by one per exposed event, and viewedNotes takes
     * the click count of trigger-type 1 events.
     */
    private var impressions = 0
    private var viewedNotes = 0

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The guide's show events go into the shared subject, and the subscription at the end of
        // onAttach turns them into presenter calls.
        knowledgeGuide.guideShowObservable.subscribeObservableWithCrashAndProvider(this) {
            knowledgeGuideInfoSubject.onNext(it)
        }
        knowledgeGuide.postGuideObservable.subscribeObservableWithCrashAndProvider(this) {
            presenter.showPostFloatWindow()
        }
        guideManager.addGuider(object : Guider<FeedGuideEvent> {
            override val guideWidget = TabBarItem.KNOWLEDGE.ordinal
            override fun handleGuideEvent(guideEvent: FeedGuideEvent): Boolean {
                // A trigger-type 1 event replaces viewedNotes instead of adding to it. Example:
                // three exposed events, then a type-1 event with click count 2, leave impressions
                // 3 and viewedNotes 2.
                if (guideEvent.triggerType == 1) viewedNotes = guideEvent.clickCount
                else if (guideEvent.isExposed) impressions++
                val news = MessageApiProvider.getInstance().messageCountSubject()
                // The guide hears whether home is selected, whether a message count has arrived
                // yet (a fresh ApiResult is passed until then), both counters, and impressions
                // again as the last argument.
                knowledgeGuide.handleGuideEvent(GuideEvent(knowledgeGuide.currentSelectItem == TabBarItem.HOME,
                    news.hasValue(), impressions, viewedNotes, news.value ?: ApiResult(), impressions))
                return false
            }
        })
        // Set from the current status before subscribing. Each emission re-reads isLoggedIn rather
        // than using the emitted value.
        presenter.setProfileLoginText(AccountManager.isLoggedIn)
        AccountManager.getLoginStatusObservable().subscribeObservableWithCrashAndProvider(this) {
            presenter.setProfileLoginText(AccountManager.isLoggedIn)
        }
        // The message tab's badge: the news the server's message detect counts.
        MessageApiProvider.getInstance().messageCountSubject().subscribeObservableWithCrashAndProvider(this) {
            // Example: 2 likes, 1 new follower and 3 comments give a badge of 6.
            presenter.setMessageUnreadCount(it.likeCount + it.newFollowersCount + it.commentCount)
        }
        presenter.tabClicks().subscribeObservableWithCrashAndProvider(this) {
            selectTab(it, true)
        }
        presenter.postGuideClickStream().subscribeObservableWithCrashAndProvider(this) {
            presenter.hidePostFloatWindow()
            selectTab(TabBarItem.POST, true)
        }
        changeTabEvent.subscribeObservableWithCrashAndProvider(this) {
            // Taps pass byUser true and changeTabEvent passes false, so listeners on tabBarEvents
            // can tell them apart.
            selectTab(it, false)
        }
        // Each type casts its info, and a payload of another type reaches the presenter as null.
        knowledgeGuideInfoSubject.subscribeObservableWithCrashAndProvider(this) { (type, info) ->
            when (type) {
                KnowledgeGuideType.NEW -> presenter.showTipFloatWindow()
                KnowledgeGuideType.USEFUL -> presenter.setKnowledgeInfo(true, info as? KnowledgeInfo)
                KnowledgeGuideType.RECOMMEND -> presenter.setKnowledgeGuide(true, info as? KnowledgeGuide)
                KnowledgeGuideType.DEFAULT -> presenter.setKnowledgeGuide(false, null)
            }
        }
    }

    /**
     * Choosing the knowledge tab puts its guide away.
     */
    private fun selectTab(item: TabBarItem, byUser: Boolean) {
        presenter.selectTab(item)
        // This record of the current tab feeds the home-selected flag in later guide events.
        knowledgeGuide.currentSelectItem = item
        if (item == TabBarItem.KNOWLEDGE) knowledgeGuide.hasAttachedKnowledge = true
        if (item == TabBarItem.KNOWLEDGE) {
            presenter.setKnowledgeGuide(false, null)
        }
        // tabBarEvents is a BehaviorSubject, so a subscriber that arrives later still gets the
        // last selection.
        tabBarEvents.onNext(TabBarEvent.TabBarSelectEvent(item, byUser))
    }
}
