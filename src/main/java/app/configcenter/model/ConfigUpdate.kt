package app.configcenter.model

import com.google.gson.annotations.SerializedName

/**
 * What a config fetch returns: all the configs, or (batch) only the changed and the deleted keys,
 * with the version to send next time.
 */
class ConfigUpdate(
    @SerializedName("batch") private val batch: Boolean = false,
    @SerializedName("configs") private val configs: Map<String, String>? = null,
    @SerializedName("delete") private val deleted: List<String>? = null,
    @SerializedName("version") private val configVersion: String? = null
) {
    fun isBatch(): Boolean = batch

    fun updatedConfigs(): Map<String, String> = configs.orEmpty()

    fun delete(): List<String> = deleted.orEmpty()

    fun version(): String = configVersion.orEmpty()
}
