package notedetail.di

import app.base.HostActivity
import app.core.common.ui.music.MusicControl
import app.core.controller.ViewWrapper
import io.reactivex.Observable
import com.telnono.notedetail.v2.NoteDetailView as PageView

/**
 * The note page's presenter: whether its profile is showing and whether a slide may open it.
 */
class NoteDetailView(view: PageView) : ViewWrapper<PageView>(view) {
    private var showingProfile = false

    fun isShowingProfile() = showingProfile

    fun setShowingProfile(showing: Boolean) {
        showingProfile = showing
    }

    fun setEditable(editable: Boolean) {
        view.slideEnabled = editable
    }

    fun slideEvents(): Observable<MusicControl.MusicEvent> = view.slideEvents()
}

// The app's activities have no swipe-back gesture; there is nothing to switch.
fun HostActivity.disableSwipeBack() = Unit

fun HostActivity.enableSwipeBack() = Unit
