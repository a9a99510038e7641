package app.net.speedtest

/**
 * How well one address of a host answers: its smoothed latency (ms) and how often it failed of
 * late. Fewer failures rank first, then lower latency.
 */
class IpQuality() : Comparable<IpQuality> {
    var ip: String = ""
    var latency: Long = 0
    var failCount: Int = 0

    constructor(other: IpQuality) : this() {
        ip = other.ip
        latency = other.latency
        failCount = other.failCount
    }

    override fun compareTo(other: IpQuality): Int =
        if (failCount != other.failCount) failCount.compareTo(other.failCount) else latency.compareTo(other.latency)

    override fun toString(): String = "IpQuality(ip=$ip, latency=$latency, failCount=$failCount)"
}
