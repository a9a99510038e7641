/*
 * Builds one letter-section row by inflating the row view, creating its controller and assembling
 * a Dagger component. The component combines the outer dependency with a per-row module. That
 * module exposes the view, the controller, the update and lifecycle streams, a presenter and a
 * MultiTypeAdapter, all scoped to that component. buildRouter returns a router that bundles the
 * view, controller and component together.
 */
package app.knowledge.category.section

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.content.tabs.section.LetterSectionView
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.Observable

class LetterSectionBuilderImpl(dependency: LetterSectionDependency)
    : ViewBuilder<LetterSectionView, LetterSectionRouter, LetterSectionBuilderImpl.LetterSectionDependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup,
                    updateObservable: Observable<Triple<() -> Int, CategoryLetterSectionBean, Any?>>,
                    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): LetterSectionRouter {
        val view = inflate2(parentViewGroup)
        val controller = LetterSectionItemController()
        // The component is built inside buildRouter, so the scoped presenter and adapter are
        // created once per row and not shared across rows.
        val component = LetterSectionItemComponent.builder().setModule(dependency).setComponent(LetterSectionModule(view, controller, updateObservable, lifecycleObservable)).build()
        return LetterSectionRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LetterSectionView {
        // attachToRoot is false, so the parent only supplies layout params. The cast throws
        // ClassCastException if the layout root is not a LetterSectionView.
        return inflater.inflate(R.layout.knowledge_category_letter_section_layout, parentViewGroup, false) as LetterSectionView
    }

    /**
     * Values the component reads from outside the row, passed in unchanged from
     * LetterSectionBuilder.
     */
    interface LetterSectionDependency {
        fun getImageLoader(): HostActivity
        fun getTabItem(): KnowledgeTabItem
        fun getCategoryName(): String
    }

    @Module
    class LetterSectionModule(view: LetterSectionView, controller: LetterSectionItemController,
                              private val updateObservable: Observable<Triple<() -> Int, CategoryLetterSectionBean, Any?>>,
                              private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>)
        : ViewHolder<LetterSectionView, LetterSectionItemController>(view, controller) {

        @LetterSectionScope
        @Provides
        fun providePresenter(): LetterSectionPresenter = LetterSectionPresenter(view)

        @LetterSectionScope
        @Provides
        fun provideAdapter() = com.drakeet.multitype.MultiTypeAdapter()

        /**
         * Both streams given to buildRouter are provided as they are.
         */
        @LetterSectionScope
        @Provides
        fun getLifecycleObservable() = lifecycleObservable

        @LetterSectionScope
        @Provides
        fun getUpdateObservable() = updateObservable

    }

    @LetterSectionScope
    @Component(dependencies = arrayOf(LetterSectionDependency::class), modules = arrayOf(LetterSectionModule::class))
    interface LetterSectionComponent : ControllerConsumer<LetterSectionItemController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class LetterSectionScope
}
