/*
 * Builds one chat list row per MsgChatEntity on top of the DependencyItemController base.
 * createLinker builds the row's ChatListHolder through ChatRouterBuilder, and createViewHolder
 * wraps a holder together with the update and lifecycle subjects in a BindingHolder.
 */
package app.chat.messagelist

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.im.entity.MsgChatEntity
import io.reactivex.subjects.BehaviorSubject

class ChatBuilder(
    dependency: ChatRouterBuilder.Dependency,
    attachChild: (Linker2<*, *, *>) -> Unit,
    isAttached: (Linker2<*, *, *>) -> Boolean
) :
    DependencyItemController<
            MsgChatEntity,
            BindingHolder<MsgChatEntity, ChatListHolder>,
            ChatListHolder,
        ChatRouterBuilder.Dependency>(dependency, attachChild, isAttached) {
    /**
     * Does no work of its own: it packages the given holder and both subjects into a
     * BindingHolder. Each update is a Triple of an Int supplier, the entity and an optional extra
     * value.
     */
    override fun createViewHolder(
        linker: ChatListHolder,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, MsgChatEntity, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<MsgChatEntity, ChatListHolder> = BindingHolder(
        linker, updateDataPublishSubject, lifecycleChangePublishSubject
    )

    /**
     * A new ChatRouterBuilder is made from getDependency() on every call, so each row gets its own
     * view, controller and Dagger component. The subjects are handed on typed as plain
     * Observables, so the router side can read them but not emit into them.
     */
    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, MsgChatEntity, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): ChatListHolder = ChatRouterBuilder(getDependency()).buildRouter(
        parent,
        updateObservable = updateDataPublishSubject,
        lifecycleObservable = lifecycleChangePublishSubject,
    )
}
