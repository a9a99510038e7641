/*
 * On attach, sets up the list, listens for retry clicks, and loads once. load reads the page's id
 * from the activity intent and fetches the sound's notes. It handles the result on the main
 * thread, with every subscription disposed along with the controller. Success hides the no-network
 * page if it is showing and replaces the list; failure shows that page.
 */
package capa.feature.nns.paragraph.di

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.HostActivity
import app.core.controller.Controller
import capa.feature.nns.paragraph.di.event.ParagraphEvent
import capa.feature.nns.paragraph.di.repo.ParagraphRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.uber.autodispose.autoDisposable
import feature.sameparagraph.NoNetRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import widget.recycler.decoration.GridSpacingDecoration
import xy.utils.ext.subscribeWithCrash

/**
 * Loads the sound given by the page's id and lists the notes that use it; a failed load shows the
 * no-network page, whose retry loads again.
 */
class SameParagraphController : Controller<SameParagraphPresenter, SameParagraphController, NoNetRouter>() {

    @Inject lateinit var activity: HostActivity
    @Inject lateinit var repo: ParagraphRepository
    @Inject lateinit var adapter: MultiTypeAdapter
    @Inject lateinit var layoutManager: StaggeredGridLayoutManager
    @Inject lateinit var itemDecoration: GridSpacingDecoration
    @Inject @field:Named("disconnected_retry_event") lateinit var refreshClick: PublishSubject<Unit>
    @Inject lateinit var onEvent: PublishSubject<ParagraphEvent>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setupList(adapter, layoutManager, itemDecoration)
        // Subscribed before the first load, so a retry from the failure page reloads with the same
        // id.
        refreshClick.autoDisposable(this).subscribeWithCrash { load() }
        load()
    }

    private fun load() {
        // A missing extra becomes an empty id, which is still requested.
        val id = activity.intent.getStringExtra("id") ?: ""
        repo.load(id).observeOn(AndroidSchedulers.mainThread()).autoDisposable(this).subscribe({ note ->
            if (presenter.view.noNetLayout.childCount > 0) linker?.hideNoNetView()
            // Replaces the items, not appends, so a reload never duplicates rows.
            adapter.items = note.notes
            adapter.notifyDataSetChanged()
        }, {
            linker?.showNoNetView()
        })
    }
}
