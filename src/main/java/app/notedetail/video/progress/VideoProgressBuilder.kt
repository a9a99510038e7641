/*
 * Assembles the video progress view and wires it through Dagger. createRouter gets the view
 * through inflate2 and creates a ProgressController. It builds a FeatureComponent from the host's
 * Dependency plus a Module holding that view and controller, then returns all three in a
 * VideoProgressHolder. The Module provides a VideoProgressPresenter over the view in the builder's
 * Scope, so one component gives one presenter.
 */
package app.notedetail.video.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import notedetail.position.PositionHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.progress.VideoProgressView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class VideoProgressBuilder(
    dependency: Dependency
) : ViewBuilder<VideoProgressView, VideoProgressHolder, VideoProgressBuilder.Dependency>(dependency) {

  fun createRouter(
      parentViewGroup: ViewGroup
  ): VideoProgressHolder {
    val view = inflate2(parentViewGroup)
    val controller = ProgressController()
    val component = FeatureComponent.builder()
        .setDependencies(dependency)
        .setModule(Module(view, controller))
        .build()
    return VideoProgressHolder(view, controller, component)
  }

  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoProgressView {
    // With attachToRoot false, the view is not added to parentViewGroup here; the cast throws
    // ClassCastException unless the layout's root is a VideoProgressView.
    return inflater.inflate(R.layout.video_item_progress_layout, parentViewGroup, false) as VideoProgressView
  }

  interface Dependency {
    fun getAppContext(): HostActivity

    fun getClicks(): PublishSubject<Any>

    fun getEvents(): BehaviorSubject<PositionHolder>
  }

  @dagger.Module
  class Module(
      view: VideoProgressView,
      controller: ProgressController
  ) : ViewHolder<VideoProgressView, ProgressController>(view, controller) {
    @dagger.Provides @Scope fun provideController(
    ): VideoProgressPresenter {
      return VideoProgressPresenter(view)
    }
  }

  @dagger.Component(
      modules = [(Module::class)],
      dependencies = [Dependency::class]
  )
  @Scope
  interface Component : ControllerConsumer<ProgressController>

  @javax.inject.Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class Scope
}
