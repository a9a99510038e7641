/*
 * Binds NoteUserInfoView, NoteUserController and the builder's component contract into one
 * ComponentView, passing all three to its constructor unchanged.
 */
package search.result.note.item.user

import app.core.controller.ComponentView
import com.telnono.search.result.note.item.user.NoteUserInfoView

class NoteUserInfoHolder(view: NoteUserInfoView,
                         controller: NoteUserController,
                         component: NoteUserInfoBuilder.NoteUserInfoComponentContract) : ComponentView<NoteUserInfoView, NoteUserController, NoteUserInfoHolder, NoteUserInfoBuilder.NoteUserInfoComponentContract>(view, controller, component)
