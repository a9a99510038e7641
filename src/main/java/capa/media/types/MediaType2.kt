/*
 * Sorts an album item into image, normal video, too-short video, too-long video or invalid, and
 * attaches a toast message to the two out-of-range video types so callers can show it through
 * showToast.
 */
package capa.media.types

import android.content.Context
import capa.album.model.AlbumItem2
import com.lorvodex.capa.lib.R
import java.util.concurrent.TimeUnit
import ui.toast.ToastUtils

/**
 * AlbumItem2的类型
 *
 */
enum class MediaType2(var toastMsg:String? = null) {
    /**
     * IMAGE. normal
     */
    IMAGE_MEDIA_NORMAL,

    /**
     * VIDEO. normal
     */
    VIDEO_MEDIA_NORMAL,
    /**
     * 时间过短的视频
     */
    VIDEO_MEDIA_TOO_LESS,
    /**
     * 时间过长的视频
     */
    VIDEO_MEDIA_TOO_MORE,
    /**
     * 无效的数据
     */
    MEDIA_NOT_VALID;

    /**
     * @return true: [IMAGE_MEDIA_NORMAL] or [VIDEO_MEDIA_NORMAL]
     */
    fun isNormalMedia() : Boolean = this == IMAGE_MEDIA_NORMAL || this == VIDEO_MEDIA_NORMAL

    fun showToast() {
        // Nothing is shown when the message is null or empty, as for the types resolveMediaType
        // leaves without a message.
        toastMsg?.let {
            if (it.isNotEmpty()) {
                ToastUtils.showNormalCenter(it)
            }
        }
    }

    companion object {
        fun resolveMediaType(context: Context, onMediaItem: AlbumItem2?) : MediaType2 {
            //无效的数据
            if (onMediaItem == null || !onMediaItem.isValid()) {
                return MEDIA_NOT_VALID
            }
            //视频或图片
            if (onMediaItem.isVideo() || onMediaItem.isImage()) {
                // Images are checked first, so an item that reports both image and video is
                // treated as an image.
                return when {
                    onMediaItem.isImage() -> {
                        //普通图片
                        IMAGE_MEDIA_NORMAL
                    }
                    onMediaItem.isVideoTooShort() -> {
                        //视频时间过短
                        VIDEO_MEDIA_TOO_LESS.also {
                            // toastMsg lives on the shared enum constant, so each resolve
                            // overwrites the message that every holder of that constant will see.
                            it.toastMsg = context.getString(R.string.capa_video_duration_less_tip)
                        }
                    }
                    onMediaItem.isVideoTooLong() -> {
                        //视频时间过长（最大时长20分钟）
                        val hints = TimeUnit.MILLISECONDS.toMinutes(1200000L).let {
                            context.getString(R.string.capa_video_cant_more_than_x, it)
                        }
                        VIDEO_MEDIA_TOO_MORE.also {
                            it.toastMsg = hints
                        }
                    }
                    //视频正常
                    else -> VIDEO_MEDIA_NORMAL
                }
            }
            //无效的数据
            return MEDIA_NOT_VALID
        }
    }
}
