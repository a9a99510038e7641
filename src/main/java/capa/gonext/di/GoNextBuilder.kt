/*
 * A chain from layout to router: build inflates the view and wraps it in a module. It joins that
 * module with the editor's dependencies in the generated component, then hands the view, a fresh
 * GoNextController and the component to the router. The controller starts empty; the five
 * dependency methods mirror its five lateinit fields, which stay unset until the component's
 * inject fills them.
 */
package capa.gonext.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextView

/**
 * Builds the video editor's next button: inflates it, creates its controller and fills it through
 * the component (capa.gonext.di.GoNextComponent) from the editor's dependencies.
 */
class GoNextBuilder(dependency: GoNextDependencies) : ViewBuilder<GoNextView, GoNextRouter, GoNextBuilder.GoNextDependencies>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): GoNextView {
        // attachToRoot is false, so the view is not yet in the parent; the cast throws if the
        // layout's root is not a GoNextView.
        return inflater.inflate(R.layout.capa_video_edit_go_next, parentViewGroup, false) as GoNextView
    }

    fun build(parentViewGroup: ViewGroup): GoNextRouter {
        val view = inflate2(parentViewGroup)
        // Fully qualified because inside this class the nested GoNextComponent, which has no
        // builder, would shadow the generated one.
        val component = capa.gonext.di.GoNextComponent.builder()
            .setModule(GoNextModule(view))
            .setDependency(dependency)
            .build()
        return GoNextRouter(view, GoNextController(), component)
    }

    interface GoNextDependencies {
        fun activity(): HostActivity
        fun editorState(): TextEditDataSource
        fun clipEditor(): TimelineEditor
        fun session(): CapaSession
        fun editableVideo(): EditableVideo
    }

    interface GoNextComponent : ControllerConsumer<GoNextController>

    /** The generated component fills a controller through injectMembers. */
    interface GoNextDaggerComponent : GoNextComponent {
        fun injectMembers(controller: GoNextController)

        override fun inject(controller: GoNextController) = injectMembers(controller)
    }

    class GoNextModule(private val view: GoNextView) {
        /**
         * Each call makes a new presenter on the same view.
         */
        fun presenter(): GoNextPresenter = GoNextPresenter(view)
    }
}
