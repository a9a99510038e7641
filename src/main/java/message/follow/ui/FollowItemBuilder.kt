/*
 * Builds one followed-message row. It inflates the row layout, creates a MsgFollowItemController
 * and wires a Dagger component for the row. The component's module supplies the row's update and
 * lifecycle streams, a FollowMessageHolder and a per-row PublishSubject of ConfirmDialogData. The
 * view, controller and component are then returned together as a FollowItemView.
 */
package message.follow.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.confirm.dialog.ConfirmBuilder
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.NotificationItem
import com.drakeet.multitype.MultiTypeAdapter
import app.message.notice.NotificationPresenter
import app.recyclerview.inject.LifecycleEvent
import com.telnono.message.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

/**
 * @see [フォロー中メッセージのViewHolderのビルダー]
 */
class FollowItemBuilder(dependency: FollowItemBuilder.FollowItemDependency) : ViewBuilder<View, FollowItemView, FollowItemBuilder.FollowItemDependency>(dependency) {

  /**
   * attachToRoot is false: the parent only supplies layout params, and the view is not added to it
   * here.
   */
  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View =
    inflater.inflate(R.layout.message_msg_follow_item_layout, parentViewGroup,false)

  /**
   * Each call creates a fresh view, controller and component, so nothing under FollowItemScope is
   * shared between rows. Both streams pass into the module unchanged; each update Triple carries
   * an Int supplier, the item and an extra value.
   */
  fun buildItem(
    parentViewGroup: ViewGroup,
    updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
  ): FollowItemView {
    val view = inflate2(parentViewGroup)
    val controller = MsgFollowItemController()
    val component = FollowComponent
      .newBuilder()
      .dependency(dependency)
      .module(FollowItemModule(view, controller, updateObservable, lifecycleObservable))
      .build()

    return FollowItemView(view, controller, component)
  }

  /**
   * Extends ViewHolder, so the module itself holds the row's view and controller, and its
   * providers can reach view directly.
   */
  @Module
  class FollowItemModule(
    view: View,
    controller: MsgFollowItemController,
    private val updateObservable: Observable<Triple<() -> Int, NotificationItem, Any?>>,
    private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
  ) : ViewHolder<View, MsgFollowItemController>(view, controller) {

    /**
     * Scoped, so every injection within this component gets the same FollowMessageHolder around
     * this row's view.
     */
    @Provides
    @FollowItemScope
    fun provideController() = FollowMessageHolder(view)

    @Provides
    @FollowItemScope
    fun provideUpdateObservable() = updateObservable

    @Provides
    @FollowItemScope
    fun provideLifecycleObservable() = lifecycleObservable

    /**
     * One subject per component: everything injected in the same row shares it, while other rows
     * get their own.
     */
    @Provides
    @FollowItemScope
    fun provideEventSubject(): PublishSubject<ConfirmDialogData> = PublishSubject.create()
  }

  /**
   * Implemented by the enclosing screen; the row component reads the host activity, data source
   * and adapter through these getters.
   */
  interface FollowItemDependency {

    fun getAppComponent(): HostActivity

    fun getDataSource(): NotificationPresenter

    fun getRequestManager(): MultiTypeAdapter

  }

  @Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class FollowItemScope

  /**
   * Also implements ConfirmBuilder.ParentComponent, so confirm dialogs for this row can be built from
   * this component.
   */
  @FollowItemScope
  @Component(dependencies = [FollowItemDependency::class], modules = [FollowItemModule::class])
  interface FollowItemComponent : ControllerConsumer<MsgFollowItemController>, ConfirmBuilder.ParentComponent

}
