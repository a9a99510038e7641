package app.capa.imagepost.di

import android.os.Bundle
import app.base.HostActivity
import app.capa.imagepreview.component.PreviewComponentRoot
import app.capa.launcher.CapaNavigator
import app.capa.model2.FinishEvent
import app.core.controller.Controller
import app.dialog.operate.sheet.OperateItem
import capa.session.CapaSessionManager
import com.app.capa.top.feat.image.post.repo.ImageItemType
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import javax.inject.Inject
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The image post page: the session's images (the first the cover, dragged into another order
 * here), the note's title, whether to save the images to the album; post goes on to the post page.
 */
class CapaImagePostController : Controller<ImagePostPresenter, CapaImagePostController, ImagePostRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: PreviewComponentRoot

    @Inject
    lateinit var dialogItemClickCallBack: PublishSubject<OperateItem>

    private val session = CapaSessionManager.getOrStartSession()
    private val addClicks: PublishSubject<Unit> = PublishSubject.create()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        session.mergeTempImages()
        adapter.register(ImagePostItem::class.java, ImagePostItemBinder(addClicks))
        presenter.setAdapter(adapter)
        refreshItems()
        // The page opens with saving to the album on (the presenter's load selects it).
        session.postModel.saveAlbum = true

        presenter.observeBackClicks().subscribeObservableWithCrashAndProvider(this) { activity.finish() }
        presenter.observeSaveAlbumClicks().subscribeObservableWithCrashAndProvider(this) {
            session.postModel.saveAlbum = it
            presenter.setSaveAlbumSelected(it)
        }
        presenter.observeTitleInput().subscribeObservableWithCrashAndProvider(this) {
            session.noteTitle = it.editable?.toString() ?: ""
        }
        presenter.observeBottomRvMovePosition().subscribeObservableWithCrashAndProvider(this) { (from, to) ->
            // The list has moved its row already; the session's images follow it.
            Collections.swap(session.postModel.imageInfoList, from, to)
        }
        addClicks.subscribeObservableWithCrashAndProvider(this) {
            // More images are picked on the album, under the preview: both pages close.
            EventBus.post(FinishEvent())
            activity.finish()
        }
        presenter.observePostClicks().subscribeObservableWithCrashAndProvider(this) {
            CapaNavigator.openPostNote(activity)
        }
    }

    private fun refreshItems() {
        val images = session.postModel.imageInfoList
        val items = images.mapIndexed { index, image ->
            ImagePostItem(if (index == 0) ImageItemType.COVER else ImageItemType.IMAGE, image)
        }.toMutableList<Any>()
        if (images.size < MAX_IMAGES) items.add(ImagePostItem(ImageItemType.ADD_IMAGE, null))
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** The most images a note holds; with fewer the list ends on the add button. */
        const val MAX_IMAGES = 18
    }
}
