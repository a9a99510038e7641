package app.feedback.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feedback.item.ImageItem
import app.feedback.item.di.ImageItemBuilder.ImageItemDependency
import com.lorvodex.top.R
import com.lorvodex.top.feedback.FeedBackView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Builds the feedback screen: inflates the view, wires the Dagger component and returns its
 * router.
 */
class FeedBackBuilder(dependency: Dependencies) : ViewBuilder<FeedBackView, FeedBackRouter, Dependencies>(dependency) {

    interface Dependencies

    fun createRouter(
        parentViewGroup: ViewGroup,
        activity: HostActivity
    ): FeedBackRouter {
        val view: FeedBackView = inflate(parentViewGroup)
        val controller = Controller()
        // The module receives this view and controller, so the presenter and controller share one
        // view instance.
        val component: FeedBackComponent = DaggerFeedBackBuilder_FeedBackComponent.builder()
            .dependencies(dependency)
            .feedBackModule(FeedBackModule(view, controller, activity))
            .build()

        return FeedBackRouter(view, controller, component)
    }

    @Module
    class FeedBackModule(
        view: FeedBackView,
        controller: Controller,
        private val activity: HostActivity
    ) : ViewHolder<FeedBackView, Controller>(view, controller) {

        @Provides
        @FeedBackScope
        fun createPresenter(): FeedBackPresenter = FeedBackPresenter(view)

        @Provides
        @FeedBackScope
        fun getActivity(): HostActivity = activity

        @Provides
        @FeedBackScope
        fun createAdapter(): MultiTypeAdapter = MultiTypeAdapter()


        /**
         * Scoped to the component, so every image item and the controller get the same subject for
         * index and item pairs.
         */
        @Provides
        @FeedBackScope
        fun imageSubject(): PublishSubject<Pair<Int, ImageItem>> =
            PublishSubject.create<Pair<Int, ImageItem>>()
    }

    @Component(
        modules = [FeedBackModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * The component also satisfies the image item dependency, so the router can pass it straight
     * to the item factory.
     */
    @FeedBackScope
    interface FeedBackComponent : ControllerConsumer<Controller>, ImageItemDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class FeedBackScope

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FeedBackView {
        // Inflated with attachToRoot false so the caller decides when to add it to the parent.
        return inflater.inflate(
            R.layout.feed_back_layout,
            parentViewGroup, false
        ) as FeedBackView
    }
}
