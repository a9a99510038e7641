package app.capa.album.v2.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import javax.inject.Inject

/**
 * The album page's controller: its two children (the selection bar and the media grid) share the
 * page's repository; a page that is left drops the selection it held.
 */
class CapaAlbumController : Controller<AlbumInteractor, CapaAlbumController, AlbumRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: AlbumRepo

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindProgress(repo)
    }

    override fun onDetach() {
        super.onDetach()
        repo.clearSelection()
    }
}
