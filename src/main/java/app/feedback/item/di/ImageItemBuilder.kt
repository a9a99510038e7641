/*
 * Builds one image list item and returns it as an ImageItemHolder. buildItem gets its view from
 * inflate2 and makes a new ImageItemController. It then builds a component from the shared
 * ImageItemDependency and an ImageItemModule that carries the view, the controller and the item's
 * update and lifecycle streams. That component, the view and the controller go into the holder.
 * createView makes the view, a fixed square SimpleDraweeView.
 */
package app.feedback.item.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feedback.di.model.ImageItem
import app.recyclerview.inject.LifecycleEvent
import com.facebook.drawee.view.SimpleDraweeView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class ImageItemBuilder(dependency: ImageItemDependency) : ViewBuilder<View, ImageItemHolder, ImageItemBuilder.ImageItemDependency>(dependency) {

    /**
     * Joins what ImageItemDependency provides with the bindings of ImageItemModule, all under
     * ImageItemScope.
     */
    @Component(dependencies = [ImageItemDependency::class], modules = [ImageItemModule::class])
    @ImageItemScope
    interface ImageItemComponent : ControllerConsumer<ImageItemController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ImageItemScope

    /**
     * The module is also a ViewHolder over the same view and controller, so it can hand that view
     * to the presenter it provides.
     */
    @Module
    class ImageItemModule(view: View,
                          controller: ImageItemController, private val updateObservable: Observable<Triple<() -> Int, ImageItem, Any?>>,
                          private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>) : ViewHolder<View, ImageItemController>(view, controller) {
        /**
         * This binding is scoped, so one component makes at most one BannerImageHolder, and it
         * always wraps this item's view.
         */
        @ImageItemScope
        @Provides
        fun presenter(): BannerImageHolder = BannerImageHolder(view)

        @ImageItemScope
        @Provides
        fun lifecycleObservable() = lifecycleObservable

        @ImageItemScope
        @Provides
        fun updateDataObservable() = updateObservable
    }

    /**
     * One dependency is passed to every item the builder makes, so every item gets its click
     * subject from the same source.
     */
    interface ImageItemDependency {
        fun provideClickSubject(): PublishSubject<Pair<Int, ImageItem>>
    }

    /**
     * Each call makes a new view, controller, module and component, so items share nothing but the
     * dependency.
     */
    fun buildItem(parentViewGroup: ViewGroup, updateObservable: Observable<Triple<() -> Int, ImageItem, Any?>>,
                  lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): ImageItemHolder {
        val view: View = inflate2(parentViewGroup)

        val controller = ImageItemController()
        // The view and controller must exist before this step, because the module is built around
        // both of them.
        val component: ImageItemComponent = FeedBackImageItemComponent.builder()
                .dependency(dependency)
                .imageItemModule(ImageItemModule(view, controller, updateObservable, lifecycleObservable))
                .build()

        return ImageItemHolder(view, controller, component)
    }

    // square image of 120dp on each side
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        val imageView = SimpleDraweeView(parentViewGroup.context)
        // Turns 120dp into pixels with the system display metrics, not the parent's context. At
        // density 2.0 that is 240 px; toInt drops any fraction.
        imageView.layoutParams = ViewGroup.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics).toInt()
        )
        return imageView
    }
}
