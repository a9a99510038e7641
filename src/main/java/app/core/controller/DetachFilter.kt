/*
 * Predicate that passes only DETACH events, so a lifecycle stream reacts only when a Controller
 * detaches.
 */
package app.core.controller

import app.core.controller.Controller.ControllerLifecycleEvent
import io.reactivex.functions.Predicate

object DetachFilter : Predicate<ControllerLifecycleEvent> {
  override fun test(event: ControllerLifecycleEvent) = event == ControllerLifecycleEvent.DETACH
}
