/*
 * Builds the template progress screen by inflating the progressing view, creating its controller
 * and wiring a dependency graph around them. createRouter is the entry point: it hands the view,
 * controller, activity, chosen template and selected items to the module, which returns those
 * values or builds new ones when the graph asks. Because every binding carries the screen scope,
 * each component keeps one instance of each provided object for its lifetime. The router it
 * returns bundles the view, the controller and that component.
 */
package app.capa.template.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import capa.session.CapaSession
import capa.session.CapaSessionManager
import capa.album.SelectItem
import capa.template.editing.TemplateVideoBuilder
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.template.resource.TemplateProgressingView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class TemplateProgressBuilder(dependency: TemplateProgressDependency) :
        ViewBuilder<TemplateProgressingView, TemplateProgressRouter, TemplateProgressBuilder.TemplateProgressDependency>(dependency) {

    /**
     * It has no members, so the parent graph adds nothing to the component beyond filling its
     * dependency slot.
     */
    interface TemplateProgressDependency

    /**
     * Bindings with this scope live exactly as long as one component, and binary retention keeps
     * the annotation in class files for annotation processing.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PerTemplateProgress

    @Component(dependencies = [TemplateProgressDependency::class], modules = [TemplateProgressInteractor::class])
    @PerTemplateProgress
    interface TemplateProgressComponent : ControllerConsumer<TemplateProgressController>

    /**
     * The module is also a ViewHolder, so the view and controller go to the superclass, which
     * supplies the `view` that getViewHolder wraps.
     */
    @Module
    class TemplateProgressInteractor(realView: TemplateProgressingView,
                                     realController: TemplateProgressController,
                                     private val activity: HostActivity,
                                     private val videoTemplate: VideoTemplate,
                                     private val selectItemCollection: SelectItem) :
            ViewHolder<TemplateProgressingView, TemplateProgressController>(realView, realController) {

        @Provides
        @PerTemplateProgress
        fun getActivity(): HostActivity {
            return activity
        }

        @Provides
        @PerTemplateProgress
        fun getTracker(): CapaSession {
            // Because the binding is scoped, every injection in one component gets the session
            // returned by the first request, even if another session starts later.
            return CapaSessionManager.getOrStartSession()
        }

        @Provides
        @PerTemplateProgress
        fun getPresenter(): TemplateProgressPresenter {
            return TemplateProgressPresenter()
        }

        @Provides
        @PerTemplateProgress
        fun getViewHolder(): TemplateProgressViewHolder {
            // The holder wraps this same inflated view, so its widget lookups search this screen's
            // layout.
            return TemplateProgressViewHolder(view)
        }

        @Provides
        @PerTemplateProgress
        fun getSelectItemCollection(): SelectItem {
            return selectItemCollection
        }

        @Provides
        @PerTemplateProgress
        fun getVideoTemplate(): VideoTemplate {
            return videoTemplate
        }

        @Provides
        @PerTemplateProgress
        fun getProgressStore(): TemplateVideoBuilder{
            // Each component builds its own video builder, and every consumer in that component
            // shares it.
            return TemplateVideoBuilder()
        }
    }


    fun createRouter(parentViewGroup: ViewGroup,
                     activity: HostActivity,
                     template: VideoTemplate,
                     selectItemCollection: SelectItem): TemplateProgressRouter {

        // The view is built first because the module and the router both need it.
        val view = inflate2(parentViewGroup)

        val presenter = TemplateProgressController()

        // The module captures the view, controller and caller's values, so those values are fixed
        // for the component's lifetime.
        val component = TemplateProgressingComponent
                .builder()
                .dependency(dependency)
                .interactor(TemplateProgressInteractor(view, presenter, activity, template, selectItemCollection))
                .build()

        return TemplateProgressRouter(view, presenter, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TemplateProgressingView {
        // attachToRoot is false, so the parent only supplies layout params, and the cast throws if
        // the layout's root is not a TemplateProgressingView.
        return inflater.inflate(R.layout.capa_activity_template_progressing, parentViewGroup, false) as TemplateProgressingView
    }

}
