/*
 * Builds the tab bar: inflates a TabBarView, creates a TabBarController, and wires them into a
 * Dagger component whose dependencies come from TabBarDependency and whose module holds the view
 * and controller. build returns all three wrapped in a TabGuideContract.
 */
package index.tab.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.common.base.entities.guide.KnowledgeGuideType
import app.base.HostActivity
import app.guide.di.ChannelDataSource
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import com.telnono.index.R
import com.telnono.index.tab.TabBarView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class TabBarBuilder(dependency: TabBarDependency) :
        ViewBuilder<TabBarView, TabGuideContract, TabBarBuilder.TabBarDependency>(dependency) {

    /**
     * 依赖提供方
     */
    interface TabBarDependency {
        fun getAccount(): HostActivity
        fun getGuideEvents(): BehaviorSubject<TabBarEvent>
        //KnowledgeEvents
        fun getGuideTypeEvents(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>
        fun getGuideClickEvents(): PublishSubject<TabBarItem>
        fun getTabBarData(): ChannelDataSource
    }

    /**
     * Objects provided under TabBarScope, such as the presenter, exist once per component built
     * here.
     */
    @TabBarScope
    @Component(dependencies = [TabBarDependency::class], modules = [TabBarModule::class])
    interface TabBarComponent : ControllerConsumer<TabBarController>

    /**
     * 构建View与Controller及其内部依赖
     */
    fun build(parentViewGroup: ViewGroup): TabGuideContract {
        val view = inflate2(parentViewGroup)
        val controller = TabBarController()
        val component = index.tab.guide.TabBarComponent.builder()
                .deps(dependency)
                .parent(TabBarModule(view, controller))
                .build()
        return TabGuideContract(view, controller, component)
    }

    /**
     * Inflates without attaching to the parent; the cast requires the layout's root to be a
     * TabBarView, otherwise it throws ClassCastException.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TabBarView =
            inflater.inflate(R.layout.index_tab_bar_layout, parentViewGroup, false) as TabBarView

    /*** 作用域声明 */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TabBarScope

    @Module
    class TabBarModule(view: TabBarView, controller: TabBarController) :
            ViewHolder<TabBarView, TabBarController>(view, controller) {

        /**
         * Each component gets one presenter, built around the same view that was passed into this
         * module.
         */
        @Provides
        @TabBarScope
        fun provideRouter(): TabBarPresenter {
            return TabBarPresenter(view)
        }
    }
}
