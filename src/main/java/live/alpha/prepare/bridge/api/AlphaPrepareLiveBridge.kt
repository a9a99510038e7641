package live.alpha.prepare.bridge.api

/** The live module's prepare page, shown on the capture page in live mode (camera type 4). */
interface AlphaPrepareLiveBridge {
    fun setHasPermission(hasPermission: Boolean)
    fun showPrepareView()
    fun hidePrepareView()
    fun setOnSwitchCameraListener(listener: () -> Unit)
    fun setOnBeautyValuesListener(listener: (FloatArray) -> Unit)
    fun setOnBeautyMapListener(listener: (Map<String, Float>) -> Unit)
    fun setOnFilterListener(listener: (type: Int, path: String, strength: Float) -> Unit)
    fun setOnLiveStateListener(listener: (Int) -> Unit)
    fun setOnStartLiveListener(listener: () -> Unit)
    fun bindLiveContext(context: Any?)
    fun release()
    fun refresh()
}
