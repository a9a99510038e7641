package app.capa.template.progress

import app.capa.videotemplate.di.view.TemplateDownloadView
import capa.template.download.TemplateDownloader
import com.lorvodex.capa.lib.video.entity.VideoTemplate

/**
 * Downloads a template's resources (zip, music, stickers) and hands the progress, in percent, and
 * the end of the download to whoever listens; a template already on disk completes at once.
 */
class TemplateProgressPresenter : TemplateDownloadView {

    private val downloader = TemplateDownloader(this)

    var onProgress: ((Int) -> Unit)? = null
    var onComplete: (() -> Unit)? = null

    var downloading = false
        private set

    fun bind(videoTemplate: VideoTemplate) {
        if (TemplateDownloader.isReadyOffline(videoTemplate)) {
            onDownloadComplete()
        } else if (!downloading) {
            downloading = true
            downloader.downloadTemplate(videoTemplate)
        }
    }

    override fun updateProgress(templateId: Int, progress: Int) {
        onProgress?.invoke(progress)
    }

    override fun onDownloadComplete() {
        downloading = false
        onComplete?.invoke()
    }

    override fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }
}
