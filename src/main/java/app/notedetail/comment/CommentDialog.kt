package app.notedetail.comment

import android.view.Gravity
import android.view.ViewGroup
import app.base.HostActivity
import app.foundation.Dialog2
import io.reactivex.subjects.PublishSubject
import notedetail.comment.ui.model.CommentInfo

/**
 * The note's comment sheet: CommentBuilder's header and comment list in a dialog at the bottom of
 * the page. The count subject tells the caller each new comment count of the note.
 */
class CommentDialog(
    private val activity: HostActivity,
    private val commentInfo: CommentInfo,
    private val commentCountCallBackSubject: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
) : Dialog2(activity) {

    override fun createComponentView(parentViewGroup: ViewGroup): CommentRouter2 =
        CommentBuilder(object : CommentBuilder.Dependency {})
            .build(parentViewGroup, commentInfo, activity, this, commentCountCallBackSubject)

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
