/*
 * Builds one share row. It inflates the row layout, creates its interactor, and assembles a scoped
 * component. That component combines the outer dependency with a module carrying the view, the
 * interactor and the row's update and lifecycle streams. The returned router holds view,
 * interactor and component together. Within the scope, the presenter and both streams are provided
 * once per component, so everything injected from one row's component shares the same instances.
 */
package app.notedetail.share.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ShareEntry
import app.recyclerview.inject.LifecycleEvent
import com.telnono.notedetail.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Scope
import app.notedetail.share.dialog.ShareItemViewHolder as ShareItemHolder
import io.reactivex.subjects.PublishSubject

class ShareDialogViewBuilder(dependency: ShareDialogDependency) : ViewBuilder<View, ShareDialogRouter, ShareDialogViewBuilder.ShareDialogDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // attachToRoot is false, so the caller attaches the row; the parent only supplies layout
        // parameters.
        return inflater.inflate(R.layout.share_dialog_item_layout, parentViewGroup, false)
    }

    fun buildRouter(parentViewGroup: ViewGroup, updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>, lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): ShareDialogRouter {
        val view = inflate2(parentViewGroup)
        val controller = ShareDialogInteractor()
        // The component takes the outer dependency for shared objects and a module built from this
        // row's own view, interactor and streams.
        val component = ShareOperateComponent
            .builder()
            .setComponentModule(dependency)
            .setOperateModule(ShareDialogRouterBuilder(view, controller, updateObservable, lifecycleObservable))
            .build()
        return ShareDialogRouter(view, controller, component)
    }

    // Supplies the item's presenter and the update/lifecycle streams to the component
    @Module
    class ShareDialogRouterBuilder(view: View, controller: ShareDialogInteractor, private val updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>, private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>) : ViewHolder<View, ShareDialogInteractor>(view, controller) {

        /**
         * Scoped, so each injection within one row's component receives the same holder wrapping
         * this row's view.
         */
        @ShareOperateScope @Provides
        fun providePresenter(): ShareItemHolder {
            return ShareItemHolder(view)
        }

        @ShareOperateScope @Provides
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return this.lifecycleObservable
        }

        @ShareOperateScope @Provides
        fun getUpdateObservable(): Observable<Triple<() -> Int, ShareEntry, Any?>> {
            return this.updateObservable
        }

    }

    @ShareOperateScope
    @Component(modules = [ShareDialogRouterBuilder::class], dependencies = [ShareDialogViewBuilder.ShareDialogDependency::class])
    interface ShareDialogComponent : ControllerConsumer<ShareDialogInteractor>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ShareOperateScope

    /**
     * Outer dependency shared by every row built from this dependency; it exposes the
     * PublishSubject that row taps are meant to reach.
     */
    interface ShareDialogDependency {
        fun getItemClickSubject(): PublishSubject<ShareEntry>
    }

}
