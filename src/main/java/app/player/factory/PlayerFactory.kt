package app.player.factory

import app.player.config.PlayerConfig
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 播放器工厂接口
 * 负责创建和配置播放器实例
 *
 * @param T 播放器类型，必须实现IMediaPlayer接口
 */
interface PlayerFactory<T : IMediaPlayer> {

    /**
     * 创建播放器实例
     * @param videoController 播放器配置，允许为null
     * @return 配置好的播放器实例
     */
    fun createMediaPlayer(videoController: PlayerConfig? = PlayerConfig()): T

    /**
     * 配置播放器
     * @param player 待配置的播放器实例
     * @param videoController 播放器配置对象，允许为null时使用默认配置
     */
    fun configure(player: IMediaPlayer, videoController: PlayerConfig?)
}
