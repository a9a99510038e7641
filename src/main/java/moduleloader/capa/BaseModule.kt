package moduleloader.capa

import android.app.Application

/**
 * The base of a module's component: it knows the handle that made it.
 */
abstract class BaseModule(private val moduleEntry: ModuleHandle<*>) {

    fun getModuleEntry(): ModuleHandle<*> = moduleEntry

    /** Called once when the app starts the module; a module with nothing to start keeps this. */
    open fun onCreate(app: Application) {}
}
