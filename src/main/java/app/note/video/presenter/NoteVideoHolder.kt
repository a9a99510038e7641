/*
 * Holds the view, controller and component that NoteVideoBuilder.createHolder makes together,
 * keeping that holder's own Dagger component alive alongside them.
 */
package app.note.video.presenter

import app.core.controller.ComponentView
import com.telnono.search.result.note.item.video.NoteVideoItemView

class NoteVideoHolder(view: NoteVideoItemView, controller: NoteVideoController, component: NoteVideoBuilder.NoteVideoComponent) :
    ComponentView<NoteVideoItemView, NoteVideoController, NoteVideoHolder, NoteVideoBuilder.NoteVideoComponent>(
        view,
        controller,
        component
    )
