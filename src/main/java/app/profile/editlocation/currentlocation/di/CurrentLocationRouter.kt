/*
 * Holds the adapter, item controller and Dagger component that CurrentLocationBuilder.buildRouter
 * creates together. Its behaviour comes from ComponentBinder.
 */
package app.profile.editlocation.currentlocation.di

import ui.binder.ComponentBinder

class CurrentLocationRouter(binder: CurrentLocationAdapter, controller: CurrentLocationItemController, component: CurrentLocationBuilder.CurrentLocationComponent) : ComponentBinder<CurrentLocationAdapter, CurrentLocationItemController, CurrentLocationRouter, CurrentLocationBuilder.CurrentLocationComponent>(binder, controller, component)
