/*
 * Lets a lifecycle stream pass only the DETACH event, so subscribers react solely to a controller
 * detaching.
 */
package app.profile.editlocation.di

import app.core.controller.Controller
import io.reactivex.functions.Predicate

object DetachPredicate : Predicate<Controller.ControllerLifecycleEvent> {
    override fun test(it: Controller.ControllerLifecycleEvent) =
        it == Controller.ControllerLifecycleEvent.DETACH
}
