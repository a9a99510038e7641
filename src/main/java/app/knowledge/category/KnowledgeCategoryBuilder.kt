/*
 * Builds one knowledge category item by creating its view and controller and wiring them into a
 * Dagger component scoped to that item. The module hands the component a presenter bound to the
 * view, a MultiTypeAdapter, and the update and lifecycle streams given to build. build returns a
 * KnowledgeCategoryLinker holding view, controller and component together.
 */
package app.knowledge.category

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCategory
import com.lorvodex.top.knowledge.item.category.KnowledgeCategoryView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class KnowledgeCategoryBuilder(dependency: CategoryItemDependency) : ViewBuilder<KnowledgeCategoryView, KnowledgeCategoryLinker, KnowledgeCategoryBuilder.CategoryItemDependency>(dependency) {

    /**
     * Each call makes its own controller and component, so items built by one builder share only
     * the outer dependency.
     */
    fun build(parentViewGroup: ViewGroup,
              updateObservable: Observable<Triple<() -> Int, KnowledgeCategory, Any?>>,
              lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): KnowledgeCategoryLinker {

        val view = inflate2(parentViewGroup)
        val interactor = KnowledgeCategoryController()

        // The dependency comes from the builder's constructor, while the module carries this
        // item's view, controller and streams.
        val component = app.knowledge.category.CategoryItemComponent.builder()
                .setSecondModule(dependency)
                .setFirstModule(CategoryItemModule(view, interactor, updateObservable, lifecycleObservable))
                .build()

        return KnowledgeCategoryLinker(view, interactor, component)

    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeCategoryView {
        // With attachToRoot false the parent only supplies layout params; the cast throws if the
        // layout root is not a KnowledgeCategoryView.
        return inflater.inflate(R.layout.knowledge_category_layout, parentViewGroup, false) as KnowledgeCategoryView
    }

    /**
     * Scoped providers below yield one instance per component, so the presenter and adapter last
     * as long as this item's component.
     */
    @CategoryItemScope
    @Component(dependencies = arrayOf(CategoryItemDependency::class), modules = arrayOf(
            CategoryItemModule::class))
    interface CategoryItemComponent : ControllerConsumer<KnowledgeCategoryController>

    /**
     * It declares no provision methods, so the component receives nothing from it.
     */
    interface CategoryItemDependency

    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class CategoryItemScope

    @Module
    class CategoryItemModule(view: KnowledgeCategoryView,
                             interactor: KnowledgeCategoryController,
                             private val updateObservable: Observable<Triple<() -> Int, KnowledgeCategory, Any?>>,
                             private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<KnowledgeCategoryView, KnowledgeCategoryController>(view, interactor) {

        @CategoryItemScope
        @Provides
        fun createPresenter(): KnowledgeCategoryPresenter = KnowledgeCategoryPresenter(view)

        @CategoryItemScope
        @Provides
        fun createAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Re-exposes the constructor stream so injected members can receive it.
         */
        @CategoryItemScope
        @Provides
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> = lifecycleObservable

        @CategoryItemScope
        @Provides
        fun getUpdateObservable(): Observable<Triple<() -> Int, KnowledgeCategory, Any?>> = updateObservable

    }

}
