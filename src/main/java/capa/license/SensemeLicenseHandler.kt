package capa.license

import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin
import com.lorvodex.net.gen.model.JarvisCapaLicense
import lib.core.comm.ipc.ServiceLocator
import java.io.File

/**
 * Keeps the SenseME licence the server handed out in the app's files and activates the beauty SDK
 * with it.
 */
class SensemeLicenseHandler {

    fun getLicenseFilePath(): String = File(ServiceLocator.getAppContext().filesDir, LICENSE_FILE).path

    fun hasLocalLicense(): Boolean = File(getLicenseFilePath()).length() > 0

    fun isActivated(): Boolean = Xav3rdPartyPlugin.SafePluginApi.isSensetimeActive()

    /**
     * Stores the licence's text, then activates the SDK with the stored file; a licence with no
     * text, or one the SDK refuses, ends in onFail.
     */
    fun activate(license: JarvisCapaLicense, onSuccess: () -> Unit, onFail: () -> Unit) {
        val content = license.content
        if (content.isNullOrEmpty()) {
            onFail()
            return
        }
        val file = File(getLicenseFilePath())
        file.writeText(content)
        if (SenseMeLicenseUtils.validateLicenseFile(file.path)) onSuccess() else onFail()
    }

    private companion object {
        const val LICENSE_FILE = "SenseME.lic"
    }
}
