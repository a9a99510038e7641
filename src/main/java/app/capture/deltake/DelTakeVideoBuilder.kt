/*
 * Builds the delete-take video screen. build inflates the view, pairs it with a fresh
 * DelTakeController and a Dagger component, and returns all three inside a DelTakeRouter. The
 * component's module supplies a presenter around the view, plus the caller's dialog and operation
 * subject. The dependency interface gives the component access to the HostActivity.
 */
package app.capture.deltake

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.foundation.Dialog2
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.capture.deltakevideo.DelTakeVideoView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class DelTakeVideoBuilder(dependency: DelTakeVideoDependency) :
  ViewBuilder<DelTakeVideoView, DelTakeRouter, DelTakeVideoBuilder.DelTakeVideoDependency>(dependency) {

  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DelTakeVideoView {
    // Passing false leaves the view unattached, so the parent container must add it. The cast
    // throws if the layout's root is not a DelTakeVideoView.
    return inflater.inflate(R.layout.capa_delete_take_video, parentViewGroup, false) as DelTakeVideoView
  }

  /**
   * Each call creates a new controller and component. The caller's subject is handed to the module
   * as is, so anything injected with it shares that same stream.
   */
  fun build(parentViewGroup: ViewGroup, dialog: Dialog2, takeVideoSubject: PublishSubject<DelTakeController.OperateType>): DelTakeRouter {
    val view = getView(parentViewGroup)
    val controller = DelTakeController()
    // Dagger-generated component for DelTakeVideoComponent
    val component = DaggerDelTakeVideoBuilder_DelTakeVideoComponent.builder()
      .delTakeVideoDependency(getDependency()).delTakeVideoModule(DelTakeVideoModule(view, controller, dialog, takeVideoSubject)).build()
    return DelTakeRouter(view, controller, component)
  }

  interface DelTakeVideoDependency {
    fun parentComponent(): HostActivity;
  }


  @DelTakeVideoScope
  @Component(modules = [DelTakeVideoModule::class], dependencies = [DelTakeVideoDependency::class])
  interface DelTakeVideoComponent : ControllerConsumer<DelTakeController>

  enum class DelTakeVideoType {
    RECAPTURE_TYPE,
    DEL_SLICE_TYPE
  }


  @Module
  class DelTakeVideoModule(view: DelTakeVideoView,
                           controller: DelTakeController,
                           val dialog: Dialog2,
                           val operateSubject: PublishSubject<DelTakeController.OperateType>
  ) :
      ViewHolder<DelTakeVideoView, DelTakeController>(view, controller) {
    /**
     * Because of the scope annotation, one component instance hands out a single presenter, built
     * around the module's view.
     */
    @Provides
    @DelTakeVideoScope
    fun provideController(): DelTakeVideoPresenter {
      return DelTakeVideoPresenter(getView())
    }

    /**
     * Returns the constructor's subject instance, not a copy.
     */
    @Provides
    @DelTakeVideoScope
    fun provideOperateSubject(): PublishSubject<DelTakeController.OperateType> {
      return operateSubject
    }

    @Provides
    @DelTakeVideoScope
    fun provideDialog(): Dialog2 {
      return dialog
    }
  }

  // Dagger scope shared by the component and its module
  @Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class DelTakeVideoScope
}
