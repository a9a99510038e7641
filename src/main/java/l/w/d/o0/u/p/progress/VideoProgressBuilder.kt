/*
 * Builds the video progress unit: createRouter inflates a VideoProgressView, creates a fresh
 * VideoProgressController and assembles a VideoProgressComponent from the caller's Dependency and
 * a module that wraps that view and controller. The router returned holds all three. Inside the
 * component, the module supplies a VideoProgressPresenter built around the same view.
 */
package l.w.d.o0.u.p.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.base.HostActivity
import notedetail.tracker.TrackBaseData2
import notedetail.feed2.NoteFeedViewModel
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.video.progress.VideoProgressView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class VideoProgressBuilder(dependency: Dependency) :
        ViewBuilder<VideoProgressView, VideoProgressRouter, VideoProgressBuilder.Dependency>(dependency) {

    /**
     * Everything the component needs from outside this unit; the parent component or object passed
     * to the constructor must implement all four methods.
     */
    interface Dependency {
        fun appDependency(): HostActivity
        fun videoDataSource(): NoteFeedViewModel
        fun playerStateProvider(): TrackBaseData2
        fun eventBus(): io.reactivex.subjects.ReplaySubject<Any>
    }

    fun createRouter(parentViewGroup: ViewGroup): VideoProgressRouter {
        val view = inflate(parentViewGroup)
        val controller = VideoProgressController()
        // Each call builds a new component, so every router gets its own presenter scope and
        // controller.
        val component = DaggerVideoProgressBuilder_VideoProgressComponent.builder()
                .dependency(dependency)
                .videoProgressModule(VideoProgressModule(view, controller))
                .build()
        return VideoProgressRouter(view, controller, component)
    }

    /**
     * Providers marked with this scope return one instance per component, not one per request.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class VideoProgressScope

    @VideoProgressScope
    @Component(
            dependencies = [Dependency::class],
            modules = [VideoProgressModule::class]
    )
    interface VideoProgressComponent : ControllerConsumer<VideoProgressController>

    @Module
    class VideoProgressModule(view: VideoProgressView, controller: VideoProgressController) :
            ViewHolder<VideoProgressView, VideoProgressController>(view, controller) {

        /**
         * Scoped, so each component holds one presenter; repeated injections in it share the
         * presenter and its seek bar listener.
         */
        @Provides
        @VideoProgressScope
        fun providePresenter() = VideoProgressPresenter(view)
    }

    /**
     * attachToRoot is false, so the parent is used only for layout params and the caller decides
     * when to add the view.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoProgressView =
            inflater.inflate(R.layout.notedetail_video_progress_layout, parentViewGroup, false) as VideoProgressView
}
