/*
 * Builds one share-dialog row: it inflates the layout, creates a controller and assembles a Dagger
 * component from the outer dependency and a module that carries the view, the controller and the
 * row's update and lifecycle streams. The returned holder bundles the view, the controller and the
 * component.
 */
package app.notedetail.share.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import app.entities2.ShareEntry
import com.telnono.notedetail.R
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.Observable

class ShareItemRouter(dependency: Dependency)
  : ViewBuilder<View, ShareItemHolder, ShareItemRouter.Dependency>(dependency) {

  /**
   * The outer scope must supply the subject that carries clicked share entries, and Dagger exposes
   * it to the row component as a component dependency.
   */
  interface Dependency {

    fun getItemClickSubject(): io.reactivex.subjects.PublishSubject<ShareEntry>
  }

  override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
    // With attachToRoot false, the parent only supplies layout params, and the row is not added to
    // it here.
    return inflater.inflate(
        R.layout.share_dialog_item_layout,
        parentViewGroup,
        false
    )
  }

  fun createComponent(
    parentViewGroup: ViewGroup,
    updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>,
    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
  ): ShareItemHolder {
    val view = inflate2(parentViewGroup)
    val controller = ShareController()
    val component = app.notedetail.share.dialog.ShareItemComponent.builder()
        .shareModule(dependency)
        .itemModule(ShareItemModule(view, controller, updateObservable, lifecycleObservable))
        .build()
    return ShareItemHolder(view, controller, component)
  }

  /**
   * Each row builds its own component, so one instance per scope means one instance per row.
   */
  @ShareItemScope
  @Component(
      dependencies = [Dependency::class],
      modules = [ShareItemModule::class]
  )
  interface ShareItemComponent : ControllerConsumer<ShareController>

  @Scope
  @Retention(AnnotationRetention.BINARY)
  annotation class ShareItemScope

  @Module
  class ShareItemModule(
    view: View, controller: ShareController,
    private val updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>,
    private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
  ) : ViewHolder<View, ShareController>(view, controller) {

    @Provides
    @ShareItemScope
    fun provideViewHolder() = ShareItemViewHolder(view)

    @Provides
    @ShareItemScope
    fun provideLifecycleObservable() = lifecycleObservable

    @Provides
    @ShareItemScope
    fun provideUpdateObservable() = updateObservable
  }
}
