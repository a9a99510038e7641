package app.notedetail.engagebar

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.engagebar.EngageBarView

/**
 * Binds EngageBarView and EngageBarController to ExecutorProvider.SearchResultComponent; the class
 * adds no behaviour of its own.
 */
class CapaToast(view: EngageBarView, controller: EngageBarController, component: ExecutorProvider.SearchResultComponent)
    : ComponentView<EngageBarView, EngageBarController, CapaToast, ExecutorProvider.SearchResultComponent>(view, controller, component)
