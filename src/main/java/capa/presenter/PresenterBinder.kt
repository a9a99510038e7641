/*
 * Receives a presenter; `in T` lets a general binder stand in for subtype binders.
 */
package capa.presenter

interface PresenterBinder<in T : Presenter> {
    fun bindPresenter(presenter: T)
}
