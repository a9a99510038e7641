/*
 * Shows a list of ResourceInfo items as font or text-style thumbnails, each marked as downloaded,
 * downloading or not yet downloaded. The caller supplies lambdas that look up an item's status by
 * its download URL, start a download and return a local path. Binding reads that status to set the
 * thumbnail opacity, the progress bar and the download icon. A click either refreshes the row,
 * starts a download, or fills in localPath and reports the position. When a download completes,
 * its path is written into every item that has the same URL and no localPath yet.
 */
package app.capa.download

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.capa.commons.image.ImageConfigs
import app.capa.model.DownloadableResource
import app.capa.model.ResourceInfo
import app.download.DownloadListener
import app.image.options.ImageOptions
import app.image.setImageUriString
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView
import ui.toast.ToastUtils
import xy.utils.ext.ViewUtils

class TextStyleFontAdapter(data: List<ResourceInfo>, val isStyleText: Boolean = false) : ItemAdapter<ResourceInfo>(data) {
    /**
     * Changing this refreshes the previous row and, unless the new value is -1, the new row as
     * well; assigning the current value again does nothing.
     */
    var selectItemPos = -1
        set(value) {
            val preItemPos = field
            field = value
            if (preItemPos != value) {
                if (value == -1) {
                    notifyItemChanged(preItemPos)
                } else {
                    notifyItemChanged(preItemPos)
                    notifyItemChanged(value)
                }
            }
        }

    // 下载状态：-1 未下载，0 已下载，1 下载中
    var downloadStatusListener: ((String) -> Int)? = null

    /**
     * Receives the resource and a listener whose completion and error callbacks update item paths
     * and refresh the row that started the download.
     */
    var startDownloadFont: ((DownloadableResource, DownloadListener) -> Unit)? = null

    /**
     * 调用处返回的下载路径
     */
    var getDownloadPath: ((String) -> String)? = null

    /**
     * Called only after a click that did not resolve to status 1 or -1, after localPath has been
     * filled in.
     */
    var onItemClickListener: ((pos: Int) -> Unit)? = null

    private var imageWidth = 0

    private var imageHeight = 0

    /**
     * Sizes are pixels taken from system display metrics and truncated: with a density of 2.0,
     * style text gives 120x60 and the other layout gives 160x80.
     */
    init {
        if (isStyleText) {
            imageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics).toInt()
            imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
        } else {
            imageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt()
            imageHeight = imageWidth / 2
        }
    }

    override fun createItem(type: Int): ItemBinder<*> {
        return FontItem()
    }

    inner class FontItem : ClickableItem<ResourceInfo>() {
        override fun getLayoutRes(): Int {
            return if (isStyleText) {
                R.layout.capa_text_style_font_item
            } else {
                R.layout.capa_item_video_text_style
            }
        }

        override fun onBindItem(holder: ItemViewHolder, item: ResourceInfo, position: Int) {
            // Without a status lookup the item counts as not downloaded (-1), so its animation
            // stays off and the download icon shows.
            val downloadStatus = downloadStatusListener?.invoke(item.downloadUrl) ?: -1
            holder.get<XYImageView>(R.id.xyImageView).setImageUriString(item.resIconUrl, imageWidth, imageHeight,
                    config = ImageConfigs.defaultConfig(),
                    options = ImageOptions(autoPlayAnimations = (downloadStatus == 0)))
            holder.get<View>(R.id.selectCoverView).isSelected = (position == selectItemPos)
            updateStatusViews(holder, downloadStatus)
        }

        override fun onClick(v: View?) {
            val downloadUrl = data[position].downloadUrl
            // The fallback here is 0, not -1, so with no status lookup a click goes straight to
            // the path-and-notify branch.
            val downloadStatus = downloadStatusListener?.invoke(downloadUrl) ?: 0
            if (downloadStatus == 1) {
                notifyItemChanged(position)
            } else if (downloadStatus == -1) {
                startDownload(position)
            } else {
                // This becomes an empty string when no path provider is set.
                data[position].localPath = getDownloadPath?.invoke(downloadUrl) ?: ""
                onItemClickListener?.invoke(position)
            }
        }

        /**
         * Both indicators are hidden first so a reused holder keeps none from its last item; a
         * status other than 0, 1 or -1 leaves them hidden and leaves the image as it was.
         */
        private fun updateStatusViews(holder: ItemViewHolder, status: Int) {
            val progressView = holder.get<ProgressBar>(R.id.progress)
            val iv_download = holder.get<ImageView>(R.id.iv_download)
            val xyImageView = holder.get<XYImageView>(R.id.xyImageView)
            ViewUtils.hide(progressView)
            ViewUtils.hide(iv_download)
            when (status) {
                0 -> {
                    ViewUtils.show(xyImageView)
                    xyImageView.alpha = 1f
                }
                1 -> {
                    ViewUtils.show(progressView)
                    ViewUtils.hide(xyImageView)
                }
                -1 -> {
                    ViewUtils.show(iv_download)
                    ViewUtils.show(xyImageView)
                    xyImageView.alpha = 0.2f
                }
            }
        }
    }

    override fun getItemType(item: ResourceInfo?): Int {
        return 0
    }

    private fun startDownload(pos: Int) {
        // Returns without loading if this item is not a DownloadableResource.
        val rInfo = data[pos] as? DownloadableResource ?: return
        // Re-binding right away makes the row query its status again before the download runs.
        notifyItemChanged(pos)
        startDownloadFont?.invoke(rInfo, object : DownloadListener {
            override fun onStatusChanged(status: Int) {
            }

            override fun onFinished() {
            }

            override fun onComplete(path: String?) {
                // The path goes to every item sharing this URL, but only when that item's
                // localPath is still empty and the path is non-null.
                data.forEach {
                    if (it.downloadUrl == rInfo.downloadUrl && it.localPath.isEmpty() && path != null) {
                        it.localPath = path
                    }
                }
                notifyItemChanged(pos)
            }

            override fun onCancel() {
            }

            override fun onError(msg: String?) {
                // After the toast, the row re-binds and shows whatever status the lookup now
                // reports.
                ToastUtils.showNormalCenterRes(R.string.capa_video_title_download_error)
                notifyItemChanged(pos)
            }
        })
    }
}
