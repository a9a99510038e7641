/*
 * Builds two fixed reasons from the note in the injected source data and hands them to the
 * presenter's list. List taps and the dislike button go through sendFeedback, which reports to the
 * server before anything closes. Report and cancel close the dialog at once, without a server
 * call. Every subscription is tied to this controller through the provider.
 */
package dislike.controller.inject

import android.content.Intent
import android.os.Bundle
import app.core.controller.Controller
import app.entities2.NoteItem
import app.foundation.Dialog2
import app.network.config.ServiceLocator
import app.note.detail.api.FeedbackApi
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.R
import com.telnono.notedetail.report.activity.ReportActivityV2
import com.lorvodex.top.entities.DislikeCategoryItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The 'not interested' dialog: lists the reasons for the note in [sourceData]; the chosen reason (or
 * the dislike button, meaning the note itself) goes to the server, then [feedbackSuccess] hears it
 * and the dialog closes. Report opens the report page; cancel closes.
 */
class DislikeDialogController : Controller<DislikeDialogPresenter, DislikeDialogController, DislikeDialogRouter>() {

    @Inject
    lateinit var dialog: Dialog2

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var sourceData: DislikeSourceData

    @Inject
    lateinit var itemClicks: PublishSubject<Int>

    @Inject
    lateinit var feedbackSuccess: PublishSubject<DislikeCategoryItem>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val context = presenter.view.context
        // An item that is not a NoteItem gives null here: the dislike button is hidden, the author
        // reason gets an empty nickname, and sendFeedback does nothing.
        val note = sourceData.item as? NoteItem
        // 1: the note itself; 2: its author
        val reasons = listOf(
            DislikeCategoryItem(1, context.getString(R.string.notepage_dislike_note)),
            DislikeCategoryItem(2, context.getString(R.string.notepage_dislike_author), note?.user?.nickname ?: "")
        )
        adapter.items = reasons
        presenter.setAdapter(adapter)
        presenter.setDislikeShown(note != null)

        // A position outside the two reasons is ignored rather than thrown on.
        itemClicks.subscribeObservableWithProvider(this, { position ->
            reasons.getOrNull(position)?.let { sendFeedback(it) }
        }, {})
        // The dislike button always reports the first reason, type 1, the note itself.
        presenter.dislikeClicks().subscribeObservableWithProvider(this, { sendFeedback(reasons[0]) }, {})
        presenter.reportClicks().subscribeObservableWithProvider(this, {
            val intent = Intent(context, ReportActivityV2::class.java)
            intent.putExtra("type", sourceData.type)
            intent.putExtra("id", note?.id ?: "")
            context.startActivity(intent)
            dialog.dismiss()
        }, {})
        presenter.cancelClicks().subscribeObservableWithProvider(this, { dialog.dismiss() }, {})
    }

    private fun sendFeedback(reason: DislikeCategoryItem) {
        val note = sourceData.item as? NoteItem ?: return
        // The third argument is always 1, and a source that doesn't parse as an integer becomes 1.
        // The error handler is empty, so a failed request leaves the dialog open and emits
        // nothing.
        ServiceLocator.createService(FeedbackApi::class.java)
            .dislikeRecommend(reason.categoryType, note.id, 1, sourceData.source.toIntOrNull() ?: 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                feedbackSuccess.onNext(reason)
                dialog.dismiss()
            }, {})
    }
}
