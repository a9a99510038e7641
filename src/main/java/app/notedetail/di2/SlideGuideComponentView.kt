/*
 * Ties a NoteDetailSlideGuideView, its SlideGuideController and the SlideGuideComponent into one
 * ComponentView, adding no behaviour of its own.
 */
package app.notedetail.di2

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.guide.NoteDetailSlideGuideView

class SlideGuideComponentView(view: NoteDetailSlideGuideView, controller: SlideGuideController, component: SlideGuideViewBuilder.SlideGuideComponent)
    : ComponentView<NoteDetailSlideGuideView, SlideGuideController, SlideGuideComponentView, SlideGuideViewBuilder.SlideGuideComponent>(view, controller, component) {


}
