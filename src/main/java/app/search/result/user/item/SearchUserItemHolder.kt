/*
 * Builds a user row. createView inflates the row layout, and create pairs the view with a fresh
 * SearchUserItemController inside a Dagger component. The module hands the component the row's
 * update and lifecycle streams and the adapter. The parent's SearchUserItemDependencies supply the
 * activity, presenter, result type and follow stream that the controller injects.
 */
package app.search.result.user.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.User2
import app.entities2.event.SearchResultType
import app.recyclerview.inject.LifecycleEvent
import app.search.inject.event.FollowUserEvent
import app.search.result.user.UserSearchPresenter
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.search.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Builds one user row of the search results: its view, controller and component.
 */
class SearchUserItemHolder(dependency: SearchUserItemDependencies) :
    ViewBuilder<View, UserFollowView, SearchUserItemHolder.SearchUserItemDependencies>(dependency) {

    /**
     * Inflated without attaching to the parent.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View =
        inflater.inflate(R.layout.search_result_user_item, parentViewGroup, false)

    /**
     * Each call makes a new view, controller and component, so rows share only what the
     * dependencies and the passed adapter provide.
     */
    fun create(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, User2, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
        adapter: MultiTypeAdapter
    ): UserFollowView {
        val view = inflate2(parentViewGroup)
        val controller = SearchUserItemController()
        val component = DaggerSearchUserItemComponent.builder()
            .setDependencies(dependency)
            .setModule(SearchUserItemModule(view, controller, updateObservable, lifecycleObservable, adapter))
            .build()
        return UserFollowView(view, controller, component)
    }

    /**
     * What the parent must provide; these back the controller's injected activity, repo, result
     * type and follow stream.
     */
    interface SearchUserItemDependencies {
        fun activity(): HostActivity
        fun repo(): UserSearchPresenter
        fun searchResultType(): SearchResultType
        fun followUserObserver(): PublishSubject<FollowUserEvent>
    }

    interface SearchUserItemComponent : ControllerConsumer<SearchUserItemController>

    /**
     * Per-row bindings: the view and controller go to ViewHolder, and the rest are exposed through
     * the provider methods below.
     */
    class SearchUserItemModule(
        view: View,
        controller: SearchUserItemController,
        private val updateObservable: Observable<Triple<() -> Int, User2, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
        private val adapter: MultiTypeAdapter
    ) : ViewHolder<View, SearchUserItemController>(view, controller) {
        /**
         * Wraps the inflated view as the row's holder type.
         */
        fun itemData(): UserFollowViewHolder = UserFollowViewHolder(view)
        fun events(): Observable<Triple<() -> Int, User2, Any?>> = updateObservable
        fun counts(): Observable<Pair<LifecycleEvent, Int>> = lifecycleObservable
        fun adapter(): MultiTypeAdapter = adapter
    }
}
