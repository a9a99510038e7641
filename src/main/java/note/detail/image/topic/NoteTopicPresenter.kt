/*
 * Connects NoteTopicView, NoteTopicController and the linker component through ComponentView and
 * adds no members of its own.
 */
package note.detail.image.topic

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.image.topic.NoteTopicView

class NoteTopicPresenter(view: NoteTopicView, controller: NoteTopicController, component: ImageInfoLinkerBuilder.Component) : ComponentView<NoteTopicView, NoteTopicController, NoteTopicPresenter, ImageInfoLinkerBuilder.Component>(view, controller, component)
