package app.message.subcontainer

import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.ApiResult
import com.telnono.message.R
import com.telnono.message.interact.container.SubMessageView
import io.reactivex.Observable
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

/**
 * The interactions container: one entry each for likes, new followers and comments, each with
 * its unread count, shown only while there are unread ones.
 */
class SubMessagePresenter(view: SubMessageView) : ViewWrapper<SubMessageView>(view) {

    fun updateData(data: ApiResult) {
        showCount(R.id.likesCount, data.likeCount)
        showCount(R.id.newFollowCount, data.newFollowersCount)
        showCount(R.id.commentCount, data.commentCount)
    }

    private fun showCount(id: Int, count: Int) {
        view.findViewById<TextView>(id).showIf(count > 0) {
            text = count.toString()
        }
    }

    fun likesClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.likesEntry).throttleClicks()

    fun newFollowClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.newFollowEntry).throttleClicks()

    fun commentClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.commentEntry).throttleClicks()
}
