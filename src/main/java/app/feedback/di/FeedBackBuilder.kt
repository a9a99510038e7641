/*
 * Assembles the feedback screen. createRouter inflates the FeedBackView, creates a
 * FeedBackController, and builds the Dagger component from the parent's ActivityModule plus a
 * FeedBackModule2 that wraps the view, controller and host activity. Each provider is
 * FeedBackScope, so one component hands the same presenter, adapter and subject instance to all
 * its consumers. The router gets the view, controller and component together.
 */
package app.feedback.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feedback.di.model.ImageItem
import app.feedback.item.di.ImageItemBuilder.ImageItemDependency
import com.lorvodex.top.R
import com.lorvodex.top.feedback.FeedBackView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class FeedBackBuilder(dependency: ActivityModule) : ViewBuilder<FeedBackView, FeedBackRouter, FeedBackBuilder.ActivityModule>(dependency) {

    interface ActivityModule

    fun createRouter(
        parentViewGroup: ViewGroup,
        activity: HostActivity
    ): FeedBackRouter {
        val view: FeedBackView = inflate2(parentViewGroup)
        val controller = FeedBackController()
        // FeedBackComponent is the Dagger-generated Component. Both activityModule and
        // feedBackModule2 must be set before build(), or build() throws.
        val component: Component = app.feedback.di.FeedBackComponent.builder()
            .activityModule(dependency)
            .feedBackModule2(FeedBackModule2(view, controller, activity))
            .build()

        return FeedBackRouter(view, controller, component)
    }

    @Module
    class FeedBackModule2(
        view: FeedBackView,
        controller: FeedBackController,
        private val activity: HostActivity
    ) : ViewHolder<FeedBackView, FeedBackController>(view, controller) {

        @Provides
        @FeedBackScope
        fun presenter(): FeedBackPresenter = FeedBackPresenter(view)

        @Provides
        @FeedBackScope
        fun activity(): HostActivity = activity

        @Provides
        @FeedBackScope
        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()


        @Provides
        @FeedBackScope
        fun imageClickSubject(): PublishSubject<Pair<Int, ImageItem>> =
            PublishSubject.create<Pair<Int, ImageItem>>()
    }

    @dagger.Component(
        modules = [FeedBackModule2::class],
        dependencies = [ActivityModule::class]
    )
    @FeedBackScope
    interface Component : ControllerConsumer<FeedBackController>, ImageItemDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class FeedBackScope

    /**
     * attachToRoot is false, so the parent only supplies layout params. The cast fails at runtime
     * if the layout root is not a FeedBackView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FeedBackView {
        return inflater.inflate(
            R.layout.feed_back_layout,
            parentViewGroup, false
        ) as FeedBackView
    }
}
