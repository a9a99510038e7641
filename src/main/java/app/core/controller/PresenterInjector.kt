package app.core.controller

/**
 * Sets the presenter of a controller, as the generated components do before its fields.
 */
object PresenterInjector {

    @JvmStatic
    fun <P : LifecycleComponent> setPresenter(controller: Controller<P, *, *>, presenter: P) {
        controller.presenter = presenter
    }

    @JvmStatic
    fun <P : LifecycleComponent> injectPresenter(controller: Controller<P, *, *>, presenter: P) {
        setPresenter(controller, presenter)
    }
}
