package app.notedetail.engagebar

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.engagebar.EngageBarView

/**
 * Binds EngageBarView and EngageBarController to EngageBarContract.Component; the class
 * adds no behaviour of its own.
 */
class CapaToast(view: EngageBarView, controller: EngageBarController, component: EngageBarContract.Component)
    : ComponentView<EngageBarView, EngageBarController, CapaToast, EngageBarContract.Component>(view, controller, component)
