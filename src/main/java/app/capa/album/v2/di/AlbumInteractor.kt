package app.capa.album.v2.di

import app.core.controller.ViewWrapper
import com.lorvodex.capa.top.feat.album.v2.CapaAlbumView
import xy.utils.ext.showIf

/**
 * The album page's presenter: shows the progress view while the repository queries the device.
 */
class AlbumInteractor(view: CapaAlbumView) : ViewWrapper<CapaAlbumView>(view) {

    fun bindProgress(repo: AlbumRepo) {
        repo.loadingListener = { loading -> view.progressView()?.showIf(loading) }
    }
}
