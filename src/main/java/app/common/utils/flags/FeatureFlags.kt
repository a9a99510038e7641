package app.common.utils.flags

import xy.utils.device.BuildVersionCheck

/**
 * Developer builds take remote limits as they are, unclamped.
 */
object FeatureFlags {

    @JvmStatic
    fun isEnabled(): Boolean = BuildVersionCheck.isDebug()
}
