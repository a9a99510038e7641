/*
 * Enabled module handle named "knowledge" whose component is a KnowledgeModuleImpl.
 */
package knowledge

import moduleloader.capa.ModuleHandle

class KnowledgeModule : ModuleHandle<KnowledgeComponent>() {

    init {
        setEnabled(true)
    }

    override fun name(): String = "knowledge"

    override fun createComponent(): KnowledgeComponent {
        // Hands this handle to BaseModule as the module entry.
        return KnowledgeModuleImpl(this)
    }
}
