/*
 * Reports a vivo ROM when ApkFileUtils.isVivoDevice() passes, and reads the version from the vivo
 * build display id property through the PropertyReader.
 */
package norviren.rom

import xy.utils.device.ApkFileUtils
import java.io.FileNotFoundException

class VivoRom(properties: PropertyReader) : BaseRom(properties) {
    private val displayIdKey = "ro.vivo.os.build.display.id"
    @Throws(FileNotFoundException::class)
    override fun isSupported(): Boolean {
        return ApkFileUtils.isVivoDevice()
    }

    override fun getVersion(): String? {
        return properties.getProperty(displayIdKey)
    }
}
