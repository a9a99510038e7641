/*
 * Builds the page-jump screen by inflating its view, creating a controller and wiring both into a
 * Dagger component fed by the caller's AppDependency. buildPageJumpRouter returns a PageJumpLinker
 * that holds the view, the controller and the component. The module passes the view to a presenter
 * that is scoped to the component.
 */
package capa.cover.edit.pagejump.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.CoverEditModule
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class PageJumpBuilder(dependency: AppDependency) :
    ViewBuilder<PageJumpView, PageJumpLinker, PageJumpBuilder.AppDependency>(dependency) {

    fun buildPageJumpRouter(parentViewGroup: ViewGroup): PageJumpLinker {
        val view = inflate2(parentViewGroup)
        val controller = PageJumpController()
        // The same view and controller go to both the linker and the module, so the linker and the
        // presenter share one instance of each.
        return PageJumpLinker(
            view,
            controller,
            PageJumpComponentImpl.builder()
                .appDependency(dependency)
                .pageJumpModule(PageJumpModule(view, controller))
                .build()
        )
    }

    // Inflates with the parent's context; the given inflater is not used.
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PageJumpView {
        // Passing false makes inflate return the layout root without attaching it to the parent;
        // the cast throws if that root is not a PageJumpView.
        return LayoutInflater.from(parentViewGroup.context).inflate(
            R.layout.capa_edit_cover_page_jump,
            parentViewGroup,
            false
        ) as PageJumpView
    }

    /**
     * The component declares this as a dependency, so Dagger reads these three values from it.
     */
    interface AppDependency {
        fun activity(): HostActivity
        fun guideAction(): PublishSubject<CoverEditEventSource>
        fun exitAction(): PublishSubject<CoverEditModule>
    }

    @Module
    class PageJumpModule(view: PageJumpView, controller: PageJumpController) :
        ViewHolder<PageJumpView, PageJumpController>(view, controller) {

        /**
         * Because of the scope, each component instance creates at most one presenter.
         */
        @Provides
        @PageJumpScope
        fun presenter(): PageJumpPresenter {
            return PageJumpPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PageJumpScope

    @Component(dependencies = [AppDependency::class], modules = [PageJumpModule::class])
    @PageJumpScope
    interface PageJumpComponent : ControllerConsumer<PageJumpController>
}
