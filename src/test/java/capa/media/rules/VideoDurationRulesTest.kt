package capa.media.rules

import com.lorvodex.top.entities.Config
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The longest video a note may hold comes from the server's config (ConfigLoader puts it in
 * ConfigModule).
 */
class VideoDurationRulesTest {

    private val configs = ModuleLoader.get(ConfigModule::class.java)

    @After
    fun tearDown() {
        configs.config = Config()
    }

    @Test
    fun theLongestVideoIsTheServersSettingElseFifteenMinutes() {
        assertEquals(900_000L, VideoDurationRules.getMaxDurationMs())

        configs.config = Config(maxVideoDurationSec = 600)
        assertEquals(600_000L, VideoDurationRules.getMaxDurationMs())
    }
}
