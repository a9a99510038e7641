package app.net.speedtest

/**
 * 带宽使用情况变更回调
 */
interface BandwidthStateListener {
    /**
     * 带宽状态发生变化时回调给客户端
     * @param bandwidthState 带宽状态，可能为null
     */
    fun onBandwidthStateChanged(bandwidthState: BgmController?)
}
