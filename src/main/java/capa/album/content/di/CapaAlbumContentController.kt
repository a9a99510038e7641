/*
 * Fills the album grid with the repo's media of the chosen type and keeps each cell's picked flag
 * in step with the repo. A load runs on a tab click, when the tab bar selects the album tab, and
 * on resume once the grid already holds items. Each load maps the repo's list into AlbumMediaItem
 * cells, reading each cell's picked state from repo.isSelected. When the selection bar drops an
 * item through deleteItemEvents, only the cell with the same path is redrawn. AutoDispose ties
 * every subscription to this controller's lifecycle.
 */
package capa.album.content.di

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.capa.album.v2.di.AlbumRepo
import app.capa.tab.holder.item.TabItem
import app.capa.tab.holder.item.TabType
import app.core.controller.Controller
import capa.album.content.item.di.AlbumMediaItem
import capa.album.model.AlbumItem2
import com.drakeet.multitype.MultiTypeAdapter
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Loads the device's videos or photos (the tab picked) into the grid when the album tab is
 * shown and when the screen comes back, and redraws a cell whose item the selection bar dropped.
 */
class CapaAlbumContentController : Controller<AlbumContentPresenter, CapaAlbumContentController, AlbumContentLinker>() {

    lateinit var repo: AlbumRepo
    lateinit var adapter: MultiTypeAdapter
    lateinit var activity: HostActivity
    lateinit var deleteItemEvents: PublishSubject<AlbumItem2>
    lateinit var tabBarEvents: BehaviorSubject<TabItem>

    /**
     * Starts as video, so a load that runs before any tab click lists videos.
     */
    private var mediaType = AlbumRepo.TYPE_VIDEO

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setMediaAdapter(adapter)
        presenter.setTabVisible(true)
        // The clicked type is stored before loadMedia because loadMedia reads mediaType.
        presenter.observeTabClicks().`as`(AutoDispose.autoDisposable(this)).subscribe { type ->
            presenter.selectTab(type)
            mediaType = type
            loadMedia()
        }
        // tabBarEvents is a BehaviorSubject, so it replays the latest tab event at subscribe. If
        // that event selected the album tab, a load runs right at attach.
        tabBarEvents.`as`(AutoDispose.autoDisposable(this)).subscribe { event ->
            if (event is TabItem.SelectEvent && event.item == TabType.ALBUM) loadMedia()
        }
        activity.lifecycleEvents().`as`(AutoDispose.autoDisposable(this)).subscribe { event ->
            if (event == Lifecycle.Event.ON_RESUME && adapter.items.isNotEmpty()) loadMedia()
        }
        deleteItemEvents.`as`(AutoDispose.autoDisposable(this)).subscribe { item ->
            val index = adapter.items.indexOfFirst { (it as AlbumMediaItem).item.path == item.path }
            if (index >= 0) {
                (adapter.items[index] as AlbumMediaItem).isSelected = repo.isSelected(item)
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun loadMedia() {
        // The query runs on the io scheduler, and the result is applied on the main thread, where
        // the adapter is touched.
        repo.loadMedia(activity, mediaType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { list ->
                adapter.items = list.map { AlbumMediaItem(it, repo.isSelected(it)) }
                adapter.notifyDataSetChanged()
            }
    }
}
