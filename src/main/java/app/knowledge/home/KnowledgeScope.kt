/*
 * Builds the knowledge tab's page. build inflates the view through createView and creates a
 * KnowledgeTabPresenter as the controller. It then assembles a KnowledgeComponent from the parent
 * component and an AppModule that holds the view, the controller and the host activity, and
 * returns a KnowledgeRouter over all three. KnowledgeDependency gathers the controller consumer
 * with the tab builder's and the top list's dependencies. AppModule creates the app bar's offset
 * and expand subjects once, so every part that gets them from the module gets the same instances.
 */
package app.knowledge.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.release.KnowledgeTabBuilder
import app.knowledge.useful.TabViewBuilder
import com.lorvodex.top.knowledge.KnowledgeView
import com.lorvodex.top.knowledge.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import knowledge.KnowledgeParentComponent
import lib.component.core.api.contract.Component

/**
 * Builds the knowledge tab's page under the index screen's component (a KnowledgeParentComponent):
 * its view, its controller and the component that joins them.
 */
class KnowledgeScope(dependency: Component) :
    ViewBuilder<KnowledgeView, KnowledgeRouter, Component>(dependency) {

    interface KnowledgeDependency : ControllerConsumer<KnowledgeTabPresenter>, KnowledgeTabBuilder.TabDependency,
        TabViewBuilder.UsefulDependencies {

        override fun activity(): HostActivity

        override fun knowledgeGuideSubject(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>

        override fun appBarOffsetSubject(): PublishSubject<Int>

        override fun expandAppBarSubject(): BehaviorSubject<Boolean>
    }

    /**
     * Holds the page's view, controller and hosting screen, and the app bar's subjects that the
     * page's parts share.
     */
    class AppModule(view: KnowledgeView, controller: KnowledgeTabPresenter, private val activity: HostActivity) :
        ViewHolder<KnowledgeView, KnowledgeTabPresenter>(view, controller) {

        /**
         * A PublishSubject keeps no last value, so only subscribers present when an offset is sent
         * receive it.
         */
        private val appBarOffsetSubject = PublishSubject.create<Int>()

        /**
         * A BehaviorSubject replays its latest value, so a part that subscribes later still learns
         * whether the app bar should be expanded.
         */
        private val expandAppBarSubject = BehaviorSubject.create<Boolean>()

        fun presenter(): KnowledgeTabPresenter2 = KnowledgeTabPresenter2(view)

        fun activity(): HostActivity = activity

        fun appBarOffsetSubject(): PublishSubject<Int> = appBarOffsetSubject

        fun expandAppBarSubject(): BehaviorSubject<Boolean> = expandAppBarSubject
    }

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): KnowledgeRouter {
        val view = inflate2(parentViewGroup)
        val controller = KnowledgeTabPresenter()
        // dependency is cast to KnowledgeParentComponent, so any other Component makes the cast
        // throw ClassCastException.
        val component = KnowledgeComponent.builder()
            .setBaseComponent(dependency as KnowledgeParentComponent)
            .setModule(AppModule(view, controller, activity))
            .build()
        return KnowledgeRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeView {
        return inflater.inflate(R.layout.knowledge_home_layout, parentViewGroup, false) as KnowledgeView
    }
}
