/*
 * Assembles the knowledge tab's top list. build inflates the list's view through createView and
 * creates a UsefulController. It builds a UsefulComponent from the caller's UsefulDependencies and
 * a UsefulModule, and returns a UsefulRouter that holds the view, the controller and the
 * component.
 */
package app.knowledge.useful

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.item.useful.UsefulView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Builds the knowledge tab's top list (the pages the account follows, or recommended ones) above
 * the channel tabs.
 */
class TabViewBuilder(dependency: UsefulDependencies) : ViewBuilder<UsefulView, UsefulRouter, TabViewBuilder.UsefulDependencies>(dependency) {

    /**
     * What the host supplies: the activity that page screens open from, the app bar's offsets and
     * the shared guide subject.
     */
    interface UsefulDependencies {
        fun activity(): HostActivity

        fun appBarOffsetSubject(): PublishSubject<Int>

        fun knowledgeGuideSubject(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>
    }

    interface SearchResultComponent : ControllerConsumer<UsefulController>

    class UsefulModule(view: UsefulView, controller: UsefulController) : ViewHolder<UsefulView, UsefulController>(view, controller) {

        fun presenter(): UsefulPresenter = UsefulPresenter(view)

        /**
         * Returns a fresh MultiTypeAdapter on each call, empty until the controller registers its
         * item binder and sets the items.
         */
        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()
    }

    fun build(parentViewGroup: ViewGroup): UsefulRouter {
        val view = inflate2(parentViewGroup)
        val controller = UsefulController()
        val component = UsefulComponent.builder()
            .setDependencies(dependency)
            .setModule(UsefulModule(view, controller))
            .build()
        return UsefulRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): UsefulView {
        return inflater.inflate(R.layout.knowledge_useful_layout, parentViewGroup, false) as UsefulView
    }
}
