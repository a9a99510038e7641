/*
 * Handles the end of a download by hiding the given view. On success it stores the path on the
 * filter entity before calling onFinished, and on error it shows a toast and then calls
 * onFinished. Progress is ignored.
 */
package app.capa.videoedit.editor

import android.view.View
import app.resource.cache.DownloadCallback
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.R
import ui.toast.ToastUtils
import xy.utils.ext.hide

/**
 * 视频下载回调
 */
class VideoDownloadCallback(private val view: View, private val filterEntity: FilterEntity, private val onFinished: () -> Unit) : DownloadCallback {

    override fun onSuccess(path: String, time: Long) {
        view.hide()
        filterEntity.path = path
        onFinished.invoke()
    }

    override fun onError() {
        view.hide()
        ToastUtils.showNormalCenterRes(R.string.capa_video_title_download_error)
        onFinished.invoke()
    }

    override fun onProgress(progress: Int) { // 空实现
    }
}
