/*
 * Assembles the video description unit: it obtains a view, creates a controller, then builds a
 * Dagger component from the parent's dependency plus a module that holds that view and controller
 * and supplies the presenter. The returned router bundles all three, so each call to buildRouter
 * yields a fresh set.
 */
package dislike.dialog.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.desc.VideoItemDescView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import notedetail.position.PositionHolder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VideoItemDescBuilder(
    dependency: VideoItemDescDependency
) : ViewBuilder<VideoItemDescView, VideoItemDescRouter, VideoItemDescBuilder.VideoItemDescDependency>(
    dependency
) {

    /**
     * Scope that limits the module's presenter to one instance per component, so each built router
     * gets its own presenter.
     */
    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class VideoItemDescScope


    /**
     * Supplied by the parent and made available to the component: a position holder stream, a
     * shared action stream and the host activity.
     */
    interface VideoItemDescDependency {
        fun getDataSubject(): io.reactivex.subjects.BehaviorSubject<PositionHolder>
        fun getActionSubject(): io.reactivex.subjects.PublishSubject<Any>
        fun getNoteContext(): HostActivity
    }

    @Module
    class VideoItemDescModule(view: VideoItemDescView, controller: VideoItemDescController) :
        ViewHolder<VideoItemDescView, VideoItemDescController>(view, controller) {


        /**
         * The presenter wraps the same view instance given to the module, so presenter and router
         * act on one view.
         */
        @Provides
        @VideoItemDescScope
        fun providePresenter(): VideoItemDescPresenter {
            return VideoItemDescPresenter(view)
        }

    }

    @VideoItemDescScope
    @Component(dependencies = [VideoItemDescDependency::class], modules = [VideoItemDescModule::class])
    interface VideoItemDescComponent : ControllerConsumer<VideoItemDescController> {

    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): VideoItemDescView {
        // attachToRoot is false, so the parent only supplies layout params; the cast fails if the
        // layout's root is not a VideoItemDescView.
        return inflater.inflate(R.layout.video_content_layout, parentViewGroup, false)
                as VideoItemDescView
    }

    fun buildRouter(parentViewGroup: ViewGroup): VideoItemDescRouter {
        val view = inflate(parentViewGroup)
        val controller = VideoItemDescController()
        val component = DaggerVideoItemDescBuilder_VideoItemDescComponent
            .builder()
            .videoItemDescDependency(dependency)
            .videoItemDescModule(VideoItemDescModule(view, controller))
            .build()
        return VideoItemDescRouter(view, controller, component)
    }
}
