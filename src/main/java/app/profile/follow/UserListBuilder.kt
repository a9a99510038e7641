/*
 * Builds the follow-user list screen by inflating a UserListView, pairing it with a new
 * FollowListController, and wiring a Dagger component whose module provides that view's presenter,
 * the host activity, a list adapter and a user store. buildRouter runs the steps in order, then
 * wraps view, controller and component in a UserListLinker. The scoped providers give one instance
 * each per component.
 */
package app.profile.follow

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.profile.follow2.FollowItemBuilder
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.follow.UserListView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class UserListBuilder(dependency: ParentDependency) :
    ViewBuilder<UserListView, UserListLinker, UserListBuilder.ParentDependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): UserListLinker {


        val view = inflate2(parentViewGroup)

        val controller = FollowListController()

        val module = UserListModule(view, controller, activity)
        // The same module object is passed both as the component's dependency and as its module,
        // so everything provided comes from the view, controller and activity given above.
        val component = app.profile.follow.UserListComponent.builder()
            .setDependencies(module)
            .setModule(module)
            .build()


        return UserListLinker(view, controller, component)
    }
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): UserListView {
        // attachToRoot is false, so the parent supplies layout params but the view is not added;
        // the cast throws if the layout root is not a UserListView.
        return inflater.inflate(R.layout.user_list_layout, parentViewGroup, false) as UserListView
    }

    interface ParentDependency

    /**
     * What the list's component takes from its module.
     */
    interface UserListDependencies {
        fun presenter(): FollowListView
        fun activity(): HostActivity
        fun adapter(): MultiTypeAdapter
        fun userRepo(): UserListStore
    }


    @UserListScope
    @Component(dependencies = [ParentDependency::class], modules = [UserListModule::class])
    interface UserListComponent : ControllerConsumer<FollowListController>, FollowItemBuilder.FollowItemDependency {

    }


    @Module
    class UserListModule(
        view: UserListView, controller: FollowListController, private val activity: HostActivity
                        ) : ViewHolder<UserListView, FollowListController>(view, controller), UserListDependencies {

        @UserListScope
        @Provides
        override fun presenter(): FollowListView = FollowListView(view)
        @UserListScope
        @Provides
        override fun activity(): HostActivity = activity

        @UserListScope
        @Provides
        override fun adapter(): MultiTypeAdapter = adapter
        private val adapter = MultiTypeAdapter()

        @UserListScope
        @Provides
        override fun userRepo(): UserListStore = UserListStore()

    }

    /**
     * BINARY retention keeps the annotation in class files but hides it from runtime reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class UserListScope

}
