/*
 * Wires the home header when its controller attaches. The injected adapter goes to the presenter,
 * and the header's visibility comes from the adapter's item count. The guide animation follows
 * knowledgeGuideInfoSubject and is turned off whenever parentVisibleChanges emits false.
 */
package app.index.header.di

import android.os.Bundle
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.Controller
import app.guide.di.ChannelDataSource
import com.drakeet.multitype.MultiTypeAdapter
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The home tab's header: shown while its list has entries; the first-time knowledge guide plays
 * its animation over them while home is seen.
 */
class HomeHeaderController : Controller<HomeHeaderPresenter, HomeHeaderController, HomeHeaderRouter>() {

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabBarEvent>

    @Inject
    lateinit var changeTabEvent: PublishSubject<TabBarItem>

    @Inject
    lateinit var knowledgeGuideInfoSubject: BehaviorSubject<Pair<KnowledgeGuideType, Any>>

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var guideManager: ChannelDataSource

    @Inject
    lateinit var parentVisibleChanges: PublishSubject<Boolean>

    @Inject
    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)
        // Visibility is decided once, at attach; nothing in this controller updates it when the
        // adapter's items change later.
        presenter.setHeaderVisible(adapter.itemCount > 0)
        // A BehaviorSubject replays its latest value on subscribe. For example, NEW arriving while
        // the header is gone gives false.
        knowledgeGuideInfoSubject.subscribeObservableWithCrashAndProvider(this) { (type, _) ->
            presenter.setGuideShown(type == KnowledgeGuideType.NEW && presenter.isHeaderVisible())
        }
        // Only false passes, so showing home again does not restart the animation until the guide
        // subject emits again.
        parentVisibleChanges.filter { !it }.subscribeObservableWithCrashAndProvider(this) {
            presenter.setGuideShown(false)
        }
    }
}
