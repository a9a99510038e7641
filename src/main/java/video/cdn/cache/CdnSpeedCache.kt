/*
 * Keeps a shared list of measured CDN speeds and, given the host in use, returns either that
 * host's record or the fastest recorded one. Callers add and clear records. Each lookup sorts the
 * list in place before choosing.
 */
package video.cdn.cache

import app.video.convert.CdnSpeedInfo
import java.util.concurrent.CopyOnWriteArrayList
import video.player.api.PlayerConfig

object CdnSpeedCache {

    var extraCdnInfoList = CopyOnWriteArrayList<CdnSpeedInfo>()

    fun add(cdnSpeedInfo: CdnSpeedInfo) {
        extraCdnInfoList.add(cdnSpeedInfo)
    }

    fun clear() {
        extraCdnInfoList.clear()
    }

    fun findCdnSpeedInfo(cdnHost: String): CdnSpeedInfo? {
        // This host always gets null, whatever the list holds.
        if (cdnHost == "media-cdn.example") {
            return null
        }
        if (extraCdnInfoList.size > 1) {
            // The ascending sort puts the fastest record last. Among duplicate hosts, the slowest
            // one is matched first.
            extraCdnInfoList.sortBy { it.speed() }
        }
        val fastest = extraCdnInfoList.lastOrNull()
        val findCdn = extraCdnInfoList.firstOrNull { it.host() == cdnHost }
        if (fastest != null && findCdn != null) {
            //当前CDN速度低于阈值且与最快CDN相差超过阈值时改用最快CDN
            if (findCdn.speed() < PlayerConfig.config().lowSpeedThreshold()
                && fastest.speed() - findCdn.speed() > PlayerConfig.config().speedGapThreshold()
            ) {
                // For example, with current 100, fastest 500, low threshold 200 and gap 300: 100 <
                // 200 and 400 > 300, so the fastest is returned.
                return fastest
            }

            return findCdn

        }
        // Reached when the list is empty or the host was never recorded.
        return null
    }
}
