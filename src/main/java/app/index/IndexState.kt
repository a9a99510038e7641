package app.index

import app.core.controller.ViewWrapper
import com.telnono.index.IndexView

/**
 * The index screen's view as its controller (IndexPresenter) holds it; the screen's parts are
 * placed into the view by IndexLinker.
 */
class IndexState(view: IndexView) : ViewWrapper<IndexView>(view)
