/*
 * Builds the per-row pieces that show one User2 in a user search result list backed by a
 * MultiTypeAdapter. createLinker turns a parent ViewGroup into a UserFollowView through
 * SearchUserItemHolder, using the shared dependencies. createViewHolder wraps that linker in a
 * BindingHolder. Both methods receive the same two BehaviorSubjects: one carries data updates as
 * an Int supplier, the User2 and an extra value, and the other carries lifecycle events paired
 * with an Int.
 */
package app.search.result.user.item

import android.view.ViewGroup
import app.core.controller.Linker2
import app.entities2.User2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.drakeet.multitype.MultiTypeAdapter

class UserFollowRouter(
        dependency: SearchUserItemHolder.SearchUserItemDependencies,
        attachChild: (Linker2<*, *, *>) -> Unit,
        isAttached: (Linker2<*, *, *>) -> Boolean,
        adapter: MultiTypeAdapter) :
        DependencyItemController<User2, BindingHolder<User2, UserFollowView>, UserFollowView, SearchUserItemHolder.SearchUserItemDependencies>(
                dependency,
                attachChild,
                isAttached) {

    override fun createViewHolder(linker: UserFollowView,
                                  updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, User2, Any?>>,
                                  lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>): BindingHolder<User2, UserFollowView> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }

    override fun createLinker(parent: ViewGroup,
                              updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, User2, Any?>>,
                              lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>): UserFollowView {
        // A new SearchUserItemHolder is made from getDependency() on every call, so rows share no
        // holder instance.
        return SearchUserItemHolder(getDependency()).create(parent, updateDataPublishSubject, lifecycleChangePublishSubject, adapter)
    }
}
