package app.notedetail.imagegallery.item.di

import android.os.Bundle
import app.base.HostActivity
import app.entities2.ImageBean
import app.recyclerview.inject.BaseLifecycleHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.Subject
import notedetail.feed2.NoteFeedViewModel
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * One page of the note's gallery: shows its image and posts a tap on it, with its place, to the
 * gallery's action stream.
 */
class PhotoImageInteractor : BaseLifecycleHolder<ImageTrackHolder, PhotoImageInteractor, PhotoImageRouter, ImageBean>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    @field:Named("photo_note_image_gallery_action")
    lateinit var imageGalleryActionSubject: Subject<Any>

    private var image: ImageBean? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.photoView().clicks().subscribeObservableWithCrashAndProvider(this) {
            image?.let { imageGalleryActionSubject.onNext(ImageTap(position(), it)) }
        }
    }

    override fun onUpdate(data: ImageBean, payloads: Any?) {
        image = data
        presenter.bindPhoto(position(), data, BaseControllerListener())
    }

    /** A tap on the page at position, showing image. */
    data class ImageTap(val position: Int, val image: ImageBean)
}
