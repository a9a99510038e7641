package moduleloader.capa

import android.app.Application
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's modules, one instance per module class: those the startup installs, and any other
 * made with its no-argument constructor the first time it is asked for.
 */
object ModuleLoader {

    private val modules = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun install(app: Application, module: Any) {
        modules[module.javaClass] = module
    }

    @JvmStatic
    fun <T : Any> get(moduleClass: Class<T>): T =
        moduleClass.cast(modules.getOrPut(moduleClass) { moduleClass.getDeclaredConstructor().newInstance() })!!
}
