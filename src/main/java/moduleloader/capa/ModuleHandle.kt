package moduleloader.capa

/**
 * A feature module as ModuleLoader keeps it: its name, whether it is on, and its component (T),
 * made the first time it is asked for.
 */
abstract class ModuleHandle<T> {

    @Volatile
    private var enabled = false

    @Volatile
    private var initialized = false

    private val component: T by lazy { createComponent() }

    abstract fun name(): String

    protected abstract fun createComponent(): T

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    /** Called by the module's component once its own start (such as its init route) has run. */
    fun markInitialized() {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    /** The module's component, which makes the module's views and services. */
    fun factory(): T = component
}
