package app.recyclerview.inject

import app.core.controller.Linker2
import h.b.i_2
import l.h.a.c_2

@Deprecated("使用RvItemBinderV2")
abstract class BinderAdapter<T, VH : ObservableLinkerHolder<T, *>>(
  private val linker: (Linker2<*, *, *>) -> Unit,
) : c_2<T, VH>() {
  /**
   * Left empty on purpose: binding is routed through the payload overload below.
   */
  override fun g(holder: VH, data: T) {
  }

  @i_2
  override fun h(holder: VH, data: T, payloads: List<Any>) {
    super.h(holder, data, payloads)
    // An empty payload list still produces one update, with a null payload.
    holder.dispatchUpdate(data, payloads)
  }

  @i_2
  override fun j(holder: VH): Boolean {
    // The event is emitted before the superclass decides the result, so subscribers see it
    // whatever is returned.
    holder.dispatchLifecycle(LifecycleEvent.FAILED_TO_RECYCLER_VIEW)
    return super.j(holder)
  }

  @i_2
  override fun k(holder: VH) {
    super.k(holder)
    holder.dispatchLifecycle(LifecycleEvent.ATTACHED)
  }

  @i_2
  override fun l(holder: VH) {
    super.l(holder)
    holder.dispatchLifecycle(LifecycleEvent.DETACHED)
  }

  @i_2
  override fun m(holder: VH) {
    super.m(holder)
    holder.dispatchLifecycle(LifecycleEvent.VIEW_RECYCLED)
  }
}
