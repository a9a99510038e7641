package lib.core.media.widget.props.status

import androidx.lifecycle.ViewModel

/** Whether the capture page's script list is folded or expanded; capture waits while it is expanded. */
class ScriptListStatusViewModel : ViewModel() {
    private var status = STATUS_FOLDED

    fun getStatus() = status

    fun setStatus(status: Int) {
        this.status = status
    }

    companion object {
        const val STATUS_FOLDED = 0
        const val STATUS_EXPANDED = 1

        fun isExpanded(status: Int) = status == STATUS_EXPANDED
    }
}
