/*
 * Reports whether the ROM is an Oppo ROM via ApkFileUtils and reads its version from a system
 * property through PropertyReader.
 */
package norviren.rom

import xy.utils.device.ApkFileUtils

class OppoVersion(properties: PropertyReader) : BaseRomVersion(properties) {

    // oppo
    private val oppoKey: String = "ro.build.version.opporom"

    override fun isAvailable(): Boolean {
        return ApkFileUtils.isOppoRom()
    }

    override fun getVersion(): String? {
        return properties.getProperty(oppoKey)
    }
}
