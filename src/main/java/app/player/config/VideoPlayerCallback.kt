package app.player.config

import android.net.Uri
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * createPlayerForUri may return null, so callers must handle having no player.
 */
interface VideoPlayerCallback {
    /**
     * 获取用于播放指定 URI 的播放器
     *
     * @param uri 音视频资源标识
     * @return 当前视频对应的 [IMediaPlayer] 实例，可能为null
     */
    fun createPlayerForUri(uri: Uri): IMediaPlayer?

    /**
     * 将播放器关联到目标 VideoView
     *
     * @param videoUri 与当前播放器关联的 [Uri]
     * @param player   播放器实例（IMediaPlayer）
     * @param targetVideoViewHashCode 目标 VideoView 的 HashCode
     */
    fun attachPlayer(
        videoUri: Uri?,
        player: IMediaPlayer,
        targetVideoViewHashCode: Int
    )

}
