package app.capa.videotemplate.di.view

/**
 * What a template download reports to: its progress in percent, its end, and a failed download
 * clearing the downloading state.
 */
interface TemplateDownloadView {

    fun updateProgress(templateId: Int, progress: Int)

    fun onDownloadComplete()

    fun setDownloading(downloading: Boolean)
}
