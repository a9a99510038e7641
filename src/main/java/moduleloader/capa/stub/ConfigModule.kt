package moduleloader.capa.stub

import app.entities2.PrivacyContentTip
import com.lorvodex.top.entities.Config

/**
 * The app config the server gave last (ConfigLoader), defaults until then.
 */
class ConfigModule {

    @Volatile
    var config: Config = Config()

    /** The config's values as its readers ask for them. */
    fun configManager(): ConfigModule = this

    fun privacyContentTip(): PrivacyContentTip? = config.privacyContentTip
}
