/*
 * Fills the share dialog's two lists and wires its cancel action once the controller is attached.
 * Its fields are injected from ShareModule's scoped bindings, so every lateinit value must be set
 * before onAttach runs or reading it throws. onAttach hands both adapters to the presenter, loads
 * and refreshes each one, reports the item counts, then subscribes to cancel clicks.
 */
package app.notedetail.share.dialog2

import android.os.Bundle
import app.core.controller.Controller
import app.entities2.ShareEntry
import javax.inject.Inject
import javax.inject.Named
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class ShareController  :  Controller<ShareInteractor ,ShareController,ShareLinker>()  {
    @Inject
    @field:Named("shareDataList")
    lateinit var shareDataList:ArrayList<ShareEntry>

    @Inject
    @field:Named("operateList")
    lateinit var operateList:ArrayList<ShareEntry>

    @Inject
    lateinit var  itemClickSubject  :PublishSubject<ShareEntry>

    @Inject
    lateinit var  dialog : ShareDialog


    @Inject
    @field:Named("shareAdapter")
    lateinit var  shareAdapter : MultiTypeAdapter

    @Inject
    @field:Named("operateAdapter")
    lateinit var  operateAdapter : MultiTypeAdapter

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.bindAdapters(shareAdapter, operateAdapter)

        // The adapter holds the injected list itself. Later changes to that list need another
        // notifyDataSetChanged to show.
        shareAdapter.items = shareDataList
        shareAdapter.notifyDataSetChanged()
        // The count is taken once at attach time, so an empty list reports zero and later list
        // changes are not reflected.
        presenter.setShareCount(shareDataList.size)


        operateAdapter.items = operateList
        operateAdapter.notifyDataSetChanged()
        presenter.setOperateCount(operateList.size)

        // Cancel reports a "cancel" entry to listeners and closes the dialog
        presenter.cancelClicks().subscribeObservableWithCrashAndProvider(this) {
            // The entry is emitted before dismiss, so itemClickSubject subscribers receive the
            // cancel while the dialog is still open.
            itemClickSubject.onNext(ShareEntry("cancel","",""))
            dialog.dismiss()
        }


    }
}
