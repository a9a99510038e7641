/*
 * Wraps the note page's title bar. It exposes the clicks of its back, author, follow and more
 * controls as observables, and it binds a note's author and follow state. setNote binds the whole
 * note, while setFollowed alone updates only the follow button.
 */
package notedetail.page.operate

import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import com.jakewharton.rxbinding3.view.clicks
import com.lorvodex.widgets.XYImageView
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.titlebar.TitleBarView
import io.reactivex.Observable
import notedetail.stub.TitleBarPosition

/**
 * The note page's title bar: back, the author (avatar and name), the follow button and the more
 * button.
 */
class CapaToast(view: TitleBarView) : ViewWrapper<TitleBarView>(view) {

    /**
     * The getter looks up the view each time it is read.
     */
    private val followView: TextView get() = view.findViewById(R.id.titleBarFollow)

    /** Where the note's content starts, once known; the bar's animations start from it. */
    var bindPosition: TitleBarPosition? = null
    var statusTop = 0
    var footerTop = 0
    var dislikeTop = 0
    var animationEnabled = false

    fun getView(): TitleBarView = view

    fun closeClicks(): Observable<Unit> = view.findViewById<android.view.View>(R.id.titleBarBack).clicks()

    /**
     * Clicks on the avatar and on the name are merged, so either one emits.
     */
    fun userClicks(): Observable<Unit> = Observable.merge(
        view.findViewById<XYImageView>(R.id.titleBarAvatar).clicks(),
        view.findViewById<TextView>(R.id.titleBarUserName).clicks()
    )

    /**
     * Emits the follow button's clicks.
     */
    fun barTopClicks(): Observable<Unit> = followView.clicks()

    fun reportClicks(): Observable<Unit> = view.findViewById<android.view.View>(R.id.titleBarMore).clicks()

    fun setNote(note: NoteItem) {
        view.findViewById<TextView>(R.id.titleBarUserName).text = note.user.nickname
        // An empty image URL leaves the avatar as it was.
        if (note.user.image.isNotEmpty()) {
            view.findViewById<XYImageView>(R.id.titleBarAvatar).setImageUrl(note.user.image)
        }
        setFollowed(note.user.followed, note.noteType)
    }

    fun setFollowed(followed: Boolean, noteType: String) {
        // The selected state and the text both follow the followed flag: true gives the selected
        // look and the followed text.
        followView.isSelected = followed
        followView.setText(if (followed) R.string.notedetail_followed else R.string.notedetail_follow)
    }
}
