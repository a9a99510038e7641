package app.util.perf.device

/**
 * Reads the numbers of the system's text files.
 */
object DeviceParser {

    @JvmStatic
    fun parseInt(text: String, default: Int): Int = text.toIntOrNull() ?: default
}
