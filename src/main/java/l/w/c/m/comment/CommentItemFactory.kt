/*
 * Builds one comment notification row: it inflates the item layout, pairs it with a new
 * controller, and builds a scoped Dagger graph whose module supplies the view holder and the row's
 * update and lifecycle streams to whatever the controller injects. buildRouter is the entry point,
 * and the router it returns keeps the view, controller and component together. Services from the
 * enclosing screen come in through the dependency interface and are passed to the component
 * builder.
 */
package l.w.c.m.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.NotificationItem
import app.message.notice.NotificationPresenter
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class CommentItemFactory(dependency: CommentItemFactory.CommentItemDependency)
    : ViewBuilder<View, MemberNodeRouter, CommentItemFactory.CommentItemDependency>(dependency) {

    /**
     * The router gets the same itemView and controller that the module received, so the view
     * holder the component provides wraps exactly the view this call inflated.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
    ): MemberNodeRouter {
        val itemView = inflate2(parentViewGroup)
        val controller = CommentItemController()
        val component = CommentComponent.newBuilder()
            .dependency(dependency)
            .module(CommentItemModule(itemView, controller, updateObservable, lifecycleObservable))
            .build()
        return MemberNodeRouter(itemView, controller, component)
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller stays
     * responsible for adding the view.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        return inflater.inflate(R.layout.message_msg_comment_item_layout, parentViewGroup, false)
    }

    @CommentItemScope
    @Component(
        dependencies = [CommentItemDependency::class],
        modules = [CommentItemModule::class]
    )
    /**
     * Declared with the row scope and the dependency interface, so one graph exists per built row
     * and it can reach the parent's services.
     */
    interface CommentItemComponent : ControllerConsumer<CommentItemController>

    @Module
    class CommentItemModule(
        view: View, controller: CommentItemController,
        private val updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
    ) : ViewHolder<View, CommentItemController>(view, controller) {

        /**
         * Scoped, so within one component every injection point shares a single view holder around
         * the module's view.
         */
        @Provides
        @CommentItemScope
        fun provideViewHolder(): CommentItemViewHolder {
            return CommentItemViewHolder(view)
        }

        /**
         * Hands on the lifecycle stream given to buildRouter unchanged; each pair carries a
         * LifecycleEvent and an Int.
         */
        @CommentItemScope
        @Provides
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> =
            lifecycleObservable

        /**
         * Hands on the update stream given to buildRouter unchanged; each triple carries a lambda
         * returning an Int, the item and an optional extra value.
         */
        @CommentItemScope
        @Provides
        fun provideUpdateObservable(): Observable<Triple<() -> Int, NotificationItem, Any?>> =
            updateObservable
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CommentItemScope

    /**
     * Contract the parent must implement; the component exposes these three objects for injection
     * into the row's controller.
     */
    interface CommentItemDependency {
        fun getDataSource(): NotificationPresenter
        fun getAppInfo(): HostActivity
        fun getRouter(): MultiTypeAdapter
    }

}
