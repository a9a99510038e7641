/*
 * Assembles the interact-messages screen by inflating an InteractMsgView, creating an
 * InteractMsgController, and building a Dagger component from the parent dependency plus an
 * InteractMsgModule. It returns a router that holds all three. The component also extends the item
 * builders' dependency interfaces (mention, like, follow, comment, empty, foot, desc), so it can
 * be passed as their dependency. Bindings are scoped to InteractMsgScope, so one component yields
 * one presenter, adapter and NotificationPresenter.
 */
package app.message.interact

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import message.follow.ui.FollowItemBuilder.FollowItemDependency
import l.w.c.m.comment.CommentItemFactory.CommentItemDependency
import app.message.like.di.LikeMessageBuilder.LikeMessageDependency
import app.message.interact.at.MentionItemBuilder.MentionItemDependency
import app.message.notice.NotificationPresenter
import app.like.view.DescItemBuilder.DescItemDependency
import app.ui.dagger.variantB.EmptyRouterBuilder.EmptyDependency
import app.feed.di.cache.FootRouter.FootDependency
import com.telnono.message.R
import com.telnono.message.interact.InteractMsgView

class InteractMsgBuilder(dependency: Dependency) : ViewBuilder<InteractMsgView, InteractMsgRouter,
        InteractMsgBuilder.Dependency>(dependency) {
    /**
     * Empty, so the parent needs to supply nothing.
     */
    interface Dependency {

    }

    @InteractMsgScope
    @dagger.Component(modules = [InteractMsgModule::class], dependencies = [Dependency::class])
    interface InteractMsgComponent : ControllerConsumer<InteractMsgController>, MentionItemDependency,
            LikeMessageDependency, FollowItemDependency,
            CommentItemDependency, EmptyDependency, FootDependency, DescItemDependency {

    }

    fun buildInteractMsg(parentViewGroup: ViewGroup, activity: HostActivity): InteractMsgRouter {
        val view = inflate2(parentViewGroup)
        // The view and controller are created before the component because the module's
        // constructor takes both.
        val interactMsgController = InteractMsgController()
        val component = app.message.interact.InteractMsgComponent.builder()
                .setActivityModule(dependency)
                .setPresenterModule(InteractMsgModule(view, interactMsgController, activity))
                .build()

        // The router receives the same view and controller instances that the module holds.
        return InteractMsgRouter(view, interactMsgController, component)
    }

    @dagger.Module
    class InteractMsgModule(view: InteractMsgView,
                            controller: InteractMsgController,
                            private val activity: HostActivity) : ViewHolder<InteractMsgView, InteractMsgController>(view, controller) {
        /**
         * The presenter is built on the module's view, the same instance the router gets.
         */
        @dagger.Provides
        @InteractMsgScope
        fun provideController() = InteractPresenter(view)

        @dagger.Provides
        @InteractMsgScope
        fun provideActivity() = activity

        /**
         * Scoping makes every injection within one component share this adapter.
         */
        @dagger.Provides
        @InteractMsgScope
        fun provideAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        @dagger.Provides
        @InteractMsgScope
        fun provideRepository() = NotificationPresenter()
    }

    /**
     * The cast throws if the layout's root is not an InteractMsgView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) = inflater.inflate(R.layout.message_interact_msg_activity_layout, parentViewGroup, false) as InteractMsgView

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class InteractMsgScope
}
