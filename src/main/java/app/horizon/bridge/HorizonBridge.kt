package app.horizon.bridge

import com.lorvodex.bridgecore.XYHorizonInstance

/**
 * The bridge a plugin instance hands out (XYHorizonInstance.getBridge): the instance whose methods
 * pages call.
 */
class HorizonBridge(val instance: XYHorizonInstance)
