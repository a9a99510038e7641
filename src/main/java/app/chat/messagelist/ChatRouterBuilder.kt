/*
 * Inflates one chat row view and wires a per-row Dagger graph around it. buildRouter inflates the
 * layout and creates a MsgItemController. It then builds DaggerMsgItemComponent from the outer
 * Dependency plus a Module holding the view, the controller and the two observables, and returns
 * all three in a ChatListHolder. Bindings marked ChatScope are created once per built component.
 */
package app.chat.messagelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.chatlist.di.ChatListBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.R
import com.telnono.message.im.entity.MsgChatEntity
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class ChatRouterBuilder(dependency: Dependency) :
    ViewBuilder<View, ChatListHolder, ChatRouterBuilder.Dependency>(dependency) {
    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): View {
        // attachToRoot is false, so the parent only supplies layout params and the row view is not
        // added to it here.
        return inflater.inflate(R.layout.message_activity_item_layout, parentViewGroup, false)
    }

    fun buildRouter(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, MsgChatEntity, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
    ): ChatListHolder {
        val view = inflate2(parentViewGroup)
        // The same controller instance is passed both to the Module and to the returned
        // ChatListHolder.
        val controller =
            MsgItemController()
        // Wire the item's Dagger graph from this builder's dependency and the item module
        val component = DaggerMsgItemComponent
            .builder()
            .module(dependency)
            .component(
                Module(
                    view,
                    controller,
                    updateObservable,
                    lifecycleObservable
                )
            )
            .build()
        return ChatListHolder(
            view,
            controller,
            component
        )
    }

    /**
     * Component lists this as a dependency, so these two methods are what Dagger can draw from the
     * outside into the row graph.
     */
    interface Dependency {
        fun parentComponent(): HostActivity
        fun entityStream(): PublishSubject<MsgChatEntity>
    }

    /**
     * Besides being a Dagger module, it extends ViewHolder, which receives the row view and
     * controller; providePresenter reads view from there.
     */
    @dagger.Module class Module(
        view: View,
        controller: MsgItemController,
        private val updateObservable: Observable<Triple<() -> Int, MsgChatEntity, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, MsgItemController>(view,controller) {
        /**
         * Because of ChatScope, each component builds at most one ChatListItemView, over this
         * module's own row view.
         */
        @Provides
        @ChatScope
        fun providePresenter(): ChatListItemView =
            ChatListItemView(
                view
            )

        /**
         * Returns the observable given to the constructor; both observable bindings are scoped to
         * the row's component.
         */
        @Provides @ChatScope
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent,Int>> {
            return lifecycleObservable
        }

        @Provides @ChatScope
        fun provideUpdateObservable(): Observable<Triple<() -> Int, MsgChatEntity, Any?>> {
            return updateObservable
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ChatScope


    @ChatScope
    @dagger.Component(dependencies = [Dependency::class],
        modules = [Module::class])
    /**
     * Also implements ChatListBuilder.ChatListDependency and ControllerConsumer for
     * MsgItemController, so this one graph can be used under both of those types.
     */
    interface Component : ControllerConsumer<MsgItemController>,
        ChatListBuilder.ChatListDependency
}
