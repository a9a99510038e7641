package capa.album.entrance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.capa.album.di.OneKeyImporter
import app.capa.album.v2.di.AlbumRepo
import app.capa.tab.holder.item.TabItem
import app.core.controller.Controller
import capa.album.model.AlbumItem2
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewActivity
import capa.template.editing.TemplateVideoBuilder
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.ui.widgets.SaveProgressView
import com.lorvodex.widgets.XYImageView
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * The selection bar: shows the picked items (a tap drops one, a drag reorders them), their count,
 * and on next step hands the selection (SelectItem, "SelectFileList") back to a caller waiting for it,
 * or else on to the editor (OneKeyImporter).
 */
class AlbumEntranceController : Controller<AlbumEntrancePresenter, AlbumEntranceController, AlbumEntranceRouter>() {

    lateinit var adapter: MultiTypeAdapter
    lateinit var repo: AlbumRepo
    lateinit var activity: HostActivity
    lateinit var progressView: SaveProgressView
    lateinit var deleteItemEvents: PublishSubject<AlbumItem2>
    lateinit var tabBarEvents: BehaviorSubject<TabItem>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(AlbumItem2::class.java, SelectedItemBinder())
        presenter.setAdapter(adapter)
        presenter.setOneKeyNextVisible(false)
        refresh()
        repo.selectionChanges.`as`(AutoDispose.autoDisposable(this)).subscribe { refresh() }
        presenter.observeBottomRvMovePosition().`as`(AutoDispose.autoDisposable(this)).subscribe { (from, to) ->
            repo.move(from, to)
            adapter.items = ArrayList(repo.selection.selectedItems)
            adapter.notifyItemMoved(from, to)
        }
        presenter.nextStepClicks().`as`(AutoDispose.autoDisposable(this)).subscribe { nextStep() }
    }

    private fun refresh() {
        adapter.items = ArrayList(repo.selection.selectedItems)
        adapter.notifyDataSetChanged()
        presenter.updateSelectCount(repo.selectCount())
    }

    private fun nextStep() {
        // A picker opened with a video template (CapaNavigator.openVideoPicker) hands the picks on to the template.
        activity.intent.getParcelableExtra<VideoTemplate>("video_template")?.let {
            TemplateVideoBuilder().applyTemplate(activity, it, repo.selection, progressView)
            return
        }
        // Opened for a result (SelectVideoLauncher): the picks go back to the caller.
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("SelectFileList", repo.selection))
            activity.finish()
            return
        }
        // Opened on its own (the creation entrance): photos alone make an image note, shown on the preview
        // before the image post page; picks with a video go on to the video editor.
        val picks = repo.selection.selectedItems.toList()
        if (picks.isNotEmpty() && picks.all { it.isPhoto }) {
            val session = CapaSessionManager.getOrStartSession()
            session.postModel.noteType = CapaNoteType.CAPA_NOTE_IMAGE
            session.addImageModels(picks.map { CapaImageModel(CapaPhotoBean(photoPath = it.path)) })
            session.mergeTempImages()
            activity.startActivity(Intent(activity, CapaImagePostPreviewActivity::class.java))
            return
        }
        OneKeyImporter().importFiles(activity, repo.selection.selectedItems.toList(), null, progressView)
    }

    private inner class SelectedItemBinder : ItemViewBinder<AlbumItem2, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val size = (parent.resources.displayMetrics.density * 56).toInt()
            val image = XYImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AlbumItem2) {
            (holder.itemView as XYImageView).setImageURI(Uri.fromFile(File(item.path)))
            holder.itemView.setOnClickListener {
                repo.toggle(item)
                deleteItemEvents.onNext(item)
            }
        }
    }
}
