/*
 * Reports a MIUI ROM when either the MIUI or the Xiaomi device check in ApkFileUtils passes, and
 * reads the version from the MIUI version-name property.
 */
package norviren.rom

import xy.utils.device.ApkFileUtils
import java.io.FileNotFoundException

class MiuiRom(properties: PropertyReader) : BaseRom(properties) {
    private val versionNameKey = "ro.miui.ui.version.name"
    @Throws(FileNotFoundException::class)
    override fun isSupported(): Boolean {
        return ApkFileUtils.isMiuiDevice() || ApkFileUtils.isXiaomiDevice()
    }

    override fun getVersion(): String? {
        return properties.getProperty(versionNameKey)
    }
}
