/*
 * Builds the edit guide screen. It inflates the view, creates a fresh controller, and assembles a
 * Dagger component from the parent's dependencies plus a module that wraps that view and
 * controller. The presenter provider shares the component's scope, so each component builds one
 * presenter. The router then runs field injection on the controller's presenter.
 */
package capa.videocover.edit.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.videocover.edit.cover.di.CoverEditEventSource
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuideView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class EditGuideBuilder(dependency: EditGuideBuilder.EditGuideDependencies) : ViewBuilder<EditGuideView, EditGuideRouter, EditGuideBuilder.EditGuideDependencies>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): EditGuideRouter {
        val view = inflate2(parentViewGroup)
        val controller = EditGuideController()

        //Component
        //--Module
        //-----Presenter
        val component = DaggerEditGuideComponent.builder()
            .dependencies(dependency)
            .module(EditGuideModule2(view, controller))
            .build()

        return EditGuideRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EditGuideView {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view; the cast fails if the layout root is not an EditGuideView.
        return inflater.inflate(R.layout.capa_edit_guide_layout, parentViewGroup, false) as EditGuideView
    }

    @Component(dependencies = [EditGuideDependencies::class], modules = [EditGuideModule2::class])
    @EditGuideScope
    interface EditGuideComponent : ControllerConsumer<EditGuideController> {
        fun inject(presenter: EditGuidePresenter)
    }


    @Module
    class EditGuideModule2(view: EditGuideView, controller: EditGuideController) : ViewHolder<EditGuideView, EditGuideController>(view, controller) {
        /**
         * Scoped, so repeated requests within one component return the same presenter instance.
         */
        @Provides
        @EditGuideScope
        fun getPresenter(): EditGuidePresenter {
            return EditGuidePresenter(view)
        }
    }

    /**
     * Supplied by the parent, and these values become available to every binding in the component
     * graph.
     */
    interface EditGuideDependencies {
        val guideAction: PublishSubject<CoverEditEventSource>

        val activity: HostActivity
    }

    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class EditGuideScope

}
