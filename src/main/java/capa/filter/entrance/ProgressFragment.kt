/*
 * Hosts a translucent progress view and passes its outcome to a single ProgressListener. The
 * setters store the title, subtitle visibility and cancelability, and onViewCreated applies them
 * to the view, so they must be called before the view is created. After cancelProgress runs, later
 * success or failure notices are dropped.
 */
package capa.filter.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.capa.videotemplate.toolbar.BaseFragment
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_progress_fragment.*
import xy.utils.ext.show

open class ProgressFragment : BaseFragment() {

    private var title: String = ""
    private var subTitleVisible = true
    private var canCancel = true
    private var progressListener: ProgressListener? = null
    /**
     * Only cancelProgress sets this, and nothing clears it. Both notifySuccess and notifyFailure
     * check it.
     */
    private var cancelled = false


    open fun cancelProgress() {
        cancelled = true
        progressListener?.onCancel()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the context and cloning the inflater applies the translucent theme to this
        // layout alone.
        val theme = ContextThemeWrapper(requireContext(), R.style.CapaTranslucentTheme)
        return inflater.cloneInContext(theme).inflate(R.layout.capa_progress_fragment, container, false)
    }

    open fun notifySuccess(result: Any? = null) {
        if (!cancelled) progressListener?.onSuccess(result)
    }

    open fun notifyFailure() {
        if (!cancelled) {
            progressListener?.onFailure()
        }
    }

    fun updateProgress(progress: Int) {
        progressView?.updateProgress(progress)
    }

    fun setSubTitleVisible2(visible: Boolean) {
        this.subTitleVisible = visible
    }

    fun setCanCancel2(canCancel: Boolean) {
        this.canCancel = canCancel
    }

    fun dismissFragment() {
        // Does nothing when the fragment has no fragment manager.
        fragmentManager?.beginTransaction()
                ?.remove(this)
                ?.commit()
    }

    fun setDialogTitle(dialogTitle: String) {
        this.title = dialogTitle
    }

    fun setProgressListener(listener: ProgressListener) {
        this.progressListener = listener
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without a progress view skip all the setup below.
        if (progressView == null) {
            return
        }

        progressView?.also { progress ->
            progress.progressingTitle = title.takeIf { it.isNotEmpty() }
                    ?: progress.context.getString(R.string.capa_import_videos_title)
            // A cancel from the view goes through cancelProgress, so the cancelled flag is set
            // before the listener hears onCancel.
            progress.cancelFunc = this@ProgressFragment::cancelProgress
            progress.canCancel = canCancel
            progress.setSubTitleVisible(subTitleVisible)
            progress.resetProgress()
            progress.show()
        }
    }

}
