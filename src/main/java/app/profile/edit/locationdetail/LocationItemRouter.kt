/*
 * Gives holders of the router its binder's row-click subject.
 */
package app.profile.edit.locationdetail

import io.reactivex.subjects.PublishSubject
import ui.binder.SingleBinder

class LocationItemRouter(binder: LocationItemBinder) : SingleBinder<LocationItemBinder>(binder) {

    fun getSubject(): PublishSubject<Any> = binder.getSubject()
}
