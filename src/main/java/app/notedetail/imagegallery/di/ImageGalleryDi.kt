package app.notedetail.imagegallery.di

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.notedetail.imagegallery.item.di.PhotoImageViewBuilder
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.v2.content.image.gallery.ImageGalleryView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * The note's image gallery: a horizontal pager of its images.
 */
interface ImageGalleryDi {

    /** What the image content hands its gallery. */
    interface ImageGalleryDataModule {
        fun activity(): HostActivity
        fun repo(): NoteFeedViewModel
        fun trackBaseData(): TrackBaseData2
        fun actionObservable(): ReplaySubject<Any>
    }

    /** The gallery's component, which its pages take as their dependency. */
    interface ImageGalleryComponentBuilder : ControllerConsumer<ImageGalleryController>,
        PhotoImageViewBuilder.PhotoImageDependency {
        fun activity(): HostActivity
        fun repo(): NoteFeedViewModel
        fun actionSubject(): Subject<Any>
        fun trackBaseData(): TrackBaseData2
    }

    /** The gallery's own parts: its presenter, its pages' adapter and their action stream. */
    class ImageGalleryModule(private val view: ImageGalleryView) {
        private val adapter = MultiTypeAdapter()
        private val actionSubject: Subject<Any> = PublishSubject.create()

        fun presenter() = ImageGalleryPresenter(view)

        fun adapter() = adapter

        fun imageGalleryActionSubject() = actionSubject
    }
}
