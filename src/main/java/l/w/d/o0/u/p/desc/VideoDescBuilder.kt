/*
 * Assembles the video description unit. createRouter inflates the view and pairs it with a new
 * VideoDescController. It then builds a Dagger component from the parent's VideoDescDependency and
 * a VideoDescModule carrying that view and controller, and a VideoDescRouter holds all three.
 */
package l.w.d.o0.u.p.desc

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.video.desc.VideoDescView
import notedetail.feed2.NoteFeedViewModel
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import notedetail.tracker.TrackBaseData2
import app.base.HostActivity
import io.reactivex.subjects.ReplaySubject

class VideoDescBuilder(dependency: VideoDescDependency) :
    ViewBuilder<VideoDescView, VideoDescRouter, VideoDescBuilder.VideoDescDependency>(dependency) {
    /**
     * Each call yields a fresh view, controller and component, so two calls give two independent
     * units that share only the parent dependency.
     */
    fun createRouter(parentViewGroup: ViewGroup): VideoDescRouter {
        val view = inflate2(parentViewGroup)
        val controller = VideoDescController()
        val component = DaggerVideoDescBuilder_VideoDescComponent.builder()
            .videoDescDependency(dependency)
            .videoDescModule(VideoDescModule(view, controller))
            .build()
        return VideoDescRouter(view, controller, component)
    }

    @VideoDescScope
    @Component(
        dependencies = [VideoDescDependency::class], modules = [VideoDescModule::class]
    )
    interface VideoDescComponent :
        ControllerConsumer<VideoDescController>

    @Module
    class VideoDescModule(
        view: VideoDescView, controller: VideoDescController
    ) : ViewHolder<VideoDescView, VideoDescController>(view, controller) {

        /**
         * Scoped to VideoDescScope, so every injection within one component receives the same
         * VideoDescData built from this view.
         */
        @VideoDescScope
        @Provides
        fun provideVideoDescRouter(): VideoDescData {
            return VideoDescData(view)
        }
    }

    /**
     * The component lists this interface as a dependency, so the parent must supply these four
     * objects and they become injectable inside the unit.
     */
    interface VideoDescDependency {
        fun getVideoDescData(): NoteFeedViewModel
        fun getContextProvider(): HostActivity
        fun getEventStream(): ReplaySubject<Any>
        fun getNoteRepository(): TrackBaseData2
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class VideoDescScope

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): VideoDescView {
        // attachToRoot is false, so the view is returned unattached; the cast throws if the layout
        // root is not a VideoDescView.
        return inflater.inflate(
            R.layout.notedetail_video_desc_layout, parentViewGroup, false
        ) as VideoDescView
    }
}
