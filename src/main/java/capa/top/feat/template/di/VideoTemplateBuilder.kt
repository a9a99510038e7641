/*
 * Builds the video template screen by inflating its view, creating a controller, and wiring both,
 * with the host activity and the parent's dependency, into a Dagger component that the router then
 * holds. The module supplies the presenter, banner adapter, repository, progress presenter and
 * session, each created at most once per component through the custom scope. The router injects
 * the controller's presenter when it is constructed, so that presenter's injected fields are
 * usable only after buildRouter returns.
 */
package capa.top.feat.template.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.switchmap.VideoTemplateBannerAdapter
import app.capa.tab.holder.item.TabItem
import app.capa.template.progress.TemplateProgressPresenter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class VideoTemplateBuilder(dependency: VideoTemplateBuilder.VideoTemplateDependency) :
    ViewBuilder<CapaVideoTemplateView, VideoTemplateRouter, VideoTemplateBuilder.VideoTemplateDependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): VideoTemplateRouter {
        val view = inflate2(parentViewGroup)
        val controller = VideoTemplateController()
        // Each call builds a new component, so scoped values are shared within one router but
        // never across separate buildRouter calls.
        val component: VideoTemplateComponent = DaggerTemplateComponent.builder()
            .templateModule(dependency)
            .activityModule(VideoTemplateModule(view, controller, activity))
            .build()
        return VideoTemplateRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaVideoTemplateView {
        // Passing false leaves the view detached from the parent while still using the parent for
        // layout params; the cast throws if the layout's root is not a CapaVideoTemplateView.
        return inflater.inflate(R.layout.capa_video_template_layout, parentViewGroup, false) as CapaVideoTemplateView
    }


    @VideoTemplateScope
    @Component(dependencies = [VideoTemplateDependency::class], modules = [VideoTemplateModule::class])
    interface VideoTemplateComponent : ControllerConsumer<VideoTemplateController> {
        fun inject(presenter: VideoTemplatePresenter)
    }

    @Module
    class VideoTemplateModule(view: CapaVideoTemplateView, controller: VideoTemplateController,
                              private val activity: HostActivity) : ViewHolder<CapaVideoTemplateView, VideoTemplateController>(view, controller) {

        @Provides
        @VideoTemplateScope
        fun providePresenter(): VideoTemplatePresenter {
            // The presenter wraps the same view instance that the router receives.
            return VideoTemplatePresenter(view)
        }

        @Provides
        @VideoTemplateScope
        fun provideActivity(): HostActivity {
            return activity
        }

        @Provides
        @VideoTemplateScope
        fun provideTracker(): VideoTemplateBannerAdapter {
            return VideoTemplateBannerAdapter(activity)
        }

        @Provides
        @VideoTemplateScope
        fun provideRepository(): TemplateRepo {
            return TemplateRepo()
        }


        @Provides
        @VideoTemplateScope
        fun provideAnalyzer(): TemplateProgressPresenter {
            return TemplateProgressPresenter()
        }

        @Provides
        @VideoTemplateScope
        fun provideImpressionTracker(): CapaSession {
            // Unlike the other providers, this takes the session from CapaSessionManager instead
            // of constructing one, and the scope keeps the first result for this component.
            return CapaSessionManager.getOrStartSession()
        }

    }

    /**
     * The parent implements this interface, and Dagger reads both subjects from it; as
     * BehaviorSubjects, they hand their latest event to each new subscriber.
     */
    interface VideoTemplateDependency {
        fun showGuideEvent(): io.reactivex.subjects.BehaviorSubject<Any>
        fun tabBarEvents(): io.reactivex.subjects.BehaviorSubject<TabItem>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class VideoTemplateScope

}
