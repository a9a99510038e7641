/*
 * Binds one album grid cell: it loads the thumbnail through MediaViewBinder, shows a video's
 * duration, and shows or hides the selection controls. loadThumbnail runs all three steps, so one
 * call fully refreshes a reused cell. updateSelection can also be called alone when only the
 * selection changes. Clicks on the whole cell and on the selection toggle are exposed as separate
 * throttled Observables for the controller to subscribe to.
 */
package capa.album.content.item.di

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import app.capa.filter.MediaViewBinder
import app.core.controller.ViewWrapper
import com.app.album.model.ImageRequest
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.entrance.album.ui.SelectableView
import com.lorvodex.capa.top.feat.album.v2.content.item.CapaAlbumItemView
import com.lorvodex.widgets.XYImageView
import io.reactivex.Observable
import xy.utils.ext.hide
import xy.utils.ext.showIf
import xy.utils.ext.show
import xy.utils.ext.throttleClicks

class AlbumItemPresenter(view: CapaAlbumItemView) : ViewWrapper<CapaAlbumItemView>(view) {

    fun loadThumbnail(mediaItem: AlbumMediaItem, thumbNailLoader: MediaViewBinder) {
        val item = ImageRequest(mediaItem.item.path)
        val thumbView = view.findViewById<XYImageView>(R.id.thumbnailIv)
        thumbNailLoader.bindMedia(item, thumbView)
        bindDuration(mediaItem)
        updateSelection(mediaItem)
    }

    fun updateSelection(mediaItem: AlbumMediaItem) {
        // Selection controls are hidden for items that are not selectable, and for videos that are
        // too long. Both views are hidden before returning, so a reused cell shows no
        // stale selection state.
        if (!mediaItem.item.isSelectable || (mediaItem.item.isVideo && mediaItem.item.isTooLong)) {
            // cant select
            view.findViewById<View>(R.id.selectShadow).hide()
            view.findViewById<View>(R.id.selectableView).hide()
            return
        }
        // The shadow is sized to the cell's measured height, which is 0 if the cell has not been
        // laid out yet.
        view.findViewById<View>(R.id.selectShadow).showIf(mediaItem.isShadowVisible) {
            layoutParams = layoutParams.apply {
                height = view.measuredHeight
            }
        }
        view.findViewById<View>(R.id.selectableView).show()
        view.findViewById<SelectableView>(R.id.selectableView)
            .updateSelectedState(mediaItem.isSelected, false)
    }

    fun viewClicks(): Observable<Unit> {
        return view.throttleClicks()
    }

    /**
     * Only taps on the selection toggle emit here, while viewClicks covers taps anywhere on the
     * cell.
     */
    fun selectClicks(): Observable<Unit> {
        return view.findViewById<SelectableView>(R.id.selectableView)
            .throttleClicks()
    }

    fun bindDuration(mediaItem: AlbumMediaItem) {
        val durationTv = view.findViewById<TextView>(R.id.videoDurationTv)
        // Only videos with a positive duration get a label, and milliseconds are truncated to
        // whole seconds, so 83500 ms formats as "01:23" and is shown as "1:23", while 500 ms shows
        // as "0:00".
        durationTv.showIf(mediaItem.item.durationMs > 0 && mediaItem.item.isVideo) {
            var formatElapsedTime =
                DateUtils.formatElapsedTime(mediaItem.item.durationMs / 1000)
            // Drop the leading zero of short durations, e.g. "01:23" -> "1:23"
            if (formatElapsedTime.startsWith("0") && formatElapsedTime.length > 4) {
                formatElapsedTime = formatElapsedTime.substring(1)
            }
            text = formatElapsedTime
        }
    }
}
