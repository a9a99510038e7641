/*
 * Routes MultiType binder callbacks to the holder: binds become update dispatches, and attach,
 * detach, recycle and failed-recycle callbacks become LifecycleEvent dispatches.
 */
package app.recyclerview.inject

import app.core.controller.Linker2
import androidx.annotation.CallSuper
import com.drakeet.multitype.ItemViewBinder

@Deprecated("使用RvItemBinderV2")
abstract class BinderAdapter<T, VH : ObservableLinkerHolder<T, *>>(
  private val linker: (Linker2<*, *, *>) -> Unit,
) : ItemViewBinder<T, VH>() {
  /**
   * Left empty because binding work goes through the payload overload below.
   */
  override fun onBindViewHolder(holder: VH, data: T) {
  }

  @CallSuper
  override fun onBindViewHolder(holder: VH, data: T, payloads: List<Any>) {
    super.onBindViewHolder(holder, data, payloads)
    // Data and payloads pass on unchanged, including an empty list for a full bind.
    holder.dispatchUpdate(data, payloads)
  }

  @CallSuper
  override fun onFailedToRecycleView(holder: VH): Boolean {
    // Dispatched before super, unlike the other callbacks, which dispatch after it.
    holder.dispatchLifecycle(LifecycleEvent.FAILED_TO_RECYCLER_VIEW)
    return super.onFailedToRecycleView(holder)
  }

  @CallSuper
  override fun onViewAttachedToWindow(holder: VH) {
    super.onViewAttachedToWindow(holder)
    holder.dispatchLifecycle(LifecycleEvent.ATTACHED)
  }

  @CallSuper
  override fun onViewDetachedFromWindow(holder: VH) {
    super.onViewDetachedFromWindow(holder)
    holder.dispatchLifecycle(LifecycleEvent.DETACHED)
  }

  @CallSuper
  override fun onViewRecycled(holder: VH) {
    super.onViewRecycled(holder)
    holder.dispatchLifecycle(LifecycleEvent.VIEW_RECYCLED)
  }
}
