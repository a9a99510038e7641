package app.profile.editlocation.currentlocation.di

import ui.binder.ComponentBinder

/**
 * Holds the adapter, controller and component for one current-location list.
 */
class CurrentLocationRouter(binder: CurrentLocationAdapter, controller: CurrentLocationController, component: CurrentLocationBuilder.CurrentLocationComponent) : ComponentBinder<CurrentLocationAdapter, CurrentLocationController, CurrentLocationRouter, CurrentLocationBuilder.CurrentLocationComponent>(binder, controller, component)
