package app.core.capa.entry.video.config

import abtest.Exp

/**
 * The video entry's experiment switches.
 */
object ConfigManager {

    /** The long-video experiment: videos over five minutes may be edited and posted. */
    class Experiment(val isEnabled: Boolean)

    // Only the value 1 turns the experiment on, anything else means off.
    fun getExperiment(): Experiment =
        Experiment(Exp.getValue("android_capa_long_video", Int::class) == 1)
}
