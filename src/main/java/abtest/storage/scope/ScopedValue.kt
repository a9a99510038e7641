package abtest.storage.scope

/**
 * A bucket of an experiment layer: the positions in range get value.
 */
data class ScopedValue(val range: IntRange, val value: Int)
