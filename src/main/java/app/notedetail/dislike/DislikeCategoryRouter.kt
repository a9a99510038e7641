/*
 * Builds one dislike row by inflating the row layout, creating a DislikeController and building a
 * Dagger component around both, then bundling all three in a DislikeItemHolder. The module wraps
 * the view as DislikeItemView and re-provides the update and lifecycle streams so objects inside
 * the component can subscribe to them. The click subject comes from the outer dependency.
 */
package app.notedetail.dislike

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.telnono.notedetail.R
import com.lorvodex.top.entities.DislikeCategoryItem
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class DislikeCategoryRouter(dependency: DislikeCategoryDependency) :
        ViewBuilder<View, DislikeItemHolder, DislikeCategoryRouter.DislikeCategoryDependency>(dependency) {

    /**
     * Each call creates its own view, controller and component, so rows share nothing but what the
     * dependency supplies.
     */
    fun create(parentViewGroup: ViewGroup, updateObservable: Observable<Triple<() -> Int, DislikeCategoryItem, Any?>>, lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): DislikeItemHolder {
        val view = inflate2(parentViewGroup)
        val controller = DislikeController()
        val component = DislikeItemComponentImpl
                .builder()
                .setDependencies(dependency)
                .setModule(DislikeCategoryModule(view, controller, updateObservable, lifecycleObservable))
                .build()

        return DislikeItemHolder(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Passing false leaves the view unattached: the caller adds it later, while
        // parentViewGroup still supplies layout params.
        return inflater.inflate(R.layout.dislike_item_layout, parentViewGroup, false)
    }

    @Module
    class DislikeCategoryModule(view: View,
                                controller: DislikeController,
                                private val updateObservable: Observable<Triple<() -> Int, DislikeCategoryItem, Any?>>,
                                private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>) : ViewHolder<View, DislikeController>(view, controller) {

        /**
         * The scope makes each component create a single DislikeItemView and reuse it for every
         * consumer.
         */
        @DislikeCategoryScope
        @Provides
        fun getPresenter(): DislikeItemView {
            return DislikeItemView(view)
        }

        @DislikeCategoryScope
        @Provides
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @DislikeCategoryScope
        @Provides
        fun getUpdateObservable(): Observable<Triple<() -> Int, DislikeCategoryItem, Any?>> {
            return updateObservable
        }
    }

    @DislikeCategoryScope
    @Component(dependencies = [DislikeCategoryDependency::class], modules = [DislikeCategoryModule::class])
    interface DislikeCategoryComponent : ControllerConsumer<DislikeController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class DislikeCategoryScope


    /**
     * This is the component's only outside requirement, wired in through the dependencies entry of
     * DislikeCategoryComponent.
     */
    interface DislikeCategoryDependency {
        fun getClickEvents(): io.reactivex.subjects.PublishSubject<Int>
    }
}
