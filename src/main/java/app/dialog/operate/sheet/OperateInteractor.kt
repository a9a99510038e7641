/*
 * On attach, it registers a row binder for OperateItem on the injected adapter and fills the
 * adapter with the injected list. It then hands the adapter to the presenter, which shows it.
 * Throttled cancel clicks from the presenter dismiss the injected dialog and emit nothing. Each
 * bound row shows its item's title. A tap on a row emits that item into the shared subject only
 * after the row has asked the dialog to dismiss.
 */
package app.dialog.operate.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.core.controller.Controller
import app.foundation.Dialog2
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.ui.R
import io.reactivex.subjects.Subject
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import javax.inject.Inject

/**
 * The operate sheet: lists the items it was built with; a tap closes the sheet and hands the item
 * to the host's stream, cancel only closes it.
 */
class OperateInteractor : Controller<OperatePresenter, OperateInteractor, BottomSheetOperateRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var dataList: List<OperateItem>

    @Inject
    lateinit var dialog: Dialog2

    /**
     * Receives one item per row tap. Cancel never pushes anything here.
     */
    @Inject
    lateinit var itemClicksSubject: Subject<OperateItem>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The binder is registered before the items are set, so the adapter can resolve an
        // OperateItem row once it starts binding.
        adapter.register(OperateItem::class.java, ItemBinder())
        adapter.items = dataList
        presenter.bindAdapter(adapter)
        presenter.cancelClicks().subscribeObservableWithCrashActionAndProvider(this, dialog::dismiss)
    }

    private inner class ItemBinder : ItemViewBinder<OperateItem, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.ui_bottom_sheet_operate_item_layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OperateItem) {
            (holder.itemView as TextView).text = item.title
            holder.itemView.setOnClickListener {
                // Dismissing first means subscribers react to the choice only after the sheet has
                // begun closing.
                dialog.dismiss()
                itemClicksSubject.onNext(item)
            }
        }
    }
}
