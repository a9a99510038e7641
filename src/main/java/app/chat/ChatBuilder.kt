/*
 * Assembles the chat screen. buildRouter inflates the ChatView and creates a ChatInteractor. It
 * then builds a Dagger component from the parent dependency plus a ChatModule that wraps the view,
 * the interactor and the hosting activity, and hands all three to a ChatRouter. Every binding in
 * ChatModule carries ChatScope, so each component gives out one presenter, adapter, repo, user
 * info and one instance of each subject. The component also extends the dialog builders'
 * dependency interfaces, which lets the router pass it straight to those dialogs.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.confirm.dialog.ConfirmBuilder
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.dialog.operate.sheet.BottomSheetOperateBuilder
import app.dialog.operate.sheet.OperateItem
import app.message.chat.api.UserInfo
import app.message.di.chat.api.ChatRepo
import com.telnono.message.R
import com.telnono.message.im.ChatActivity
import com.telnono.message.im.ChatView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class ChatBuilder(dependency: ChatParentComponent): ViewBuilder<ChatView, ChatRouter, ChatBuilder.ChatParentComponent>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ChatView =
        inflater.inflate(R.layout.message_chat_layout, parentViewGroup, false) as ChatView

    /**
     * The same view and interactor instances go into both the module and the router, so the
     * injected objects and the router work on one screen.
     */
    fun buildRouter(parentViewGroup: ViewGroup, activity: ChatActivity): ChatRouter {
        val view = inflate2(parentViewGroup)
        val interactor = ChatInteractor()
        val component = app.chat.ChatComponent.builder()
            .adapterModule(dependency)
            .chatModule(ChatModule(view,interactor, activity))
            .build()
        return ChatRouter(view, interactor, component)
    }

    interface ChatParentComponent

    @Module
    class ChatModule(view: ChatView, controller: ChatInteractor, private val activity: HostActivity): ViewHolder<ChatView, ChatInteractor>(view, controller) {

        @ChatScope
        @Provides
        fun providePresenter(): ChatPresenter = ChatPresenter(view)

        @ChatScope
        @Provides
        fun getActivity(): HostActivity = activity

        /**
         * provideUserInfo is called here as a plain method rather than injected, so chatUserId is
         * read straight from the intent extra and not from the scoped UserInfo binding.
         */
        @ChatScope
        @Provides
        fun provideRepo(): ChatRepo = ChatRepo().apply { chatUserId = provideUserInfo().userId }

        @ChatScope
        @Provides
        fun provideState(): MultiTypeAdapter = MultiTypeAdapter()

        /**
         * A missing extra falls back to an empty string, so an intent without "userName" yields a
         * UserInfo whose name is empty.
         */
        @ChatScope
        @Provides
        fun provideUserInfo(): UserInfo = UserInfo(activity.intent.getStringExtra("userId")?:"", activity.intent.getStringExtra("userName")?:"")

        @ChatScope
        @Provides
        fun provideConfirmSubject(): PublishSubject<ConfirmDialogData> = PublishSubject.create()

        @ChatScope
        @Provides
        fun provideListSubject(): PublishSubject<OperateItem> = PublishSubject.create()

    }

    @ChatScope
    @Component(dependencies = [ChatParentComponent::class], modules = [ChatModule::class])
    interface ChatComponent : ControllerConsumer<ChatInteractor>,
        BottomSheetOperateBuilder.OperateDependencies, ConfirmBuilder.ParentComponent

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ChatScope
}
