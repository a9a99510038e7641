/*
 * Builds one mention notification row for a list: its view, its controller and a Dagger component
 * that injects them. buildHolder inflates the row, creates a new controller, builds a component
 * from the parent dependency plus a per-row module, and returns all three as a ListNodeRouter. The
 * module carries the row's view, its controller, the item update stream and the lifecycle stream,
 * and provides them inside MentionItemScope. Each call builds a separate component, so scoped
 * objects belong to one row only.
 */
package app.message.interact.at

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.core.controller.ControllerConsumer
import app.entities2.NotificationItem
import com.drakeet.multitype.MultiTypeAdapter
import app.message.notice.NotificationPresenter
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.R
import io.reactivex.Observable
import javax.inject.Scope
import dagger.Component
import dagger.Module
import dagger.Provides

class MentionItemBuilder constructor(dependency: MentionItemDependency) :
    ViewBuilder<View, ListNodeRouter, MentionItemBuilder.MentionItemDependency>(dependency) {

    /**
     * attachToRoot is false, so the parent only supplies layout params and the list adds the row
     * itself.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        return inflater.inflate(R.layout.message_msg_at_item_layout, parentViewGroup, false)
    }

    fun buildHolder(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): ListNodeRouter {
        val view = inflate2(parentViewGroup)
        // Each holder gets its own controller, so row state is never shared between rows.
        val controller = MentionItemController()
        val component = MsgAtItemComponent.builder()
            .setActivityModule(dependency)
            .setAtModule(MentionItemModule(view, controller, updateObservable, lifecycleObservable))
            .build()
        return ListNodeRouter(view, controller, component)
    }

    @MentionItemScope
    @Component(
        dependencies = [MentionItemDependency::class],
        modules = [MentionItemModule::class]
    )
    interface MentionItemComponent :
        ControllerConsumer<MentionItemController>

    @Module
    class MentionItemModule constructor(
        view: View,
        controller: MentionItemController,
        private val updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) :
        ViewHolder<View, MentionItemController>(
            view,
            controller
        ) {
        /**
         * Scoped: within one row's component, every request returns the same presenter built on
         * that row's view.
         */
        @Provides
        @MentionItemScope
        fun provideController() = MentionItemPresenter(view)

        /**
         * Scoped providers hand the caller's streams to row-level consumers unchanged.
         */
        @Provides
        @MentionItemScope
        fun getUpdateObservable() = updateObservable

        @Provides
        @MentionItemScope
        fun getLifecycleObservable() = lifecycleObservable
    }

    /**
     * Parent-side contract the component declares as a dependency: these getters expose the
     * activity, the notification data source and the shared adapter to row bindings.
     */
    interface MentionItemDependency {
        fun getActivity(): HostActivity
        fun getDataSource(): NotificationPresenter
        fun getAdapter(): MultiTypeAdapter
    }

    /**
     * Ties scoped providers to a single component instance, which buildHolder creates once per
     * row.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class MentionItemScope
}
