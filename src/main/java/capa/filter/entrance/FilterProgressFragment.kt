/*
 * Shows the progress view while a filter resource downloads, then passes the filter, with its
 * local path set, to the progress listener. newInstance stores the filter in the arguments, and
 * onViewCreated reads it back and starts the download. The download callbacks then drive the
 * progress bar and the success or failure notice.
 */
package capa.filter.entrance

import android.content.Context
import android.os.Bundle
import android.view.View
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.R
import app.resource.cache.DownloadCallback
import app.resource.cache.DownloadTask
import kotlinx.android.synthetic.main.capa_progress_fragment.*

class FilterProgressFragment : ProgressFragment() {

    // Filled by restoreFilter from the arguments, and stays null when the fragment was not built
    // through newInstance.
    private var filterEntity: FilterEntity? = null

    companion object {
        const val FILTER_PROGRESS_BASE = 20
        const val BUNDLE_NOTE_FILTER = "note_filter"

        fun newInstance(filter: FilterEntity): FilterProgressFragment {
            val fragment = FilterProgressFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_NOTE_FILTER, filter)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun startDownload(context: Context, filterUrl: String?, filterMd5: String?) {
        DownloadTask(context, filterUrl, filterMd5)
                .start(object : DownloadCallback {
                    override fun onFailure() {
                        notifyFailure()
                    }

                    override fun onProgress(p: Int) {
                        // Download progress fills the range above the base value
                        val progress: Int = (p * (100 - FILTER_PROGRESS_BASE) / 100 + FILTER_PROGRESS_BASE)
                        // With a base of 20, p = 50 gives 50 * 80 / 100 + 20 = 60, so p = 0 maps
                        // to 20 and p = 100 maps to 100.
                        updateProgress(progress)
                    }

                    override fun onSuccess(path: String, size: Long) {
                        progressView?.updateProgress(100)
                        progressView?.showSuccess()
                        // The path is set on the same entity that goes to notifySuccess, so the
                        // listener receives it with its local path filled in.
                        filterEntity?.setLocalPath(path)
                        notifySuccess(filterEntity)
                    }
                })
    }

    private fun restoreFilter() {
        filterEntity = arguments?.getParcelable(BUNDLE_NOTE_FILTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the filter title replaces the one the base class
        // just set.
        context?.let { c ->
            progressView?.also { progressView ->
                progressView.progressingTitle = c.getString(R.string.capa_filter_entrance_txt)
            }

            restoreFilter()
            // With no filter there is nothing to download, so the fragment removes itself.
            filterEntity?.let {
                startDownload(c, it.filter_url, it.md5)
            } ?: dismissFragment()
        }
    }

}
