package abtest.storage.scope

/**
 * Where a flag value came from: an experiment, or a feature switch.
 */
enum class ValueSource {
    EXP,
    SWITCH
}
