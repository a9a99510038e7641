package app.capa.album.v2.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.top.feat.album.v2.CapaAlbumView
import xy.utils.ext.showIf

/**
 * The album page's presenter: shows the progress view while the repository queries the device.
 */
class AlbumInteractor(view: CapaAlbumView) : ViewWrapper<CapaAlbumView>(view) {

    fun bindProgress(repo: AlbumRepo) {
        // The repository reports from its query thread; the view changes on the main thread.
        repo.loadingListener = { loading -> view.post { view.progressView()?.showIf(loading) } }
    }
}
