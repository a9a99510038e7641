/*
 * Hands the note engage bar view, its item controller and its injected component together to the
 * generic ComponentView base, which holds them for this presenter.
 */
package app.search.note.engage.di

import app.core.controller.ComponentView
import com.telnono.search.result.note.item.engage.NoteEngageBarView

class NoteEngageBarPresenter(view: NoteEngageBarView, controller: NoteItemController,
                             component: NoteEngageBarViewBuilder.NoteEngageBarComponent) :
    ComponentView<NoteEngageBarView, NoteItemController, NoteEngageBarPresenter, NoteEngageBarViewBuilder.NoteEngageBarComponent>(
        view,
        controller,
        component
    )
