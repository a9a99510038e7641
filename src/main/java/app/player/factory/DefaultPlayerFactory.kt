/*
 * Builds an IjkMediaPlayer and applies a PlayerConfig to it through VideoUtils, using a default
 * config when none is given. On devices below Android 7.1 it returns the player wrapped in
 * BackEndTextureMediaPlayer, and configure reaches through that wrapper to its inner player.
 */
package app.player.factory

import android.os.Build
import app.player.config.PlayerConfig
import app.player.video.BackEndTextureMediaPlayer
import app.video.uri.VideoUtils
import video.player.api.PlayerEnvironment
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 默认播放器工厂实现
 */
class DefaultPlayerFactory : PlayerFactory<IMediaPlayer> {
    /**
     * 配置播放器
     * @param player 待配置的播放器实例
     * @param videoController 播放器配置对象，允许为null时使用默认配置
     */
    override fun configure(player: IMediaPlayer, videoController: PlayerConfig?) {
        // Only IjkMediaPlayer and BackEndTextureMediaPlayer are configured; any other player type
        // is left unchanged.
        if (player is IjkMediaPlayer) {
            val playerConfig = videoController ?: PlayerConfig()
            VideoUtils.instance.configureIjkPlayer(player, playerConfig)
        } else if (player is BackEndTextureMediaPlayer) {
            val playerConfig = videoController ?: PlayerConfig()
            VideoUtils.instance.configureIjkPlayer(player.backEndMediaPlayer, playerConfig)
        }
    }

    /**
     * 创建播放器实例
     * @param videoController 播放器配置，为null时使用全局应用上下文
     * @return 配置好的播放器实例
     */
    override fun createMediaPlayer(videoController: PlayerConfig?): IMediaPlayer {
        // Uses the config's appContext when both the config and its context are non-null,
        // otherwise the environment's application context.
        val player = videoController?.appContext?.let { IjkMediaPlayer(it) } ?: IjkMediaPlayer(PlayerEnvironment.instance.applicationContext)
        configure(player, videoController)
        // Android 7.1 以下包装为 BackEndTextureMediaPlayer
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) BackEndTextureMediaPlayer(player) else player
    }
}
