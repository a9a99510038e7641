/*
 * Builds one knowledge collection item. buildRouter inflates the KnowledgeCollectionView, creates
 * a KnowledgeCollectionController and assembles a Dagger component from the outer
 * CollectionDependency and a CollectionModule that carries the view, the controller and the update
 * and lifecycle streams. The module provides the presenter, a MultiTypeAdapter and both streams,
 * all under CollectionScope, so each built component holds one of each. The view, controller and
 * component are returned together as a KnowledgeCollectionBuilder.
 */
package knowledge.collection.builder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import com.lorvodex.top.knowledge.item.collection.KnowledgeCollectionView
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable

/**
 * 专辑关联视图构建器
 */
class CollectionViewBuilder constructor(dependency: CollectionDependency) :
    ViewBuilder<KnowledgeCollectionView, KnowledgeCollectionBuilder, CollectionViewBuilder.CollectionDependency>(
        dependency
    ) {

    /**
     * Declares no members; it is the component dependency type whose object comes from the
     * factory.
     */
    interface CollectionDependency
    @dagger.Module
    class CollectionModule constructor(
        view: KnowledgeCollectionView,
        controller: KnowledgeCollectionController,
        private val updateObservable: Observable<Triple<() -> Int, KnowledgeCollection, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) :
        ViewHolder<KnowledgeCollectionView, KnowledgeCollectionController>(view, controller) {

        @dagger.Provides
        @CollectionScope
        fun providePresenter(): KnowledgeCollectionPresenter {
            // The presenter receives the module's view, so it works on the same inflated view that
            // buildRouter returns.
            return KnowledgeCollectionPresenter(view)
        }

        /**
         * Scoped, so the controller and presenter injected from one component share one MultiTypeAdapter
         * instance.
         */
        @dagger.Provides
        @CollectionScope
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @dagger.Provides
        @CollectionScope
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            // Re-exposes the constructor stream, so injected classes receive the exact Observable
            // that was passed to buildRouter.
            return lifecycleObservable
        }

        @dagger.Provides
        @CollectionScope
        fun provideUpdateObservable(): Observable<Triple<() -> Int, KnowledgeCollection, Any?>> {
            return updateObservable
        }
    }

    @dagger.Component(
        dependencies = [CollectionDependency::class],
        modules = [CollectionModule::class]
    )
    @CollectionScope
    interface CollectionComponent : ControllerConsumer<KnowledgeCollectionController>

    fun buildRouter(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, KnowledgeCollection, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): KnowledgeCollectionBuilder {
        val view = inflate2(parentViewGroup)
        /**
         * A new controller is made per item, and this same instance goes into both the module and
         * the returned builder.
         */
        val controller = KnowledgeCollectionController()
        val component =
            CollectionItemComponent.builder()
                .setSecondModule(
                    dependency
                ).setFirstModule(
                    CollectionModule(
                        view, controller, updateObservable, lifecycleObservable
                    )
                ).build()
        return KnowledgeCollectionBuilder(
            view,
            controller,
            component
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KnowledgeCollectionView {
        val view = inflater.inflate(
            R.layout.knowledge_collection_layout,
            parentViewGroup,
            false
        )
        // The view is inflated with attachToRoot set to false, so the caller adds it to the
        // parent. The cast throws ClassCastException if the layout root is not a
        // KnowledgeCollectionView.
        return view as KnowledgeCollectionView
    }

    @Retention(AnnotationRetention.BINARY)
    @javax.inject.Scope
    annotation class CollectionScope

}
