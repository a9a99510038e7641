/*
 * Supplies video duration limits and the check for whether a video may be edited.
 */
package capa.media.rules

import android.content.Context
import capa.album.model.AlbumItem2
import capa.session.CapaSessionManager
import core.config.ConfigManager

/**
 * 和视频处理相关的rule
 *
 */
object VideoDurationRules {

    /**
     * 视频【时长】的最小值
     */
    const val VIDEO_DURATION_MS_MIN_5 = 300000L

    /**
     * 视频【时长】的最大值
     */
    const val VIDEO_DURATION_MS_MAX_15 = 900000L

    fun getMaxDurationMs(): Long {
        // The configured limit is in seconds, so 600 becomes 600000 ms; a null config value falls
        // back to 900000 ms, which is 15 minutes.
        return ConfigManager.getInstance().maxVideoDurationSec?.let {
            it * 1000L
        } ?: VIDEO_DURATION_MS_MAX_15
    }


    /**
     * @return true: 支持编辑视频
     */
    fun isVideoEditAllowed() : Boolean {
        // Editing needs both the config switch and the current session's long-video condition.
        return CapaSessionManager.getOrStartSession().let {
            // 是否允许编辑视频
            ConfigManager.getInstance().isVideoEditEnabled() && it.isLongVideoNote()
        }
    }

    /**
     * 视频是否超过最大时长（当前始终返回false）
     */
    fun isOverLimit(context: Context, item: AlbumItem2): Boolean {
        return false
    }
}
