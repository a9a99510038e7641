/*
 * Turns taps in a delete-take dialog into operation events. onAttach subscribes to the presenter's
 * four throttled click streams. Every option except cancel publishes an OperateType on the
 * injected PublishSubject and then dismisses the injected dialog. Cancel instead marks the dialog
 * cancelled before dismissing it. applyDialogType chooses which options show: the re-capture type
 * offers exit and re-capture, and the slice type offers only deleting the last slice.
 */
package app.capture.deltake

import android.os.Bundle
import app.capa.commons2.CapaLog
import app.capture.deltake.DelTakeVideoBuilder.DelTakeVideoType
import app.core.controller.Controller
import app.foundation.Dialog2
import javax.inject.Inject
import xy.utils.ext.subscribeWithProvider

class DelTakeController : Controller<DelTakeVideoPresenter, DelTakeController, DelTakeRouter>() {
    @Inject
    lateinit var operateSubject: io.reactivex.subjects.PublishSubject<OperateType>
    @Inject
    lateinit var dialog: Dialog2

    // Shows only the options that belong to the given dialog type.
    fun applyDialogType(dialogType: DelTakeVideoType) {
        when (dialogType) {
            DelTakeVideoType.RECAPTURE_TYPE -> {
                presenter.setDelLastSliceVisible(false)
                presenter.setExitCaptureVisible(true)
                presenter.setReCaptureVisible(true)
            }
            DelTakeVideoType.DEL_SLICE_TYPE -> {
                presenter.setDelLastSliceVisible(true)
                presenter.setExitCaptureVisible(false)
                presenter.setReCaptureVisible(false)
            }
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Cancel emits nothing on operateSubject, so listeners can tell it apart from the other
        // three options only through the dialog's cancelled flag.
        presenter.clicksCancel()
                .subscribeWithProvider(this, onNext = {
                    dialog.setCancelled(true)
                    dialog.dismiss()
                }, onError = { CapaLog.logError(it) })
        presenter.clicksDelLastSlice()
                .subscribeWithProvider(this, onNext = {
                    operateSubject.onNext(OperateType.DEL_LAST_SEGMENT)
                    dialog.dismiss()
                }, onError = { CapaLog.logError(it) })
        presenter.clicksExitCapture()
                .subscribeWithProvider(this, onNext = {
                    operateSubject.onNext(OperateType.EXIT_CAPTURE)
                    dialog.dismiss()
                }, onError = { CapaLog.logError(it) })
        presenter.clicksReCapture()
                .subscribeWithProvider(this, onNext = {
                    operateSubject?.onNext(OperateType.RE_CAPTURE)
                    dialog.dismiss()
                }, onError = { CapaLog.logError(it) })
    }

    override fun onDetach2() {
        super.onDetach2()
    }

    /**
     * These are the values sent on operateSubject, one for each non-cancel option wired in
     * onAttach.
     */
    enum class OperateType{
        RE_CAPTURE, EXIT_CAPTURE, DEL_LAST_SEGMENT
    }
}
