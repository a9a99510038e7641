/*
 * Reports whether the ROM is EMUI, which any one of three ApkFileUtils checks is enough to show,
 * and reads its version from a system property.
 */
package norviren.rom

import xy.utils.device.ApkFileUtils

class EmuiVersion(properties: PropertyReader) : BaseRomVersion(properties) {

    // 华为
    private val emuiKey: String = "ro.build.version.emui"

    override fun isAvailable(): Boolean {
        return ApkFileUtils.isEmuiRom()
            || ApkFileUtils.isEmuiDevice()
            || ApkFileUtils.isEmuiBrand()
    }

    override fun getVersion(): String? {
        return properties.getProperty(emuiKey)
    }
}
