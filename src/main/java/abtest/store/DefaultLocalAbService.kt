/*
 * Keeps the integer value assigned to each experiment layer in private shared preferences, next to
 * a stored app version code. On first use the companion compares that code with the running app's
 * code and wipes all layers when they differ, so layers are assigned again after an update.
 * ensureLayer assigns a layer only if it has no stored value yet. assignLayer hashes the device id
 * with the layer id into a bucket position. Every write is committed synchronously.
 */
package abtest.store

import abtest.AbTestManager
import abtest.LocalAbService
import abtest.storage.scope.ScopedValue
import android.content.Context
import android.content.SharedPreferences
import xy.utils.device.BuildVersionCheck
import xy.utils.device.DeviceUtils
import xy.utils.device.HashUtils
import kotlin.math.abs

/**
 * Keeps the locally assigned value of each experiment layer in shared preferences.
 */
internal class DefaultLocalAbService : LocalAbService {


    companion object SharedPrefsHolder {
        /**
         * AbTestManager.globalContext must be set before first access, or this throws.
         */
        internal var sharedPreference: SharedPreferences =
            AbTestManager.globalContext!!.getSharedPreferences("exp_local_sp", Context.MODE_PRIVATE)

        /**
         * Runs after sharedPreference is initialised; clearing while keeping the version key stops
         * the wipe from repeating on the next launch.
         */
        init {
            var versionCode = BuildVersionCheck.versionCode(AbTestManager.globalContext!!)
            if (versionCode != sharedPreference.getInt("android.version.code", 0)) {
                sharedPreference.edit().clear().putInt("android.version.code", versionCode).commit()
            }
        }
    }


    /**
     * Returns 0 for a layer that was never assigned.
     */
    override fun getLayerValue(layerId: String): Int {
        return sharedPreference.getInt(layerId, 0)
    }

    override fun getAllLayers(): Map<String, Int> {
        // Drops the version bookkeeping entry so only layer values are returned.
        return (sharedPreference.all as HashMap<String, Int>).filterNot {
            it.key == "android.version.code"
        }
    }

    override fun ensureLayer(layerId: String, bucket: List<ScopedValue>, total: Int, default: Int) {
        if (!sharedPreference.contains(layerId)) {
            assignLayer(layerId, bucket, total, default)
        }
    }

    override fun putLayerValue(layerId: String, value: Int) {
        sharedPreference.edit().putInt(layerId, value).commit()
    }

    override fun clearAll() {
        sharedPreference.edit().clear()
            .putInt(
                "android.version.code",
                BuildVersionCheck.versionCode(AbTestManager.globalContext!!)
            )
            .commit()
    }

    override fun assignLayer(layerId: String, bucket: List<ScopedValue>, total: Int, default: Int) {
        val hexSource: String
        // Hash the device id together with the layer id into a position from 1 to total
        hexSource = HashUtils.hash(DeviceUtils.getDeviceId() + layerId)
        // Takes 15 hex digits, which always fit in a non-negative Long.
        val lowerHash = hexSource.substring(hexSource.length - 16, hexSource.length - 1).toLong(16)
        // For example, lowerHash 250 with total 100 gives position 51.
        val position = abs(lowerHash) % total + 1
        var currentValue = default
        // If bucket ranges overlap, the last matching bucket wins; with no match the default is
        // stored.
        bucket.forEach {
            if (it.range.contains(position)) {
                currentValue = it.value
            }
        }
        sharedPreference.edit().putInt(layerId, currentValue).commit()

    }
}
