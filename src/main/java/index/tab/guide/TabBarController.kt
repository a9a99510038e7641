package index.tab.guide

import account.login.api.AccountManager
import android.os.Bundle
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.Controller
import app.entities2.KnowledgeInfo
import app.guide.di.ChannelDataSource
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

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setProfileLoginText(AccountManager.isLoggedIn)
        AccountManager.getLoginStatusObservable().subscribeObservableWithCrashAndProvider(this) {
            presenter.setProfileLoginText(AccountManager.isLoggedIn)
        }
        // The message tab's badge: the news the server's message detect counts.
        MessageApiProvider.getInstance().messageCountSubject().subscribeObservableWithCrashAndProvider(this) {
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
            selectTab(it, false)
        }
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
        if (item == TabBarItem.KNOWLEDGE) {
            presenter.setKnowledgeGuide(false, null)
        }
        tabBarEvents.onNext(TabBarEvent.TabBarSelectEvent(item, byUser))
    }
}
