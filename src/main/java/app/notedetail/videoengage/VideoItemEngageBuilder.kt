/*
 * Builds the video engage bar: it inflates a VideoItemEngageView, creates a
 * VideoItemEngagePresenter, builds a Dagger component from the parent's dependency and a module
 * wrapping the view and presenter, and returns a router holding all three. The parent must supply
 * a host activity, an event subject, a BehaviorSubject of PositionHolder and a FeedPresenter
 * through the dependency interface. The module adds a VideoEngagePresenter bound to the view,
 * scoped to the component.
 */
package app.notedetail.videoengage

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.content.engagebar.VideoItemEngageView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import notedetail.position.PositionHolder

class VideoItemEngageBuilder(dependency: VideoItemEngageBuilder.VideoItemEngageDependency)
    : ViewBuilder<VideoItemEngageView, VideoItemEngageRouter, VideoItemEngageBuilder.VideoItemEngageDependency>(dependency) {

  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoItemEngageView {
    // With attachToRoot false, the view comes back unattached and the parent only supplies layout
    // params; the cast fails if the layout's root is not a VideoItemEngageView.
    return inflater.inflate(R.layout.video_item_engage_layout, parentViewGroup, false) as VideoItemEngageView
  }

  fun buildRouter(parentViewGroup: ViewGroup): VideoItemEngageRouter {
    val view = inflate2(parentViewGroup)
    val controller = VideoItemEngagePresenter()
    val component = DaggerEngageBarComponent.builder()
        .componentDeps(dependency)
        .engageModule(VideoItemEngageModule(view, controller))
        .build()
    return VideoItemEngageRouter(view, controller, component)
  }

  @Module
  class VideoItemEngageModule(
      view: VideoItemEngageView, controller: VideoItemEngagePresenter)
      : ViewHolder<VideoItemEngageView, VideoItemEngagePresenter>(view, controller) {
    @Provides
    @VideoItemEngageScope
    fun provideInteractor(): VideoEngagePresenter {
      return VideoEngagePresenter(view)
    }
  }

  interface VideoItemEngageDependency {
    fun getAccountHolder(): HostActivity
    fun getEventSubject(): PublishSubject<Any>
    fun getVideoCardInfoRelay(): @JvmSuppressWildcards BehaviorSubject<PositionHolder>
    fun getVideoEngagesConsumer(): @JvmSuppressWildcards FeedPresenter
  }

  @VideoItemEngageScope
  @Component(dependencies = [VideoItemEngageDependency::class], modules = [VideoItemEngageModule::class])
  interface VideoItemEngageComponent: ControllerConsumer<VideoItemEngagePresenter> {
  }

  /**
   * Scope annotation that makes provideInteractor yield one VideoEngagePresenter per component
   * instance.
   */
  @Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class VideoItemEngageScope

}
