/*
 * Drives one grid cell. onUpdate records the bound AlbumMediaItem and has the presenter load its
 * thumbnail through fileThumbnails. A tap on the cell or on its select mark flips the item in the
 * repo and redraws the mark. The cell's picked flag takes the value that repo.toggle returns.
 */
package capa.album.content.item.di

import android.net.Uri
import app.base.HostActivity
import app.capa.album.v2.di.AlbumRepo
import app.capa.filter.MediaViewBinder
import app.recyclerview.inject.BaseLifecycleHolder
import com.app.album.model.ImageRequest
import com.drakeet.multitype.MultiTypeAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import java.io.File

/**
 * One cell of the album grid: shows the item's thumbnail and duration; a tap picks or drops it.
 */
class AlbumItemController : BaseLifecycleHolder<AlbumItemPresenter, AlbumItemController, AlbumItemRouter, AlbumMediaItem>() {

    lateinit var repo: AlbumRepo
    lateinit var adapter: MultiTypeAdapter
    lateinit var activity: HostActivity

    /**
     * Null until the first onUpdate, so a tap before then does nothing. A recycled cell overwrites
     * it, so a tap acts on the item shown last.
     */
    private var mediaItem: AlbumMediaItem? = null

    override fun onAttach(savedInstanceState: android.os.Bundle?) {
        super.onAttach(savedInstanceState)
        // Cell taps and select-mark taps do the same thing, so both streams feed one subscriber.
        Observable.merge(presenter.viewClicks(), presenter.selectClicks())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                mediaItem?.let {
                    it.isSelected = repo.toggle(it.item)
                    presenter.updateSelection(it)
                }
            }
    }

    override fun onUpdate(data: AlbumMediaItem, payloads: Any?) {
        mediaItem = data
        presenter.loadThumbnail(data, fileThumbnails)
    }

    /**
     * Thumbnails load straight from the file on disk through a file URI built from the item's
     * path.
     */
    private val fileThumbnails = object : MediaViewBinder {
        override fun bindMedia(mediaBean: ImageRequest, drawView: SimpleDraweeView) {
            drawView.setImageURI(Uri.fromFile(File(mediaBean.path)))
        }
    }
}
