package app.init

/**
 * Startup code run by the Application in two phases: onPrepare, then initModules.
 */
interface LifecycleInitializer {
    fun onPrepare()

    fun initModules()
}
