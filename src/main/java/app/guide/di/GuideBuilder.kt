/*
 * Builds the guide screen: gets an IndexGuideView through inflate2, creates a GuideController, and
 * assembles a Dagger component from the parent's GuideDependency plus a GuideModule wrapping that
 * view and controller, then returns all three in a GuideHolder. The dependency supplies the model
 * and event streams, and the module supplies the scoped GuideCardController.
 */
package app.guide.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.index.R
import com.telnono.index.guide.IndexGuideView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class GuideBuilder(dependency: GuideBuilder.GuideDependency) :
    ViewBuilder<IndexGuideView, GuideHolder, GuideBuilder.GuideDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): GuideHolder {
        // The view must exist before GuideModule is built, because the module wraps it and hands
        // it to GuideCardController.
        val view = inflate2(parentViewGroup)
        val controller = GuideController()
        val component = GuideComponentImpl
            .builder()
            .guideDependency(dependency)
            .guideModule(GuideModule(view, controller))
            .build()
        return GuideHolder(view, controller, component)
    }

    /**
     * 声明页面dependency
     *
     */
    interface GuideDependency {
        /**
         * BehaviorSubject replays its latest GuideModel to each new subscriber.
         */
        fun modelStream(): io.reactivex.subjects.BehaviorSubject<GuideModel>
        /**
         * PublishSubject forwards only models emitted after subscription.
         */
        fun eventStream(): io.reactivex.subjects.PublishSubject<GuideModel>
    }

    @Module
    class GuideModule(view: IndexGuideView, controller: GuideController) :
        ViewHolder<IndexGuideView, GuideController>(view, controller) {

        /**
         * GuideScope makes Dagger reuse one GuideCardController per component instance.
         */
        @GuideScope
        @Provides
        fun provideController(): GuideCardController =
            GuideCardController(view)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class GuideScope

    @GuideScope
    @Component(dependencies = [GuideDependency::class], modules = [GuideModule::class])
    interface GuideComponent : ControllerConsumer<GuideController>

    /**
     * LayoutInflater.inflate returns the View of custom view
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): IndexGuideView =
        inflater.inflate(R.layout.index_click_guide_layout, parentViewGroup, false) as IndexGuideView
}
