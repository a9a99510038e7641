/*
 * Builds one photo gallery item by inflating a FrameLayout, creating a PhotoImageInteractor and
 * building a Dagger component from the outside dependency plus a module. That module carries the
 * view, the interactor and the item's update and lifecycle streams. The returned router holds the
 * same view, controller and component together.
 */
package app.notedetail.imagegallery.item.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ImageBean
import app.recyclerview.inject.LifecycleEvent
import com.telnono.notedetail.R
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class PhotoImageViewBuilder(dependency: PhotoImageDependency) : ViewBuilder<FrameLayout, PhotoImageRouter,
        PhotoImageViewBuilder.PhotoImageDependency>(dependency) {
    /**
     * The layout and controller are created before the module because the module's constructor
     * takes both of them.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, ImageBean, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): PhotoImageRouter {
        val layout = inflate2(parentViewGroup)
        val controller = PhotoImageInteractor()
        // Dagger-generated component for this item
        val component = ImageGalleryItemComponent.builder()
            .setDataModule(dependency)
            .setModule(
                PhotoImageModule(
                    layout,
                    controller,
                    updateObservable,
                    lifecycleObservable
                )
            ).build()
        // The same layout and controller objects go into both the module and the router, so
        // anything the component provides refers to the view this router holds.
        return PhotoImageRouter(
            layout,
            controller,
            component
        )
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FrameLayout {
        // attachToRoot is false, so the parent only supplies layout params and the view is
        // attached later. The cast requires the layout's root element to be a FrameLayout.
        return inflater.inflate(R.layout.notedetail_photo_image_layout, parentViewGroup, false) as FrameLayout
    }

    /**
     * Implemented outside the item and passed in through the builder; as a component dependency,
     * its getters become bindings in this item's graph.
     */
    interface PhotoImageDependency {
        fun getTracker(): HostActivity

        fun getRepository(): NoteFeedViewModel

        @Named("photo_note_image_gallery_action")
        fun getGalleryActionObservable(): Subject<Any>

        fun getNoteDependency(): TrackBaseData2
    }

    @PhotoImageScope
    @Component(dependencies = [PhotoImageDependency::class], modules = [PhotoImageModule::class])
    interface PhotoImageComponent : ControllerConsumer<PhotoImageInteractor>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PhotoImageScope

    @Module
    class PhotoImageModule(
        view: FrameLayout,
        controller: PhotoImageInteractor,
        private val updateObservable: Observable<Triple<() -> Int, ImageBean, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) :
        ViewHolder<View, PhotoImageInteractor>(
            view,
            controller
        ) {
        @PhotoImageScope
        @Provides
        fun provideHolder(): ImageTrackHolder {
            // view is typed as View in ViewHolder; the cast holds because the module's constructor
            // only accepts a FrameLayout.
            return ImageTrackHolder(view as FrameLayout)
        }

        /**
         * Makes the streams passed to buildRouter injectable inside this item's component.
         */
        @PhotoImageScope
        @Provides
        fun getLifecycleObservable() = lifecycleObservable

        @PhotoImageScope
        @Provides
        fun getUpdateObservable() = updateObservable
    }

}
