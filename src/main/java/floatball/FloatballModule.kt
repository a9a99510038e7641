/*
 * Enabled module handle named "floatball" that builds FloatballModuleImpl components.
 */
package floatball

import moduleloader.capa.ModuleHandle

class FloatballModule : ModuleHandle<FloatballComponent>() {

    init {
        setEnabled(true)
    }

    override fun name() = "floatball"

    /**
     * Passes this handle into each implementation it creates.
     */
    override fun createComponent(): FloatballComponent = FloatballModuleImpl(this)
}
