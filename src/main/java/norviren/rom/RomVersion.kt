/*
 * Determines the device's ROM version once and caches it, by checking a fixed list of ROM
 * detectors against one shared PropertyReader.
 */
package norviren.rom

object RomVersion {

    private var currentRomVersion: String = ""

    private fun createCandidates(properties: PropertyReader): List<BaseRomVersion> {
        return listOf(
            EmuiVersion(properties),
            OppoVersion(properties),
            VivoRom(properties),
            MiuiRom(properties)
        )
    }

    @Synchronized
    fun getRomVersion(): String {
        if (currentRomVersion.isNotEmpty()) return currentRomVersion

        val properties = PropertyReader()
        for (i in createCandidates(properties)) {
            if (i.isAvailable()) {
                // If several detectors match, the last one in list order wins, because each later
                // match overwrites the earlier value.
                currentRomVersion = i.getVersion() ?: ""
            }
        }
        // "unknown" is returned but not cached, so a later call tries again
        return if (currentRomVersion.isEmpty()) "unknown" else currentRomVersion
    }
}
