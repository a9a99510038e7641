package capa.license

import com.lorvodex.net.gen.model.JarvisCapaLicense
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The server's SenseME licence: kept for the next start, never activating the beauty SDK here. */
@RunWith(RobolectricTestRunner::class)
class SensemeLicenseHandlerTest {

    @Test
    fun licenceWithoutTextOrRefusedBySdkFails() {
        val handler = SensemeLicenseHandler()
        val results = mutableListOf<String>()
        handler.activate(JarvisCapaLicense(null), { results += "ok" }, { results += "refused" })
        assertFalse("a licence with no text is not stored", handler.hasLocalLicense())

        handler.activate(JarvisCapaLicense("licence-text"), { results += "ok" }, { results += "refused" })
        assertEquals(listOf("refused", "refused"), results)
        assertEquals("licence-text", File(handler.getLicenseFilePath()).readText())
        assertFalse(handler.isActivated())
        // The next start takes the stored licence, which the SDK refuses again.
        assertFalse(SensemeLicenseActivator().activateInIoThread().blockingFirst())
    }
}
