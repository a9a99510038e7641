package app.zentadex

import com.facebook.cache.common.CacheKey

/**
 * The timing record of one image load, kept by its controller's id: the steps it went through
 * (time since the start and since the step before), the cache keys it touched, its log lines,
 * and the times the statistics read.
 */
class BitmapLoadInfo(
    private val startTime: Long,
    val controllerId: String,
    /** Whether the image was in the bitmap memory cache when the load began. */
    val isHitCache: Boolean
) {
    constructor(controllerId: String) : this(System.currentTimeMillis(), controllerId, false)

    var uriStr: String = ""

    val createTime: Long
        get() = startTime

    /** ms spent waiting in Fresco's throttling queue. */
    var queuedTime = 0
    var producerStartTime = 0L
    var throttleStartTime = 0L
    var throttleTime = 0
    private var decodeTime = -1
    var encodedSize = -1
    var bitmapSize = 0L
    var endTime = 0L
    var lastRecordTime = startTime

    /** When the last step was recorded; 0 while the load goes on. */
    var finishTime = 0L
        private set
    var checkCount = 0

    val isFinished: Boolean
        get() = finishTime != 0L

    val costTime: Int
        get() = (finishTime - startTime).toInt()

    private val timeNodes = mutableListOf<ProducerEvent>()
    private val cacheKeys = linkedSetOf<String>()
    private val log = StringBuilder()

    fun getStartTime(): Long = startTime

    fun getDecodeTime(): Int = decodeTime

    fun setDecodeTime(time: Int) {
        decodeTime = time
    }

    @Synchronized
    fun addTimeNode(eventName: String, isLastNode: Boolean) {
        val now = System.currentTimeMillis()
        timeNodes.add(ProducerEvent(eventName, (now - startTime).toInt(), (now - lastRecordTime).toInt()))
        lastRecordTime = now
        if (isLastNode) {
            finishTime = now
        }
    }

    fun recordEvent(eventName: String) = addTimeNode(eventName, false)

    @Synchronized
    fun recordCacheKey(cacheKey: CacheKey) {
        cacheKeys.add(cacheKey.toString())
    }

    @Synchronized
    fun appendLog(line: String) {
        log.append(line).append('\n')
    }

    @Synchronized
    override fun toString(): String =
        "BitmapLoadInfo(controllerId = $controllerId, uri = $uriStr, hitCache = $isHitCache, costTime = $costTime, " +
            "queuedTime = $queuedTime, decodeTime = $decodeTime, encodedSize = $encodedSize, cacheKeys = $cacheKeys)\n" +
            timeNodes.joinToString("\n") + "\n" + log
}
