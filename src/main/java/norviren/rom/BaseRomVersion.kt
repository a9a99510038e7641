package norviren.rom

/**
 * One ROM family: whether this device runs it, and its version read from the system properties.
 */
abstract class BaseRomVersion(protected val properties: PropertyReader) {

    abstract fun isAvailable(): Boolean

    abstract fun getVersion(): String?
}
