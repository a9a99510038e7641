/*
 * Shows a no-network panel in the view's noNetLayout and removes it, attaching the panel's linker
 * as a child only while it is shown. The linker is built once and reused across show and hide
 * calls, and retryClicks passes on the panel's retry click stream.
 */
package feature.sameparagraph

import android.view.View
import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.nns.SameParagraphView
import com.lorvodex.capa.v2.feature.nns.nonet.NoNetView
import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphComponent as SameParagraphComponent
import capa.feature.nns.paragraph.di.SameParagraphController
import app.capa.nonet.NoNetBuilder
import io.reactivex.Observable

/**
 * @Description: 无网络情况下无网络Router
 */
class NoNetRouter(view: SameParagraphView, controller: SameParagraphController, component: SameParagraphComponent)
    : ComponentView<SameParagraphView, SameParagraphController, NoNetRouter, SameParagraphComponent>(view, controller, component) {

    private val noNetLinker = NoNetBuilder(component).build(view)

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun showNoNetView() {
        // Any child already in noNetLayout counts as shown, so repeat calls neither add the view
        // again nor attach the child twice.
        if (view.noNetLayout.childCount > 0) {
            return
        }
        view.noNetLayout.visibility = View.VISIBLE
        view.noNetLayout.addView(noNetLinker.view)
        addChild(noNetLinker)
    }

    fun retryClicks(): Observable<Unit> {
        // The cast throws ClassCastException if the linker's view is not a NoNetView.
        return (noNetLinker.view as NoNetView).retryClicks()
    }

    fun hideNoNetView() {
        view.noNetLayout.visibility = View.GONE
        view.noNetLayout.removeAllViews()
        removeChild(this.noNetLinker)
    }
}
