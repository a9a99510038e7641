package app.notedetail.imagecontent

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.notedetail.imagegallery.di.ImageGalleryDi
import app.tracker.configurers.NoteDetailTracker
import com.telnono.notedetail.v2.content.image.ImageContentView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import note.detail.image.topic.ImageInfoLinkerBuilder
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * The image content of a note's page: its gallery over its title and text.
 */
interface ImageContentContract {

    /** What the note's content hands its image content. */
    interface Dependencies {
        fun activity(): HostActivity
        fun actionObservable(): ReplaySubject<Any>
        fun repo(): NoteFeedViewModel
        fun trackBaseData(): TrackBaseData2
        fun pageTracker(): NoteDetailTracker
        fun loadingState(): PublishSubject<Boolean>
    }

    /** The image content's component, which its gallery and text take as their dependencies. */
    interface ImageContentComponentBuilder : ControllerConsumer<ImageContentController>,
        ImageGalleryDi.ImageGalleryDataModule, ImageInfoLinkerBuilder.Deps {
        override fun activity(): HostActivity
        override fun repo(): NoteFeedViewModel
        override fun actionObservable(): ReplaySubject<Any>
        override fun trackBaseData(): TrackBaseData2
        fun pageTracker(): NoteDetailTracker
        fun loadingState(): PublishSubject<Boolean>
    }

    class ImageContentModule(private val view: ImageContentView) {
        fun imageContent() = ImageContentPresenter(view)
    }
}
