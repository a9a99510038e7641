package capa.post.inject

import android.app.Activity
import android.content.Intent
import app.capa.topic.TopicConstants
import app.capa.topic.config.TopicConfigManager
import app.capa.topic.list.TopicListAdapter
import app.entities2.TopicBean
import com.lorvodex.capa.lib.topic.activity.CapaTopicActivity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.location.request.requestLocation
import app.capa.launcher.CapaNavigator
import app.core.controller.Controller
import app.draft.db.DraftConfirmDialog
import app.draft.db.DraftStore
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.post.activity.PoiActivity
import com.lorvodex.tags.library.entity.AddressBean
import com.app.capa.v2.feature.post.video.PostVideoPresenter
import com.uber.autodispose.AutoDispose
import lbs.location.LbsManager
import lbs.location.LocationCallback
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo
import xy.utils.device.DisplayUtils
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The post page: the note's title and text, its cover (set on the cover page), the save-to-album
 * switch, the preview, and the post button that hands the note to the post flow.
 */
class PostPageController : Controller<PostPagePresenter, PostPageController, PostPageRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var postVideoPresenter: PostVideoPresenter

    @Inject
    lateinit var capaSession: CapaSession

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.resizeCoverLayout()
        presenter.getTitleView().setText(capaSession.noteTitle)
        presenter.getEditContentView().setText(capaSession.noteDesc)
        presenter.getSaveAlbumIcon().isSelected = capaSession.postModel.saveAlbum
        presenter.updateSaveAlbumIcon()

        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) { confirmLeave() }
        presenter.saveAlbumClicks().subscribeObservableWithCrashAndProvider(this) {
            capaSession.postModel.saveAlbum = !capaSession.postModel.saveAlbum
            presenter.getSaveAlbumIcon().isSelected = capaSession.postModel.saveAlbum
            presenter.updateSaveAlbumIcon()
        }
        presenter.addCoverClicks().subscribeObservableWithCrashAndProvider(this) {
            CapaNavigator.openVideoCover(activity, aspectRatio(), REQUEST_COVER)
        }
        presenter.previewClicks().subscribeObservableWithCrashAndProvider(this) {
            CapaNavigator.openFallbackPage(activity)
        }
        showLocation()
        presenter.locationClicks().subscribeObservableWithCrashAndProvider(this) { openPoiPage() }
        activity.observeActivityResult()
            .filter { it.requestCode == PoiActivity.REQUEST_CODE && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) { result ->
                // The POI page's "no location" row comes back as the id "no".
                val address = result.data?.getParcelableExtra<AddressBean>(PoiActivity.ADDR_BEAN_KEY)
                capaSession.postModel.address = address?.takeIf { it.id != "no" }
                showLocation()
            }
        showTopic()
        presenter.topicClicks().subscribeObservableWithCrashAndProvider(this) { openTopicPage() }
        activity.observeActivityResult()
            .filter { it.requestCode == TopicListAdapter.REQUEST_CODE && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) { result ->
                // The "no topic" row comes back with the create-new id.
                val topic = result.data?.getParcelableExtra<TopicBean>(TopicListAdapter.TOPIC_KEY)
                capaSession.postModel.topics = if (topic == null || topic.id == TopicConstants.ID_CREATE_NEW_TOPIC) arrayListOf() else arrayListOf(topic)
                showTopic()
            }
        presenter.postClicks().subscribeObservableWithCrashAndProvider(this) {
            keepTexts()
            postVideoPresenter.post(capaSession)
        }
        activity.lifecycle()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribeObservableWithCrash {
                when (it) {
                    // The cover page may have set a cover meanwhile.
                    Lifecycle.Event.ON_RESUME -> showCover()
                    // What was typed stays with the session when the page goes to the background.
                    Lifecycle.Event.ON_STOP -> keepTexts()
                    else -> {
                    }
                }
            }
    }

    /** Leaving before posting asks whether the note is kept in the draft box; either way the note's session ends. */
    private fun confirmLeave() {
        keepTexts()
        val page = activity
        DraftConfirmDialog(page).apply {
            positiveListener = {
                DraftStore.save(capaSession)
                CapaSessionManager.clearSession()
                page.onBackPressed()
            }
            negativeListener = { CapaSessionManager.clearSession(); page.onBackPressed() }
        }.show(page.supportFragmentManager, "draft_confirm")
    }

    private fun keepTexts() {
        capaSession.noteTitle = presenter.getTitleView().text.toString()
        capaSession.noteDesc = presenter.getEditContentView().text.toString()
    }

    /** The POI page lists the places near the device: its last fix, or a new one when it has none. */
    private fun openPoiPage() {
        val lbs = LbsManager.get(activity.application)
        val last = lbs.lastLocation
        if (last != null && last.latitude != 0.0 && last.longitude != 0.0) {
            PoiActivity.launch(activity, last, null, capaSession.postModel.address, PoiActivity.SOURCE_DEFAULT, 0, "")
            return
        }
        var request = 0
        request = lbs.requestLocation(0, callback = object : LocationCallback {
            override fun onSuccess(location: LocationInfo) {
                lbs.cancel(request)
                PoiActivity.launch(activity, location, null, capaSession.postModel.address, PoiActivity.SOURCE_DEFAULT, 0, "")
            }

            // Without a fix the page still searches places by name.
            override fun onError(error: ErrorInfo) {
                lbs.cancel(request)
                PoiActivity.launch(activity, last ?: LocationInfo(), null, capaSession.postModel.address, PoiActivity.SOURCE_DEFAULT, 0, "")
            }
        })
    }

    /** The topic page recommends topics for what the note says so far. */
    private fun openTopicPage() {
        keepTexts()
        val type = if (capaSession.isVideoNote()) CapaTopicActivity.TYPE_VIDEO else CapaTopicActivity.TYPE_NOTE
        TopicConfigManager.setConfig(capaSession.postModel.topics, type, capaSession.noteTitle, capaSession.noteDesc, emptyList())
        activity.startActivityForResult(Intent(activity, CapaTopicActivity::class.java), TopicListAdapter.REQUEST_CODE)
    }

    private fun showTopic() {
        presenter.showTopic(capaSession.postModel.topics.firstOrNull()?.name.orEmpty())
    }

    private fun showLocation() {
        presenter.showLocation(capaSession.postModel.address?.name.orEmpty())
    }

    private fun showCover() {
        val coverPath = capaSession.postModel.videoInfo?.videoCoverPath.orEmpty()
        if (coverPath.isNotEmpty()) {
            presenter.getCoverImage().setImageURI(android.net.Uri.fromFile(java.io.File(coverPath)))
        }
    }

    companion object {
        private const val REQUEST_COVER = 101

        /** The cover's margin on each side. */
        fun sideMargin(): Int = DisplayUtils.dp2px(15f)

        /** The cover's width to height: the post page shows it at 3:4. */
        fun aspectRatio(): Float = 0.75f
    }
}
