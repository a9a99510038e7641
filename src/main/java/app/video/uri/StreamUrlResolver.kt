/*
 * Picks a stream to play by asking an IjkPreLru instance, under the configured cache path, whether
 * each candidate is already cached. Adaptive stream items are tried first, then variable items,
 * then the default URL. The first cached hit is returned, and null means nothing is cached.
 * selectPlayUrl and selectPlayUri follow that order, one returning a String and the other a Uri.
 */
package app.video.uri

import android.net.Uri
import player.source.StreamItem
import tv.danmaku.ijk.media.prelru.IjkPreLru
import video.player.api.PlayerConfig

object StreamUrlResolver {

    //精简库
    private const val isLite = false

    /**
     * With isLite false the instance is always created; if it were null, both cache checks would
     * report false.
     */
    private var ijkPreLru: IjkPreLru? = if(isLite) null else IjkPreLru()

    // 当前优先级策略：
    // 1. 优先播放已缓存的 ABSet 自适应链接；
    // 2. 次选当前可用的可变链接组；
    // 3. 自适应和可变都不可用时，只有 default 已缓存才使用。

    fun selectPlayUrl(
        defaultVideoUrl: String,
        adaptiveStreamUrlSetList: List<StreamItem>?,
        variableVideoList: List<StreamItem>?
    ): String? {
        val adaptiveUrl = adaptiveStreamUrlSetList
            ?.firstOrNull { isUrlCached(it.url) }
            ?.url
        adaptiveUrl?.let { return it }
        val variableItem = variableVideoList?.firstOrNull { isUriCached(it.uri) }
        variableItem?.url?.let { return it }
        return if (isUrlCached(defaultVideoUrl)) defaultVideoUrl else null
    }

    fun selectPlayUri(
        defaultVideoUrl: String,
        adaptiveStreamUrlSetList: List<StreamItem>?,
        variableVideoList: List<StreamItem>?
    ): Uri? {
        val adaptiveUri = adaptiveStreamUrlSetList
            ?.firstOrNull { isUriCached(it.uri) }
            ?.uri
        adaptiveUri?.let { return it }
        val variableUri = variableVideoList?.firstOrNull { isUriCached(it.uri) }?.uri
        variableUri?.let { return it }
        return if (isUrlCached(defaultVideoUrl)) Uri.parse(defaultVideoUrl) else null
    }

    fun isUriCached(uri: Uri): Boolean {
        // Comparing with == true turns a null result from the safe call into false.
        return !isLite && ijkPreLru?.isUrlHaveCached(PlayerConfig.Companion.getInstance().cachePath, uri.toString()) == true
    }

    fun isUrlCached(url: String): Boolean {
        return !isLite && ijkPreLru?.isUrlHaveCached(PlayerConfig.Companion.getInstance().cachePath, url) == true
    }

}
