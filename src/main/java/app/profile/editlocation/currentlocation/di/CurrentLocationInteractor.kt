/*
 * Exposes the wrapped adapter's row-click subject to whatever holds this interactor.
 */
package app.profile.editlocation.currentlocation.di

import ui.binder.SingleBinder

class CurrentLocationInteractor(binder: CurrentLocationAdapter) : SingleBinder<CurrentLocationAdapter>(binder) {

    fun getSubject() = binder.getSubject()
}
