package norviren.rom

import java.io.FileNotFoundException

/**
 * A ROM family whose check may fail to read its source; a failed check counts as not this ROM.
 */
abstract class BaseRom(properties: PropertyReader) : BaseRomVersion(properties) {

    @Throws(FileNotFoundException::class)
    abstract fun isSupported(): Boolean

    override fun isAvailable(): Boolean = try {
        isSupported()
    } catch (e: FileNotFoundException) {
        false
    }
}
