/*
 * On attach, this shows the first selected item's image and wires the back button. It sets the
 * progress and completion callbacks on the download presenter before binding the template, because
 * bind completes at once for a template already on disk. On completion, the builder fills an item
 * list sized by the template's duration_json and exports the video with closeCurrentPage set.
 * Detach clears both callbacks.
 */
package app.capa.template.progress

import android.net.Uri
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import capa.album.SelectItem
import capa.session.CapaSession
import capa.template.editing.TemplateVideoBuilder
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import java.io.File

/**
 * The template progress page: shows the first picked item, fills the square bar while the
 * template's resources download, then exports the picks through the template and leaves the page.
 */
class TemplateProgressController :
        Controller<TemplateProgressViewHolder, TemplateProgressController, TemplateProgressRouter>() {

    lateinit var activity: HostActivity
    lateinit var capaSession: CapaSession
    lateinit var selectItemCollection: SelectItem
    lateinit var templateDownloadManager: TemplateProgressPresenter
    lateinit var videoTemplate: VideoTemplate
    lateinit var templateResourceImporter: TemplateVideoBuilder

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        selectItemCollection.selectedItems.firstOrNull()?.let {
            presenter.getItemImage().setImageURI(Uri.fromFile(File(it.path)), null)
        }
        presenter.getBackButton().setOnClickListener { activity.finish() }
        templateDownloadManager.onProgress = { presenter.getSquareProgress().setProgress(it.toDouble()) }
        // When fillItemList returns null, nothing is exported and the page is left as it is.
        templateDownloadManager.onComplete = {
            val items = templateResourceImporter.fillItemList(videoTemplate.duration_json.size, selectItemCollection.selectedItems)
            if (items != null) {
                templateResourceImporter.exportVideo(activity, items, videoTemplate, presenter.getSaveProgress(), closeCurrentPage = true)
            }
        }
        templateDownloadManager.bind(videoTemplate)
    }

    /**
     * The callbacks are cleared first, so a download that finishes after detach calls into no view
     * of this page.
     */
    override fun onDetach() {
        templateDownloadManager.onProgress = null
        templateDownloadManager.onComplete = null
        super.onDetach()
    }
}
