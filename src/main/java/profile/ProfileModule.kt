package profile

import moduleloader.capa.ModuleHandle

/**
 * Module handle for "profile"; enabled at construction, and it builds a ProfileModuleImpl as its
 * component.
 */
class ProfileModule : ModuleHandle<ProfileComponent>() {

    init {
        setEnabled(true)
    }

    override fun name(): String = "profile"

    override fun createComponent(): ProfileComponent = ProfileModuleImpl(this)
}
