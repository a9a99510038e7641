/*
 * Declares the callbacks a player uses to report stages of loading and playing a video, such as
 * data source submission, DNS, TCP and HTTP opening, connecting, stream info, decoding and first
 * render. Every method except onVideoDurationReady defaults its timestamp to the current
 * wall-clock time, so the recorded moment is when the call is made unless the caller passes one.
 */
package media.player.listener

import android.os.Bundle

interface PlayerEventListener {

    fun onWillHttpOpen( timeStamp: Long = System.currentTimeMillis())

    fun onWillDnsParse( timeStamp: Long = System.currentTimeMillis())

    fun onDataSourceSubmitted( timeStamp: Long = System.currentTimeMillis())

    fun onDidDnsParse( timeStamp: Long = System.currentTimeMillis())

    /**
     * @param isUserVisibleRender 设置视频是否是用户可见的类型
     */
    fun onPlayerRenderStart( isUserVisibleRender: Boolean, timeStamp: Long = System.currentTimeMillis())

    /**
     * nativeArgs is nullable, so implementations must cope with a missing bundle alongside the
     * what code.
     */
    fun onWillTcpOpen(nativeArgs: Bundle?, what: Int, timeStamp: Long = System.currentTimeMillis())

    fun onPlayerDecodedStart(timeStamp: Long = System.currentTimeMillis())

    fun onPlayerPrepareCalled(timeStamp: Long = System.currentTimeMillis())

    /**
     * @param prePrepared 用于播放器预加载时打点状态的变化
     */
    fun onPlayerObtained( prePrepared: Boolean, timeStamp: Long = System.currentTimeMillis())


    fun onUserEnterPageBehavior( uiTimeStamp: Long = System.currentTimeMillis())

    fun onPlayerFirstPacketInDecoder(timeStamp: Long = System.currentTimeMillis())

    fun onWillConnect(timeStamp: Long = System.currentTimeMillis())

    fun onDidConnect(tcpCount: Long, timeStamp: Long = System.currentTimeMillis())

    /**
     * This timestamp has no default, so every caller must supply it together with the duration.
     */
    fun onVideoDurationReady(videoDuration: Long, timeStamp: Long)

    fun onDidHttpOpen(nativeArgs: Bundle?, what: Int, timeStamp: Long = System.currentTimeMillis())

    fun onComponentOpen(timeStamp: Long = System.currentTimeMillis())

    fun onStreamInfoFound(timeStamp: Long = System.currentTimeMillis())

    fun onDidTcpOpen(nativeArgs: Bundle?, what: Int, timeStamp: Long = System.currentTimeMillis())
}
