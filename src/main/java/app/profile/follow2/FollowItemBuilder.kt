/*
 * Builds one row of a follow list by inflating the user item layout, creating a UserItemController
 * and assembling a component for them. The component's parent is the caller's
 * FollowItemDependency, which gives the row the shared user list store, host activity and adapter.
 * Its FollowItemModule supplies the row's own view holder, update stream and lifecycle stream. The
 * view, controller and component come back together in a FollowItemLinker.
 */
package app.profile.follow2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.User2
import app.profile.follow.UserListStore
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.profile.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity

class FollowItemBuilder(dependency: FollowItemDependency) : ViewBuilder<View, FollowItemLinker, FollowItemBuilder.FollowItemDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters without adding the view to it.
        return inflater.inflate(R.layout.profile_follows_user_item_layout, parentViewGroup, false)
    }

    fun buildFollowItem(parentViewGroup: ViewGroup,
                        updateObservable: Observable<Triple<() -> Int, User2, Any?>>,
                        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): FollowItemLinker {
        // The view is created before the controller and module, because the module needs it to
        // wrap it in a FollowItemViewHolder.
        val view = inflate2(parentViewGroup)
        val controller = UserItemController()
        // Each call builds a separate component, so every row has its own module instances and
        // observables and shares only what the dependency exposes.
        val component = UserItemComponent.builder()
                .setParent(dependency)
                .setDependencies(FollowItemModule(view, controller, updateObservable, lifecycleObservable))
                .build()
        return FollowItemLinker(view, controller, component)
    }

    @FollowItemScope
    @Component(dependencies = [FollowItemDependency::class],
            modules = [FollowItemModule::class])
    interface FollowItemComponent : ControllerConsumer<UserItemController> {

    }

    /**
     * Whoever builds the rows implements this interface to pass in the screen-level objects.
     */
    interface FollowItemDependency {
        fun getFollowRepository(): UserListStore
        fun getActivity(): HostActivity
        fun getAdapter(): MultiTypeAdapter
    }

    @Module
    class FollowItemModule(view: View,
                           controller: UserItemController,
                           private val updateObservable: Observable<Triple<() -> Int, User2, Any?>>,
                           private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>) :
            ViewHolder<View, UserItemController>(view, controller) {

        @Provides
        @FollowItemScope
        fun createViewHolder() = FollowItemViewHolder(view)

        @Provides
        @FollowItemScope
        fun getUpdateObservable() = updateObservable

        @Provides
        @FollowItemScope
        fun getLifecycleObservable() = lifecycleObservable
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class FollowItemScope
}
