/*
 * Drives the report form through dispatch, which routes each screen event to a private handler.
 * init must come first: it loads the ReportBean from the intent and copies its fields into
 * contents, which every later handler reads by position and edits in place. Each change to a field
 * recomputes whether the form is complete and repaints the confirm button. Image picking spans two
 * events: the tap that starts the picker and the activity result that adds the uri. Submission is
 * held in requests so that CancelEvent can drop it.
 */
package com.lorvodex.top.report.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lorvodex.top.R
import com.lorvodex.top.entities.ReportBean
import com.lorvodex.top.entities.ReportContent
import com.lorvodex.top.report.ReportDetailView
import com.lorvodex.top.report.repository.ReportRepository
import io.reactivex.disposables.CompositeDisposable
import ui.toast.ToastUtils

/**
 * The report form's logic: shows the reason's fields, keeps what the user fills in, picks and
 * drops images, and sends the report once every required field is filled.
 */
class ReportDetailPresenter(private val view: ReportDetailView) {

    /**
     * Stays null until init finds the extra, and submit does nothing while it is null.
     */
    private var bean: ReportBean? = null
    /**
     * A new list over the bean's own ReportContent objects, so content written to a field here is
     * also seen through the bean's list.
     */
    private var contents = ArrayList<ReportContent>()
    /** The image field a picked image goes to, -1 while none is being picked. */
    private var pickingItem = -1
    private val requests = CompositeDisposable()

    fun dispatch(event: ReportEvent) {
        when (event) {
            is InitEvent -> init(event.intent)
            is TextChangedEvent -> textChanged(event.text, event.position)
            is ImageClickEvent -> imageClicked(event.imagePosition, event.itemPosition)
            is ActivityResultEvent -> activityResult(event.requestCode, event.resultCode, event.data)
            is SubmitReportEvent -> submit()
            is ContactEmailEvent -> view.getActivity().startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + event.email)))
            // Leaving the form drops the uploads and the report still in flight.
            is CancelEvent -> requests.clear()
        }
    }

    private fun init(intent: Intent) {
        val data = intent.getParcelableExtra<ReportBean>("data")
        if (data == null) {
            view.configError()
            return
        }
        bean = data
        contents = ArrayList(data.contents)
        view.updateTitle(if (data.reasonName.isNotEmpty()) data.reasonName else data.title)
        view.updateReportContent(contents)
        updateCommit()
    }

    /** A required field counts as filled when it holds a non-blank text or an image. */
    private fun isComplete() = contents.all { !it.isRequired || it.content.any { value -> value.isNotBlank() } }

    /**
     * For example, a required field holding only " " keeps the disabled background, while an empty
     * optional field never blocks it.
     */
    private fun updateCommit() {
        view.updateCommitStatus(if (isComplete()) R.drawable.report_confirm_enabled else R.drawable.report_confirm_disabled)
    }

    private fun textChanged(text: String, position: Int) {
        val field = contents.getOrNull(position) ?: return
        // An empty text clears the field to no values, which makes a required field incomplete
        // again; any other text replaces the whole list with that one value.
        field.content = if (text.isEmpty()) ArrayList() else arrayListOf(text)
        updateCommit()
    }

    private fun imageClicked(imagePosition: Int, itemPosition: Int) {
        val field = contents.getOrNull(itemPosition) ?: return
        if (imagePosition == -1) {
            pickingItem = itemPosition
            // The field index is kept in pickingItem because the picked image comes back later as
            // a separate ActivityResultEvent.
            view.getActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
        } else if (imagePosition < field.content.size) {
            // A picked image is dropped when tapped.
            field.content.removeAt(imagePosition)
            view.updateItem(contents, itemPosition)
            updateCommit()
        }
    }

    private fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of other requests are ignored and leave pickingItem as it was.
        if (requestCode != REQUEST_PICK_IMAGE) return
        val field = contents.getOrNull(pickingItem)
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && field != null && uri != null) {
            field.content.add(uri.toString())
            view.updateItem(contents, pickingItem)
            updateCommit()
        }
        // Reset whatever the outcome, so a cancelled pick or a missing uri leaves no field waiting
        // for a later result.
        pickingItem = -1
    }

    private fun submit() {
        val report = bean ?: return
        if (!isComplete()) {
            ToastUtils.showNormalCenterRes(R.string.report_required_toast)
            return
        }
        // The progress dialog is shown before the uploads start and is hidden in both the success
        // and the error callback.
        view.dialogShowIf(true)
        requests.add(ReportRepository.submitReport(view.getActivity(), report, contents).subscribe({
            view.dialogShowIf(false)
            ToastUtils.showNormalCenterRes(R.string.report_success_toast)
            view.reportResult(true)
        }, {
            view.dialogShowIf(false)
            ToastUtils.showNormalCenterRes(R.string.report_failed_toast)
        }))
    }

    companion object {
        /**
         * activityResult compares incoming results against this code, the one the image picker was
         * started with.
         */
        const val REQUEST_PICK_IMAGE = 1302
    }
}
