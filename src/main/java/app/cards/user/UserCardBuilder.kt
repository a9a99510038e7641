/*
 * Adapts single user cards to a list item controller: for each item it builds a
 * SingleUserCardRouter from the common dependency and wraps it in a BindingHolder. The attach
 * callbacks are passed unchanged to DependencyItemController.
 */
package app.cards.user

import android.view.ViewGroup
import app.core.controller.Linker2
import app.entities2.User2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.subjects.PublishSubject

class UserCardBuilder(
    dependency: SingleUserCardBuilder.SingleUserCardDependency,
    attachChild: (Linker2<*, *, *>) -> Unit,
    isAttached: (Linker2<*, *, *>) -> Boolean
) : DependencyItemController<User2, BindingHolder<User2, SingleUserCardRouter>, SingleUserCardRouter, SingleUserCardBuilder.SingleUserCardDependency>(
    dependency,
    attachChild,
    isAttached
) {

    /**
     * The holder keeps the router and the same subject types that createLinker feeds into the
     * card's module.
     */
    override fun createViewHolder(
        linker: SingleUserCardRouter,
        updateDataPublishSubject: PublishSubject<Triple<() -> Int, User2, Any?>>,
        lifecycleChangePublishSubject: PublishSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<User2, SingleUserCardRouter> {
        return BindingHolder<User2, SingleUserCardRouter>(
            linker,
            updateDataPublishSubject,
            lifecycleChangePublishSubject
        )
    }

    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: PublishSubject<Triple<() -> Int, User2, Any?>>,
        lifecycleChangePublishSubject: PublishSubject<Pair<LifecycleEvent, Int>>
    ): SingleUserCardRouter {
        // A new SingleUserCardBuilder per call gives every linker its own Dagger component, while
        // the dependency and its event subjects stay common to all of them.
        return SingleUserCardBuilder(dependency)
            .build(
                parent,
                updateDataPublishSubject,
                lifecycleChangePublishSubject
            )
    }



}
