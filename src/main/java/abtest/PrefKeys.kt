/*
 * Names the preference files and keys used by the A/B code, including the four files FlagStore
 * opens and the two keys holding each module's hybrid JSON.
 */
package abtest

object PrefKeys {
    internal const val EXP_DEV_FLAGS: String = "experiment_flags_dev"
    internal const val EXPERIMENT_FLAGS: String = "experiment_flags"
    internal const val FEATURE_FLAGS: String = "feature_flags"
    internal const val HYBRID_FLAGS: String = "hybrid_flags"
    internal const val HYBRID_FLAGS_SHEQU: String = "hybrid_flags_shequ"
    internal const val HYBRID_FLAGS_FULISHE: String = "hybrid_flags_fulishe"
    internal const val HYBRID_EXP_IDS: String = "hybrid_exp_ids"
    /**
     * Module names are public, unlike the internal keys.
     */
    const val AB_MODULE_SHEQU = "shequ"
    const val AB_MODULE_FULISHE = "fulishe"
    internal const val EXP_LOCAL_FILE: String = "exp_local_sp"
}
