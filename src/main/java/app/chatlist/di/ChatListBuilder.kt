/*
 * Builds the chat list screen. It inflates the view, creates the controller, and wires a Dagger
 * component from the host dependency and from a module that holds that view and controller. build
 * is the entry point and returns a ChatListRouter carrying all three, so the router can later hand
 * the component to child builders. Each provider in the module is scoped to ChatListScope, so one
 * component yields a single presenter, entity subject, adapter and view model.
 */
package app.chatlist.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feed.di.cache.FootRouter
import app.chat.messagelist.ChatRouterBuilder
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.message.R
import com.telnono.message.im.chatlist.ChatListView
import com.telnono.message.im.entity.MsgChatEntity
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class ChatListBuilder(dependency: ChatListDependency) :
    ViewBuilder<ChatListView, ChatListRouter, ChatListBuilder.ChatListDependency>(dependency) {

    interface ChatListDependency {
        val host: HostActivity
    }

    @ChatListScope
    @Component(
        dependencies = [ChatListDependency::class],
        modules = [ChatListModule::class]
    )
    /**
     * The component extends the child builders' dependency interfaces so that this same component
     * can be passed to the chat, footer and empty-state builders.
     */
    interface ChatListComponent : ControllerConsumer<ChatListController>, ChatRouterBuilder.Dependency,
        FootRouter.FootDependency, EmptyRouterBuilder.EmptyDependency {

    }

    /**
     * attachToRoot is false, so the caller decides where the view is added; the cast requires the
     * layout root to be a ChatListView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ChatListView =
        inflater.inflate(R.layout.messag_activity_msg_list, parentViewGroup, false) as ChatListView

    fun build(parentViewGroup: ViewGroup): ChatListRouter {
        val view = inflate2(parentViewGroup)
        val builder = ChatListController()

        // The external dependency and the module holding this view and controller must both be
        // supplied before build() creates the scoped component.
        val component = DaggerChatListComponent.builder()
            .module(dependency)
            .component(ChatListModule(view, builder)).build()

        return ChatListRouter(view, builder, component)
    }

    @Module
    class ChatListModule(
        view: ChatListView,
        controller: ChatListController
    ) : ViewHolder<ChatListView, ChatListController>(view, controller) {
        @Provides
        @ChatListScope
        fun providePresenter(): ChatListPresenter = ChatListPresenter(view)

        @Provides
        @ChatListScope
        fun provideEntitySubject(): PublishSubject<MsgChatEntity> = PublishSubject.create()

        @ChatListScope
        @Provides
        fun provideAdapterPool(): MultiTypeAdapter =
            MultiTypeAdapter()

        @Provides
        @ChatListScope
        fun provideViewModel(): ChatListViewModel = ChatListViewModel()
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ChatListScope
}
