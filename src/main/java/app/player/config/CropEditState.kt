/*
 * Holds player settings in mutable fields, each set by a setter and read back unchanged by a
 * getter. Most setters return the same instance, so they can be chained, but setCacheCapacity,
 * setHttpDnsHeader and setTransformMatrix return nothing. copyFrom lets one instance take over
 * most of another's settings.
 */
package app.player.config

import android.content.Context
import android.graphics.Matrix
import app.player.uri.UriHelper
import app.player.scale.ScaleType

class CropEditState {
    @Transient
    private var appContext: Context? = null

    private var hlsMode: Boolean = false

    private var preload: Boolean = true

    private var seekAtStart: Boolean = false

    private var useSoftDecoder: Boolean = false

    private var autoLoop: Boolean = false

    private var accurateSeek: Boolean = false

    private var autoPlay: Boolean = false

    private var live: Boolean = false

    private var loopSeekPreload: Boolean = false

    private var videoCachePath: String = ""

    /**
     * Stays 256 until setCacheCapacity or withCacheCapacity replaces it.
     */
    private var cacheCapacity: Long = 256

    private var httpDnsHeader: String = ""

    private var loudnessOffset: Int = 0

    private var scaleType: ScaleType = ScaleType.DEFAULT

    private var seekPosition: Long = 0L

    private var transformMatrix: Matrix? = null

    /**
     * Returns nothing, so it cannot be chained; withCacheCapacity stores the same value and
     * returns this.
     */
    fun setCacheCapacity(value: Long) {
        cacheCapacity = value
    }

    fun setAppContext(context: Context): CropEditState {
        appContext = context
        return this
    }

    fun setHlsMode(enabled: Boolean): CropEditState {
        hlsMode = enabled
        return this
    }

    fun setHttpDnsHeader(value: String) {
        httpDnsHeader = value
    }

    /**
     * A null offset is stored as 0, so setLoudnessOffset(null) followed by getLoudnessOffset()
     * gives 0.
     */
    fun setLoudnessOffset(offset: Int?): CropEditState {
        loudnessOffset = offset ?: 0
        return this
    }

    fun setScaleType(value: ScaleType): CropEditState {
        scaleType = value
        return this
    }

    fun setTransformMatrix(matrix: Matrix?) {
        transformMatrix = matrix
    }

    fun setVideoCachePath(path: String): CropEditState {
        videoCachePath = path
        return this
    }

    /**
     * Copies fourteen fields from other; seekPosition, transformMatrix and httpDnsHeader keep this
     * instance's own values. The context and scaleType are assigned by reference, so both
     * instances end up holding the same objects.
     */
    fun copyFrom(other: CropEditState) {
        useSoftDecoder = other.useSoftDecoder
        autoLoop = other.autoLoop
        accurateSeek = other.accurateSeek
        autoPlay = other.autoPlay
        live = other.live
        appContext = other.appContext
        hlsMode = other.hlsMode
        scaleType = other.scaleType
        preload = other.preload
        videoCachePath = other.videoCachePath
        cacheCapacity = other.cacheCapacity
        loopSeekPreload = other.loopSeekPreload
        loudnessOffset = other.loudnessOffset
        seekAtStart = other.seekAtStart
    }

    fun setSeekAtStart(enabled: Boolean): CropEditState {
        seekAtStart = enabled
        return this
    }

    fun setSeekPosition(value: Long): CropEditState {
        seekPosition = value
        return this
    }

    fun setUseSoftDecoder(enabled: Boolean): CropEditState {
        useSoftDecoder = enabled
        return this
    }

    fun setAutoLoop(enabled: Boolean): CropEditState {
        autoLoop = enabled
        return this
    }

    fun setAutoPlay(enabled: Boolean): CropEditState {
        autoPlay = enabled
        return this
    }

    fun setAccurateSeek(enabled: Boolean): CropEditState {
        accurateSeek = enabled
        return this
    }

    fun setLoopSeekPreload(enabled: Boolean): CropEditState {
        loopSeekPreload = enabled
        return this
    }

    fun setPreload(value: Boolean): CropEditState {
        preload = value
        return this
    }

    fun isAccurateSeek(): Boolean {
        return accurateSeek
    }

    fun isAutoLoop(): Boolean {
        return autoLoop
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun getCacheCapacity(): Long {
        return cacheCapacity
    }

    fun getAppContext(): Context? {
        return appContext
    }

    fun getHttpDnsHeader(): String {
        return httpDnsHeader
    }

    fun isLoopSeekPreload(): Boolean {
        return loopSeekPreload
    }

    fun getLoudnessOffset(): Int {
        return loudnessOffset
    }

    fun isPreload(): Boolean {
        return preload
    }

    fun getScaleType(): ScaleType {
        return scaleType
    }

    fun isSeekAtStart(): Boolean {
        return seekAtStart
    }

    fun getSeekPosition(): Long {
        return seekPosition
    }

    /**
     * Hands back the stored Matrix itself, so changes the caller makes to it show up in this
     * state.
     */
    fun getTransformMatrix(): Matrix? {
        return transformMatrix
    }

    fun isUseSoftDecoder(): Boolean {
        return useSoftDecoder
    }

    fun getVideoCachePath(): String {
        return videoCachePath
    }

    /**
     * Reads the same field as isAutoPlay, so the two always agree.
     */
    fun shouldAutoPlay(): Boolean {
        return autoPlay
    }

    fun isHlsMode(): Boolean {
        return hlsMode
    }

    fun isLive(): Boolean {
        return live
    }

    fun setLive(isLive: Boolean): CropEditState {
        live = isLive
        return this
    }

    // The argument is not used; the helper is always enabled.
    fun enableDebugLogging(open: Boolean): CropEditState {
        UriHelper.debugLogger.enable(true)
        return this
    }

    /**
     * Stores the capacity like setCacheCapacity, but returns this so it can sit in a chain of
     * setters.
     */
    fun withCacheCapacity(
        cache: Long,
    ): CropEditState {
        cacheCapacity = cache
        return this
    }
}
