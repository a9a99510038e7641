package abtest.fetcher

import com.google.gson.JsonObject

/**
 * One fetch of the experiments: the native flags, the hybrid flags of the two web modules and the
 * trace of the experiment ids.
 */
data class ExperimentData(
    val nativeFlags: Map<String, ExperimentVariant>,
    val shequ: JsonObject,
    val fulishe: JsonObject,
    val expIdTrace: String
)
