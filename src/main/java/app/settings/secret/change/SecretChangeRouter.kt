/*
 * Builds the secret-change dialog module. buildController inflates the view, creates a bare
 * controller and builds a Dagger component whose module passes the caller's dialog, item and
 * selection subject back out as injectable values. It returns a node that holds the view,
 * controller and component. Every provider is in ControllerScope, so each built component yields
 * one adapter and one interactor.
 */
package app.settings.secret.change

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import com.lorvodex.top.settings.secret.bean.SecretItem
import com.lorvodex.top.settings.secret.bean.SecretOption
import com.lorvodex.top.settings.secret.dialog.SecretChangeView
import io.reactivex.subjects.PublishSubject

class SecretChangeRouter constructor(
  dependency: Dependency
): ViewBuilder<SecretChangeView, SecretChangeNode, SecretChangeRouter.Dependency>(dependency) {

  /**
   * 构建当前模块
   */
  fun buildController(
    parentViewGroup: ViewGroup,
    dialog: Dialog2,
    data: SecretItem,
    selectedSubject: PublishSubject<Pair<SecretItem, SecretOption>>
  ): SecretChangeNode {
    // 1.InflateView
    val view = inflate2(parentViewGroup)
    // 2.inflate Controller
    val controller = SecretChangeController()
    // 3.inject component and return
    val component = app.settings.secret.change.SecretChangeComponent.builder()
      .setDependencies(dependency)
      .setModule(
        SecretChangeModule(
          view,
          controller,
          dialog,
          data,
          selectedSubject
        )
      )
      .build()
    // The controller is still uninjected at this point, and its @Inject fields are filled only
    // through the component that travels with it.
    return SecretChangeNode(view, controller, component)
  }

  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SecretChangeView {
    // The view is inflated with attachToRoot false and then cast. If the layout root is not a
    // SecretChangeView, the cast throws ClassCastException.
    return inflater.inflate(
      com.lorvodex.top.R.layout.profile_secret_change_dialog_layout,
      parentViewGroup,
      false
    ) as SecretChangeView
  }

  @dagger.Component(
    dependencies = [Dependency::class],
    modules = [SecretChangeRouter.SecretChangeModule::class]
  )
  @ControllerScope
  interface SecretChangeComponent :
    ControllerConsumer<SecretChangeController>

  // 模块的上游依赖
  interface Dependency

  /**
   * The scope annotation is kept in class files, where Dagger's processing can see it.
   */
  @Retention(AnnotationRetention.BINARY)
  @javax.inject.Scope
  annotation class ControllerScope

  @dagger.Module
  class SecretChangeModule constructor(
    view: SecretChangeView,
    controller: SecretChangeController,
    private val dialog: Dialog2,
    private val data: SecretItem,
    private val selectedSubject: PublishSubject<Pair<SecretItem, SecretOption>>
  ) : ViewHolder<SecretChangeView, SecretChangeController>(view, controller) {

    @dagger.Provides
    @ControllerScope
    fun getDialog(): Dialog2 {
      // This is the same dialog passed to buildController, so the controller's dismiss calls close
      // the dialog the caller opened.
      return dialog
    }

    /**
     * 提供interactor
     */
    @dagger.Provides
    @ControllerScope
    fun provideInteractor(): SecretChangeInteractor {
      // The view comes from the ViewHolder base, which is built from the constructor's view
      // argument.
      return SecretChangeInteractor(view)
    }

    @dagger.Provides
    @ControllerScope
    fun provideAdapter(): MultiTypeAdapter {
      // Each component gets a new adapter, which stays empty until the controller registers its
      // binder and sets the options.
      return MultiTypeAdapter()
    }

    @dagger.Provides
    @ControllerScope
    fun getData(): SecretItem {
      return data
    }

    @dagger.Provides
    @ControllerScope
    fun getSelectedSubject(): PublishSubject<Pair<SecretItem, SecretOption>> {
      // This is the caller's subject, and it receives the chosen (item, option) pair.
      return selectedSubject
    }
  }
}
