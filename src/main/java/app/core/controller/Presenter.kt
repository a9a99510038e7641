package app.core.controller

/**
 * The presenter of a controller that has no view of its own: it only carries the load and unload
 * of the controller's lifecycle.
 */
open class Presenter : LifecycleComponent()
