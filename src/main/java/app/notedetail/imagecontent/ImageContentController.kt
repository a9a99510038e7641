package app.notedetail.imagecontent

import app.notedetail.base.di.NoteDetailBaseController
import notedetail.feed2.NoteFeedViewModel
import javax.inject.Inject

/**
 * Holds the note's gallery and text, which bind the note themselves from the page's actions.
 */
class ImageContentController : NoteDetailBaseController<ImageContentPresenter, ImageContentController, ImageContentLinker>() {

    @Inject
    lateinit var repo: NoteFeedViewModel
}
