/*
 * Drives the comment header after attach: it shows the injected comment count, dismisses the
 * dialog on close clicks, and refreshes the count on each emission of the shared subject. The
 * lateinit fields must be injected before onAttach, or access throws.
 */
package app.notedetail.comment

import android.os.Bundle
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.base.HostActivity
import app.foundation.Dialog2
import notedetail.comment.ui.model.CommentInfo
import app.core.controller.Controller
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class CommentInteractor : Controller<CommentHeaderHolder, CommentInteractor, CommentRouter2>() {
    @Inject
    lateinit var commentInfo: CommentInfo
    @Inject
    lateinit var activity: HostActivity
    @Inject
    lateinit var dialog: Dialog2
    @Inject
    lateinit var commentCountCallBackSubject: PublishSubject<Pair<Int, Boolean>>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setCommentCount(commentInfo.commentCount)
        presenter.dialogCloseClicks().subscribeObservableWithCrashAndProvider(this) { dialog.dismiss() }
        // The emitted pair is ignored, and the count is re-read from commentInfo, so the header
        // changes only if that field was updated first.
        commentCountCallBackSubject.subscribeObservableWithCrashAndProvider(this) {
            presenter.setCommentCount(commentInfo.commentCount)
        }
    }
}
