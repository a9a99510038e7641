/*
 * Builds the view holder for a like notification row. It inflates the row layout and creates a
 * LikeMessageController. It then assembles a component from the outer dependency plus a module
 * that wraps the view, the controller, and the row's update and lifecycle streams. The module
 * exposes to that component a presenter built on the view, and it also exposes both streams, each
 * under LikeMessageScope.
 */
package app.message.like.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.NotificationItem
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope

class LikeMessageBuilder(dependency: LikeMessageBuilder.LikeMessageDependency) :
    ViewBuilder<View, LikeMessageHolder, LikeMessageBuilder.LikeMessageDependency>(dependency) {

    /**
     * Passing false for attachToRoot returns the inflated row unattached, so the caller adds it to
     * the parent; the parent is still used to resolve layout params.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        return inflater.inflate(R.layout.message_msg_like_item_layout, parentViewGroup, false)
    }

    fun createHolder(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): LikeMessageHolder {
        val view = inflate2(parentViewGroup)
        // The same controller instance goes to both the holder and the module, so both refer to
        // one controller.
        val likeMessageController = LikeMessageController()
        return LikeMessageHolder(
            view, likeMessageController,
            MsgLikeComponent
                .builder()
                .dependencies(dependency)
                .module(LikeMessageModule(view, likeMessageController, updateObservable, lifecycleObservable))
                .build()
        )
    }

    @Component(
        dependencies = [LikeMessageDependency::class],
        modules = [LikeMessageModule::class]
    )
    @LikeMessageScope
    interface LikeMessageComponent : ControllerConsumer<LikeMessageController>

    @Module
    class LikeMessageModule

        (view: View, controller: LikeMessageController,
         private val updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
         private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, LikeMessageController>(view, controller) {
        @Provides
        @LikeMessageScope
        fun providePresenter(): LikeMessagePresenter {
            // view here is the property inherited from ViewHolder, because the constructor
            // parameter view is not declared as a property.
            return LikeMessagePresenter(view)
        }

        @Provides
        @LikeMessageScope
        fun lifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @LikeMessageScope
        fun provideUpdateObservable(): Observable<Triple<() -> Int, NotificationItem, Any?>> {
            return updateObservable
        }
    }

    /**
     * The component lists this as a dependency, so getAppComponent is available to its graph.
     */
    interface LikeMessageDependency {
        fun getAppComponent(): HostActivity
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class LikeMessageScope
}
