/*
 * Builds a note card's author row by inflating its layout, creating a bare controller and pairing
 * them in a hand-written component. buildRouter returns the view, controller and component
 * together in one holder. The controller receives its presenter and the card's values only when
 * the component's inject is given it. The card supplies those values through the dependencies
 * interface.
 */
package search.result.note.item.user

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.event.SearchResultType
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.NoteMenuClickEvent
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import com.telnono.search.result.note.item.user.NoteUserInfoView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Builds a note card's author row: its view, controller and component.
 */
class NoteUserInfoBuilder(dependency: NoteUserInfoDependencies) :
    ViewBuilder<NoteUserInfoView, NoteUserInfoHolder, NoteUserInfoBuilder.NoteUserInfoDependencies>(dependency) {

    /**
     * With attachToRoot false, the view comes back unattached and the parent only supplies layout
     * params. The cast requires the layout's root to be a NoteUserInfoView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NoteUserInfoView =
        inflater.inflate(R.layout.search_note_user_info_layout, parentViewGroup, false) as NoteUserInfoView

    fun buildRouter(parentViewGroup: ViewGroup): NoteUserInfoHolder {
        val view = inflate2(parentViewGroup)
        val controller = NoteUserController()
        // The module gets the same view and controller the holder gets, so the injected presenter
        // wraps the view returned here.
        val component = DaggerNoteUserInfoBuilder_NoteUserInfoComponentContract(NoteUserInfoModule(view, controller), dependency)
        return NoteUserInfoHolder(view, controller, component)
    }

    interface NoteUserInfoDependencies {
        fun activity(): HostActivity
        /**
         * Each update is a triple: a function returning an Int, the note, and an extra value that
         * may be null.
         */
        fun updateObservable(): Observable<Triple<() -> Int, ResultNote, Any?>>
        fun searchResultType(): SearchResultType
        fun noteMenuClickSubject(): PublishSubject<NoteMenuClickEvent>
        fun followUserObserver(): PublishSubject<FollowUserEvent>
    }

    interface NoteUserInfoComponentContract : ControllerConsumer<NoteUserController>

    class NoteUserInfoModule(view: NoteUserInfoView, controller: NoteUserController) :
        ViewHolder<NoteUserInfoView, NoteUserController>(view, controller) {
        /**
         * Constructs a new presenter over the wrapped view on every call.
         */
        fun presenter() = NoteUserPresenter(view)
    }
}
