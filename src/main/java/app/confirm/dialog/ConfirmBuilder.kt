/*
 * Assembles the confirm dialog. build inflates the view, creates a fresh ConfirmInteractor and a
 * Dagger component, then wraps all three in a ConfirmRouter. The component takes its dependencies
 * from the parent's ParentComponent, which supplies the confirmClicks subject. It also takes a
 * ConfirmModule that carries the view, the interactor, the dialog and the dialog data. Every call
 * to build creates a new interactor, module and component.
 */
package app.confirm.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.dialog.confirm.ConfirmView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import javax.inject.Scope

class ConfirmBuilder(dependency: ParentComponent)
  : ViewBuilder<ConfirmView, ConfirmRouter, ConfirmBuilder.ParentComponent>(dependency) {

  fun build(parentViewGroup: ViewGroup, dialog: Dialog2, confirmData: ConfirmDialogData): ConfirmRouter {
    val view = inflate2(parentViewGroup)
    val controller = ConfirmInteractor()
    val component = ConfirmComponentImpl.builder()
        .setDependency(dependency)
        .setModule(ConfirmModule(view, controller, dialog, confirmData))
        .build()
    return ConfirmRouter(view, controller, component)
  }

  override fun createView(
    inflater: LayoutInflater, parentViewGroup: ViewGroup): ConfirmView {
    // attachToRoot is false, so the inflated layout is returned unattached to the parent. The cast
    // throws ClassCastException if the layout's root is not a ConfirmView.
    return inflater.inflate(R.layout.ui_confirm_dailog_layout, parentViewGroup, false) as ConfirmView
  }

  @Module
  class ConfirmModule(
    view: ConfirmView,
    controller: ConfirmInteractor,
    val dialog: Dialog2,
    private val confirmData: ConfirmDialogData
  ) : ViewHolder<ConfirmView, ConfirmInteractor>(view, controller) {

    @ConfirmScope
    @Provides
    fun provideDialog(): Dialog2 {
      return dialog
    }

    /**
     * ConfirmScope is also on the component, so within one component the presenter is created once
     * and shared by every injection point.
     */
    @ConfirmScope
    @Provides
    fun providePresenter(): ConfirmPresenter {
      return ConfirmPresenter(view)
    }

    @ConfirmScope
    @Provides
    fun provideConfirmData(): ConfirmDialogData {
      return confirmData
    }
  }

  @Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class ConfirmScope

  @ConfirmScope
  @Component(dependencies = [ParentComponent::class], modules = [ConfirmModule::class])
  interface ConfirmComponent : ControllerConsumer<ConfirmInteractor>

  /**
   * Dependencies the parent must expose. confirmClicks is what the interactor's
   * Subject<ConfirmDialogData> field is injected from.
   */
  interface ParentComponent {
    val confirmClicks: Subject<ConfirmDialogData>

    val dialog: HostActivity
  }
}
