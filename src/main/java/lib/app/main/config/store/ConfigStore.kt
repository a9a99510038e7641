package lib.app.main.config.store

import service.api.module.contract.capa.CapaDataProvider

/**
 * The app's config store, offered to the creation suite as its data provider; the startup turns
 * it off before the suite's stub module is installed.
 */
object ConfigStore : CapaDataProvider {

    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
